/*
 * Shows an infrared TV remote: it inflates a layout, turns one Pronto hex code per button into a
 * transmit pattern once, and on each click sends that pattern through the device's IR emitter and
 * vibrates briefly. onCreateView must run first, because it inflates the layout and calls
 * initViews, which fills irCodes and makes the fragment the click listener for every button.
 * onClick then goes through sendButtonPress to sendIrCommand, which looks up the pattern by view
 * id. The numpad button sends nothing and instead swaps the navigation pad with the number pad. On
 * a device without an IR emitter, a press shows the irHelper dialog instead.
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

public class IrRemoteFragment7 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and kept, so a later onCreateView on the same fragment instance returns this
     * same tree instead of inflating and wiring the buttons again.
     */
    View rootView;

    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton;

    RelativeLayout buttonsUpDownLayout, numbersLayout;

    ImageView upButton, leftButton, rightButton, downButton, okButton;

    ImageView menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;

    LinearLayout topLayout;

    InfraredEmitter irEmitter;
    /**
     * Raw SparseArray keyed by button view id; each value is a String of comma-separated integers
     * from buildIrPattern, with the carrier frequency first and the burst durations after it.
     */
    SparseArray irCodes;

    /**
     * Dialog shown by sendIrCommand when the device reports no IR emitter.
     */
    AdDialog irHelper;
    /**
     * Host activity, taken again on every onCreateView; the toasts and the vibrator service are
     * reached through it.
     */
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set before the null check so context is refreshed even when the cached view is reused.
        context = getActivity();
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();

            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Every transmit and hasIrEmitter check in this fragment goes through this wrapper;
            // ConsumerIrManager is only used here for its CarrierFrequencyRange type.
            irEmitter = InfraredEmitter.create(context);

            StringBuilder sb = new StringBuilder();
            // Any failure while querying the emitter is swallowed, so the fragment still returns
            // its view.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange r : freqs) {
                        sb.append(r.getMinFrequency());
                        sb.append("/");
                        sb.append(r.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            }
            catch (Exception e) {
            }
        }
        return rootView;
    }


    /**
     * Called once per fragment instance from onCreateView, after rootView is inflated, because
     * every findViewById here reads from rootView.
     */
    private void initViews() {
        irHelper = new AdDialog(getActivity());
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

        buttonsUpDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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

        // The top layout is always hidden in this remote.
        topLayout.setVisibility(View.GONE);

        // All patterns are converted here once, so a click only splits a ready string. Each key is
        // the same view id that onClick passes on, and there is no entry for numpad_buttton.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.voldown, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.volup, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        // Unlike the other codes, this one has a different frequency word and the pair count in
        // the second length word. buildIrPattern drops both length words and sends every remaining
        // duration, so the layout of the header does not change what is sent.
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_one, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.power, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.menu, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.button_up, buildIrPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40"));


        // The same listener is set on every button, and onClick tells them apart by view id.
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
        // numpad_buttton gets the listener too, but onClick toggles layouts for it instead of
        // sending a code.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Splits the stored "freq,d1,d2,..." string, so arr[0] is the carrier frequency and the rest
     * becomes the duration array. For a pattern from buildIrPattern the trailing comma makes no
     * empty element, because String.split drops trailing empty strings.
     */
    private void sendIrCommand(int id) {
        try {
            if (irEmitter.hasIrEmitter()) {
                // SparseArray here is raw, so get returns Object; String.valueOf turns it into the
                // string to split.
                String pattern = String.valueOf(irCodes.get(id));
                if (pattern != null) {
                    String[] arr = pattern.split(",");
                    // Length is one less than arr because the first element is the frequency, not
                    // a duration.
                    int[] pattern_without_first = new int[arr.length - 1];
                    for (int i = 0; i < pattern_without_first.length; i++) {
                        pattern_without_first[i] = Integer.parseInt(arr[i + 1]);
                    }
                    // ConsumerIrManager-style transmit takes alternating on/off durations in
                    // microseconds. With "006D" the frequency is 38028, and each "0022" burst has
                    // become 884.
                    irEmitter.transmit(Integer.parseInt(arr[0]), pattern_without_first);
                }
            } else {
                Log.e("LOG", "not supported options");
                irHelper.show();
            }
        } catch (NullPointerException npe) {
            // A failed parse or transmit is caught here or by the next clause and shows the same
            // toast, so the click handler never sees the exception.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildIrPattern(String pattern) {
        // If anything throws, the catch leaves pattern as the caller's original space-separated
        // text. sendIrCommand then fails to parse it and shows its error toast.
        try {
            // Copied into an ArrayList because Arrays.asList is fixed-size and the calls to remove
            // and add below need a list that can grow and shrink.
            List<String> sampledata = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
            sampledata.remove(0); //type

            // Held as a double so the product with pronto_freq_divisor on the frequency line is
            // not cut to an integer.
            double pronto_frequency = Integer.parseInt(sampledata.remove(0), 16);
            sampledata.remove(0); //length1
            sampledata.remove(0); //length2

            // convert burst durations
            for (int i = 0; i < sampledata.size(); i++) {
                // Each hex word times a fixed 26 becomes a duration; 0x0022 = 34 gives 884, and
                // 0x0A40 = 2624 gives 68224. The multiplier does not depend on the frequency word
                // read above.
                sampledata.set(i, Integer.toString(Integer.parseInt(sampledata.get(i), 16) * 26));
            }
            // 1000000 / (0.241246 × 109) = 1000000 / 26.2958 ≈ 38028.9, which the cast cuts to
            // 38028. A frequency word of 0 would divide by zero; for a double that gives Infinity,
            // which the cast turns into Integer.MAX_VALUE.
            String frequency = Integer.toString((int) (1000000 / (this.pronto_freq_divisor * pronto_frequency)));
            // The frequency goes at index 0 because sendIrCommand reads arr[0] as the carrier
            // frequency.
            sampledata.add(0, frequency);
            pattern = "";
            for (String i : sampledata) {
                // Each value, the last one too, is followed by a comma.
                pattern += i + ",";
            }
        } catch (Exception e) {
        }
        return pattern;
    }

    /**
     * Declared below its first use, but as an instance field it is set during construction, before
     * initViews can call buildIrPattern.
     */
    private double pronto_freq_divisor = 0.241246;

    /**
     * Nothing happens on API levels below 19, not even the vibration. On 19 and up the vibration
     * runs whether the send worked, failed or found no emitter.
     */
    public void sendButtonPress(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCommand catches its own exceptions, so this outer catch only guards what
                // escapes its handlers.
                sendIrCommand(id);
            } catch (Exception e) {
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26, so older devices use the plain 100 ms
            // vibrate call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Each case forwards its own id, so the key used in irCodes must match the clicked view's
        // id; a new button needs a case here and an entry in initViews.
        switch (v.getId()) {
            case R.id.voldown:
                sendButtonPress(R.id.voldown);
                break;
            case R.id.volup:
                sendButtonPress(R.id.volup);
                break;
            case R.id.chanel_up:
                sendButtonPress(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendButtonPress(R.id.chanel_down);
                break;
            case R.id.mute:
                sendButtonPress(R.id.mute);
                break;
            case R.id.btn_av:
                sendButtonPress(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendButtonPress(R.id.chanel_list);
                break;
            case R.id.index:
                sendButtonPress(R.id.index);
                break;
            case R.id.btn_one:
                sendButtonPress(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendButtonPress(R.id.btn_two);
                break;

            case R.id.btn_three:
                sendButtonPress(R.id.btn_three);
                break;

            case R.id.btn_four:
                sendButtonPress(R.id.btn_four);
                break;

            case R.id.btn_five:
                sendButtonPress(R.id.btn_five);
                break;

            case R.id.btn_six:
                sendButtonPress(R.id.btn_six);
                break;

            case R.id.btn_seven:
                sendButtonPress(R.id.btn_seven);
                break;

            case R.id.btn_eight:
                sendButtonPress(R.id.btn_eight);
                break;

            case R.id.btn_nine:
                sendButtonPress(R.id.btn_nine);
                break;

            case R.id.btn_zero:
                sendButtonPress(R.id.btn_zero);
                break;


            case R.id.power:
                sendButtonPress(R.id.power);
                break;

            case R.id.button_up:
                sendButtonPress(R.id.button_up);
                break;
            case R.id.button_left:
                sendButtonPress(R.id.button_left);
                break;
            case R.id.button_right:
                sendButtonPress(R.id.button_right);
                break;
            case R.id.button_down:
                sendButtonPress(R.id.button_down);
                break;
            case R.id.button_ok:
                sendButtonPress(R.id.button_ok);
                break;

            case R.id.menu:
                sendButtonPress(R.id.menu);
                break;
            case R.id.r_buttton:
                sendButtonPress(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendButtonPress(R.id.g_buttton);
                break;
            case R.id.numpad_buttton:
                // isShown is false if this layout or any ancestor is not visible, and then the
                // number pad is swapped out for the navigation pad.
                if (!buttonsUpDownLayout.isShown()) {
                    buttonsUpDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of MD_Select_tv_Brands. Any
                        // exception from them is swallowed, and the visibility set just above
                        // still stands.
                        buttonsUpDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                } else {
                    // Hiding the navigation pad first and showing numbersLayout after the
                    // animation calls means the swap ends with the number pad visible, even if the
                    // animations throw.
                    buttonsUpDownLayout.setVisibility(View.GONE);
                    try {
                        buttonsUpDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.y_buttton:
                sendButtonPress(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendButtonPress(R.id.b_buttton);
                break;
        }
    }
}
