/*
 * Shows a remote-control button grid and sends an infrared pattern for the pressed button.
 * onCreateView inflates the layout once, and initViews finds the views. initViews also converts
 * each Pronto string through parseIrCode into "frequency,duration,..." text stored in irCodes, and
 * makes this fragment every button's click listener. A press goes from onClick to sendKeyPress,
 * which checks the API level and vibrates, and then to sendIrCode, which splits the stored text
 * and transmits it or shows fallbackHelper. The numpad button instead swaps the direction pad for
 * the number pad. irCodes, irTransmitter and context are set during view creation and read on
 * every press.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.MD_Select_tv_Brands;
import com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog;
import com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrimaGenericFragment extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to the comma-separated text built by parseIrCode. It is filled once
     * in initViews and read by sendIrCode on each press. Being a raw SparseArray, it returns
     * Object, which sendIrCode turns into text with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after initViews has run; sendIrCode asks it whether an emitter
     * exists before every send, not just once.
     */
    InfraredEmitter irTransmitter;
    /**
     * Inflated once and kept. A later onCreateView returns this same view without running
     * initViews again, so listeners and irCodes are set up once per fragment instance.
     */
    View rootView;
    /**
     * Reassigned to the host activity on every onCreateView call; used for the error toasts and
     * for the vibrator service.
     */
    Context context;
    LinearLayout topLayout;
    RelativeLayout upDownLayout;
    RelativeLayout numbersLayout;
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;
    ImageView menuButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView channelListButton;
    ImageView indexButton;
    ImageView oneButton;
    ImageView twoButton;
    ImageView threeButton;
    ImageView fourButton;
    ImageView fiveButton;
    ImageView sixButton;
    ImageView sevenButton;
    ImageView eightButton;
    ImageView nineButton;
    ImageView zeroButton;
    ImageView powerButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;
    /**
     * Shown by sendIrCode when the device reports no infrared emitter.
     */
    AdDialog fallbackHelper;

    /**
     * Must run after rootView is inflated, because every lookup below searches it.
     */
    private void initViews() {
        fallbackHelper = new AdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
        oneButton = rootView.findViewById(R.id.btn_one);
        twoButton = rootView.findViewById(R.id.btn_two);
        threeButton = rootView.findViewById(R.id.btn_three);
        fourButton = rootView.findViewById(R.id.btn_four);
        fiveButton = rootView.findViewById(R.id.btn_five);
        sixButton = rootView.findViewById(R.id.btn_six);
        sevenButton = rootView.findViewById(R.id.btn_seven);
        eightButton = rootView.findViewById(R.id.btn_eight);
        nineButton = rootView.findViewById(R.id.btn_nine);
        zeroButton = rootView.findViewById(R.id.btn_zero);

        topLayout = rootView.findViewById(R.id.top_layout);
        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        upButton = rootView.findViewById(R.id.button_up);
        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);

        // Hides the top strip of the layout; nothing in this class makes it visible again.
        topLayout.setVisibility(View.GONE);

        // Each entry is converted once here rather than on every press, so sendIrCode only has to
        // split the stored text. Keys are the same view ids onClick forwards, and every id it
        // forwards has an entry; numpad_buttton has none because onClick handles it itself.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0016 0010 003D 0010 0016 0010 003D 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.volup, parseIrCode("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0014 032B"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.mute, parseIrCode("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 003C 0010 0015 0010 0015 0014 0329"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 0075 0000 0011 0010 003D 0011 003D 0010 003D 0010 0016 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 003D 0011 003D 0010 0016 0010 0016 0014 032B"));
        // This entry has a different second word and a longer pattern than most; parseIrCode
        // derives the frequency from that word per entry, so codes with different frequency words
        // share one table.
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0016 0010 003D 0010 003D 0010 0016 0010 003D 0010 003D 0010 0015 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0016 0010 003C 0010 0015 0010 0015 0010 0016 0010 0015 0014 032B"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 0016 0014 032C"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 0074 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0014 032C"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0016 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 0016 0010 0016 0014 032C"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 0016 0010 003D 0010 003D 0010 0016 0010 0015 0014 032B"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 0016 0010 0016 0010 003D 0010 003D 0010 003D 0010 0015 0010 0016 0014 032C"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003C 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0016 0010 0016 0010 0016 0010 0015 0014 032C"));
        irCodes.put(R.id.power, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0011 0015 0011 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 0016 0010 0016 0010 0016 0010 0016 0014 032B"));
        irCodes.put(R.id.menu, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0014 032A"));
        // In these four strings the third word is nonzero and the fourth is zero. parseIrCode
        // discards both unread, so every word after them is converted and sent as one pattern.
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.button_up, parseIrCode("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B"));
        irCodes.put(R.id.button_left, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0016 0010 003D 0010 0016 0010 003D 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.button_right, parseIrCode("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0014 032B"));
        irCodes.put(R.id.button_down, parseIrCode("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D"));

        // Every button, numpad_buttton included, reports to this fragment's onClick, which
        // dispatches on the view id.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        upButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);

    }

    /**
     * Looks up the converted text for id, rebuilds a frequency and a duration array from it, and
     * transmits only when the emitter reports it is present; otherwise it logs and shows
     * fallbackHelper. Exceptions from the lookup, parsing or transmit all end in the same long
     * toast, so sendKeyPress continues to its vibration.
     */
    private void sendIrCode(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                String str = String.valueOf(irCodes.get(id));
                if (str != null) {
                    // String.split drops trailing empty strings, so the trailing comma from
                    // parseIrCode adds no empty field. For example, "35428,452,1722," gives three
                    // parts.
                    String[] split = str.split(",");
                    // The first field is the frequency, so the pattern has one slot fewer than the
                    // field count: three fields give a two-element pattern.
                    int[] pattern = new int[split.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(split[i + 1]);
                    }
                    // split[0] is the frequency text that parseIrCode put first. If parseIrCode
                    // had returned the Pronto string unchanged, it has no commas, split[0] is the
                    // whole string, and parseInt throws; the catch below turns that into a toast.
                    irTransmitter.transmit(Integer.parseInt(split[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                // No pattern is sent in this branch, but sendKeyPress still vibrates afterwards.
                fallbackHelper.show();
            }
        } catch (NullPointerException e) {
            // Both handlers show the same long toast, using the context captured in onCreateView.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Inflates and wires the layout on the first call only and returns the cached view afterwards.
     * rootView must exist before initViews searches it, and initViews runs before irTransmitter is
     * created. Both finish before the view is returned, so irTransmitter is set by the time a
     * click can reach sendIrCode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            irTransmitter = InfraredEmitter.create(context);

            StringBuilder sb = new StringBuilder();
            // Any exception while querying the emitter is swallowed, so the view is still
            // returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irTransmitter.hasIrEmitter());

                // Frequency ranges are read only when an emitter exists; each range is appended as
                // min/max followed by " : ".
                if (irTransmitter.hasIrEmitter()) {

                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String parseIrCode(String codestring) {
        int codeFrequency;
        // On any exception the catch leaves codestring as the original Pronto text, and that text
        // is returned and stored. Such exceptions include too few words, which makes remove(0) on
        // an empty list throw, or a word that is not hex. The conversion failure therefore
        // surfaces only later, in sendIrCode.
        try {
            // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
            // does not support remove. Words are split on single spaces only.
            List<String> vals = new ArrayList<String>(Arrays.asList(codestring.split(" ")));
            // The first word is dropped without being read.
            vals.remove(0);

            // The second word, read as hex, becomes codeFrequency; "0075" gives 117.
            codeFrequency = Integer.parseInt(vals.remove(0), 16);

            // The third and fourth words are dropped unread, so whatever counts they hold, every
            // later word is treated as a duration.
            vals.remove(0);
            vals.remove(0);

            for (int i = 0; i < vals.size(); i++) {
                // Each hex count is scaled by the carrier period in µs, frequency word * 0.241246.
                // For example, with 0x0075, 0x0010 = 16 gives 452, and 0x003D = 61 gives 1722.
                int val = (int) Math.round(Integer.parseInt(vals.get(i), 16) * codeFrequency * 0.241246);
                // Each value is overwritten in place, so after the loop vals holds decimal
                // durations in their original order. Math.round yields a long, which the cast
                // narrows to int.
                vals.set(i, Integer.toString(val));
            }

            // This is the frequency in Hz: one million divided by the period in µs, truncated by
            // the int cast. For 117, 117 * 0.241246 ≈ 28.2258 µs, and 1000000 / 28.2258 ≈ 35428.7,
            // which truncates to 35428.
            int periodic = (int) (1000000.0 / (codeFrequency * 0.241246));
            // Inserted at index 0 so the frequency is the first field sendIrCode reads.
            vals.add(0, Integer.toString(periodic));

            // Every value, the last included, is followed by a comma.
            StringBuilder sb = new StringBuilder();
            for (String val : vals) {
                sb.append(val);
                sb.append(",");
            }
            codestring = sb.toString();

        } catch (Exception ignored) {
        }

        return codestring;
    }

    /**
     * Sends only on API 19 (KITKAT) and later, where ConsumerIrManager is available; on older
     * versions a press does nothing, not even vibrate. The vibration follows the send attempt
     * whether or not it succeeded, since sendIrCode handles its own failures.
     */
    public void sendKeyPress(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(id);
            } catch (Exception ignored) {
            }
            Vibrator vibrator;
            // Each press gives a 100 ms buzz. From Android O the one-shot VibrationEffect form is
            // used, and below it the older vibrate(long) call.
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }

        }
    }

    /**
     * Each remote key forwards its own view id, which matches a key of irCodes, to sendKeyPress.
     * numpad_buttton is the only case that changes the layout instead of sending, and ids with no
     * case are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_up:
                sendKeyPress(R.id.button_up);
                break;
            case R.id.button_left:
                sendKeyPress(R.id.button_left);
                break;
            case R.id.button_right:
                sendKeyPress(R.id.button_right);
                break;
            case R.id.button_down:
                sendKeyPress(R.id.button_down);
                break;
            case R.id.button_ok:
                sendKeyPress(R.id.button_ok);
                break;
            case R.id.voldown:
                sendKeyPress(R.id.voldown);
                break;
            case R.id.volup:
                sendKeyPress(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKeyPress(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKeyPress(R.id.chanel_down);
                break;
            case R.id.mute:
                sendKeyPress(R.id.mute);
                break;
            case R.id.chanel_list:
                sendKeyPress(R.id.chanel_list);
                break;
            case R.id.power:
                sendKeyPress(R.id.power);
                break;
            case R.id.r_buttton:
                sendKeyPress(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKeyPress(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendKeyPress(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKeyPress(R.id.b_buttton);
                break;
            case R.id.btn_one:
                sendKeyPress(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKeyPress(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKeyPress(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKeyPress(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKeyPress(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKeyPress(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKeyPress(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKeyPress(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKeyPress(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendKeyPress(R.id.btn_zero);
                break;
            case R.id.btn_av:
                sendKeyPress(R.id.btn_av);
                break;
            case R.id.index:
                sendKeyPress(R.id.index);
                break;
            case R.id.menu:
                sendKeyPress(R.id.menu);
                break;
            case R.id.numpad_buttton:
                // isShown also requires every ancestor to be visible, so the toggle follows
                // whether the direction pad is actually on screen.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // The animation calls are wrapped so a failure there cannot stop the swap.
                    // numbersLayout is made visible after the try, so the number pad appears even
                    // if starting an animation throws.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Here both visibility changes come before the animations, so they take effect
                    // even if the try below throws.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }
}
