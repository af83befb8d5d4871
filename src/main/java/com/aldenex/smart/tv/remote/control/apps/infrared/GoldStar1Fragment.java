/*
 * Fragment that acts as an infrared remote keypad. It inflates its layout once, builds a table
 * that maps each key's view id to a carrier frequency and pulse list converted from a hex string,
 * and registers itself as the click listener for all 30 key views. A click goes from onClick to
 * pressKey, which on API 19 and later calls sendCode and then vibrates for 100 ms. sendCode reads
 * the key's string back, splits it into frequency and durations, and hands them to the
 * InfraredEmitter. The table, emitter and views are fields filled during onCreateView, so clicks
 * depend on that having run first. The numpad key sends nothing and instead swaps the navigation
 * and number layouts.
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
import java.util.Iterator;
import java.util.List;

/**
 * Implements the click listener itself so that one onClick can dispatch on the view id for every
 * key.
 */
public class GoldStar1Fragment extends Fragment implements  View.OnClickListener {

    /**
     * Set from getActivity() on every onCreateView call and used for system services and toasts,
     * so it is null until the view has been created.
     */
    Context context;
    ImageView powerButton;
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
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;
    ImageView menuButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;
    /**
     * Cached inflated layout; once non-null, later onCreateView calls return it without inflating
     * again or re-running initViews.
     */
    View rootView;

    LinearLayout topLayout;

    RelativeLayout upDownLayout;
    RelativeLayout numbersLayout;


    /**
     * Used both to check for an emitter and to transmit; sendCode calls hasIrEmitter on it without
     * a null check, so it must be assigned before any key press.
     */
    InfraredEmitter irTransmitter;
    /**
     * Raw SparseArray keyed by view id, whose values are the strings returned by parseIrCode, such
     * as "38028,884,884,...,68224,"; numpad_buttton has no entry.
     */
    SparseArray irCodes;
    /**
     * Shown by sendCode in place of a transmission when the emitter check reports no emitter.
     */
    AdDialog irFallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is refreshed before the null check, so it follows the current activity even when
        // the cached view is reused.
        context = getActivity();
        // The layout is inflated only once and reused afterwards.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irTransmitter = InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();
            // Any exception from querying the emitter or its carrier ranges is caught and dropped,
            // so view creation carries on.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange freq : freqs) {
                        sb.append(freq.getMinFrequency()).append("/").append(freq.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (final Exception e) {
            }

        }
        return rootView;

    }


    /**
     * Must run after rootView is inflated, since every lookup goes through rootView; a view id
     * missing from the layout gives a null field and a NullPointerException at its
     * setOnClickListener call.
     */
    private void initViews (){

        irFallback = new AdDialog(getActivity());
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

        // topLayout is hidden when the view is first built, and nothing in this fragment makes it
        // visible again.
        topLayout.setVisibility(View.GONE);

        // Every string is converted once here, so each key press only has to split and parse
        // decimal text.
        irCodes = new SparseArray();

        //region codes
        irCodes.put(R.id.voldown, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        // Worked example for these strings: header word 006D is 109, so the frequency field
        // becomes 38028, and body words 0022, 0044 and 0A40 become 884, 1768 and 68224.
        irCodes.put(R.id.volup, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        // This entry's count words read 0000 000C instead of 000C 0000; parseIrCode drops both
        // count words unread, so its durations are converted the same way as the rest.
        irCodes.put(R.id.chanel_up, this.parseIrCode("0000 006D 0000 000C 0021 0021 0021 0021 0043 0021 0021 0021 0021 0021 0021 0021 0021 0043 0043 0021 0021 0021 0021 0021 0021 0021 0021 0DD6"));
        irCodes.put(R.id.chanel_down, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.mute, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_av, this.parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_list, this.parseIrCode("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.index, this.parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_one, this.parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_two, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_three, this.parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_four, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.btn_five, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_six, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.btn_seven, this.parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_eight, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_nine, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.btn_zero, this.parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.power, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.menu, this.parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0A40"));

        // These ids must be the same constants that onClick passes to pressKey; otherwise get
        // finds no entry for them.
        irCodes.put(R.id.r_buttton, this.parseIrCode("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.g_buttton, this.parseIrCode("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.y_buttton, this.parseIrCode("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.b_buttton, this.parseIrCode("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0044 0A40"));


        // SparseArray keeps one value per key, so a later put with an id already present would
        // replace the earlier code.
        irCodes.put(R.id.button_up, this.parseIrCode("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_left, this.parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.button_right, this.parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.button_down, this.parseIrCode("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.button_ok, this.parseIrCode("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0A40"));

        //endregion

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
     * Expects button to be a key of irCodes. With an emitter present, it splits the stored string
     * on commas and treats field 0 as the frequency and the rest as the pattern, so
     * "38028,884,884," yields frequency 38028 and pattern {884, 884}. The trailing comma adds no
     * field because String.split drops trailing empty strings.
     */
    private void sendCode(int button) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text "null", which then fails
                // parseInt and ends in the generic toast.
                String irCode = String.valueOf(irCodes.get(button));
                if (irCode != null) {
                    String[] irSegments = irCode.split(",");
                    // The array is one shorter than the field count because field 0 holds the
                    // frequency.
                    int[] irSendData = new int[irSegments.length - 1];
                    for (int idx = 0; idx < irSendData.length; idx++) {
                        irSendData[idx] = Integer.parseInt(irSegments[idx + 1]);
                    }

                    int frequency = Integer.parseInt(irSegments[0]);
                    irTransmitter.transmit(frequency, irSendData);
                }
            } else {
                Log.e("LOG", "not supported options");
                irFallback.show();
            }
        } catch (NullPointerException ex) {
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String parseIrCode(String s) {
        String result = "";

        try {
            // Words are split on single spaces; the ArrayList copy is needed because the
            // fixed-size list from Arrays.asList throws on remove.
            List<String> sCode = new ArrayList<>(Arrays.asList(s.split(" ")));
            // Word 0 is discarded without being checked.
            sCode.remove(0);
            // Word 1, read as hex, is the only input to the frequency: 006D gives 109.
            int iFreq = Integer.parseInt(sCode.remove(0), 16);
            // Words 2 and 3 are removed unread, so every remaining word becomes a duration
            // whatever those counts say.
            sCode.remove(0);
            sCode.remove(0);
            for (int i = 0; i < sCode.size(); i++) {
                // Each duration word is read as hex and multiplied by 26: 0022 is 34 and gives
                // 884, 0044 is 68 and gives 1768, and 0A40 is 2624 and gives 68224.
                sCode.set(i, Integer.toString(Integer.parseInt(sCode.get(i), 16) * 26));
            }

            // With iFreq 109, 109 * 0.241246 = 26.295814 and 1000000 / 26.295814 ≈ 38028.9, which
            // the cast below truncates to 38028. A word of 0000 here divides by zero as a double,
            // giving Infinity, which the int cast turns into Integer.MAX_VALUE.
            double iDefVal = 1000000 / (iFreq * 0.241246);
            // The frequency goes in at index 0, ahead of the durations, which is the order
            // sendCode reads back.
            sCode.add(0, Integer.toString((int) (iDefVal)));

            // Every field, including the last, is followed by a comma, so every successful result
            // ends in ","; sendCode relies on split discarding that empty tail.
            for (String str : sCode) {
                result += str + ",";
            }
        } catch (Exception e) {
            result = s;
        }
        return result;

    }

    /**
     * Below API 19 the press is ignored entirely, with no transmission and no vibration. Otherwise
     * the vibration follows sendCode whatever its outcome, because sendCode catches its own
     * failures.
     */
    public void pressKey(int keyCode) {

        int deviceSDKVersion = Build.VERSION.SDK_INT;

        if (deviceSDKVersion >= Build.VERSION_CODES.KITKAT) {

            sendCode(keyCode);
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and later use VibrationEffect; older versions use vibrate(long). Both vibrate
            // for 100 ms.
            if (deviceSDKVersion >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }


    @Override
    public void onClick(View v) {

        // Each code-sending case below passes its own id on, so one constant serves as both the
        // view id and the irCodes key.
        int id = v.getId();

        switch (id) {

            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.btn_one:
                pressKey(R.id.btn_one);
                break;
            case R.id.btn_two:
                pressKey(R.id.btn_two);
                break;
            case R.id.btn_three:
                pressKey(R.id.btn_three);
                break;
            case R.id.btn_four:
                pressKey(R.id.btn_four);
                break;
            case R.id.btn_five:
                pressKey(R.id.btn_five);
                break;
            case R.id.btn_six:
                pressKey(R.id.btn_six);
                break;
            case R.id.btn_seven:
                pressKey(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
                break;

            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            case R.id.menu:
                pressKey(R.id.menu);
                break;
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
            // Sends no code; it swaps which of upDownLayout and numbersLayout is visible.
            case R.id.numpad_buttton:
                // isShown also requires the view to be attached and every ancestor to be visible,
                // not only upDownLayout's own visibility.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations come from static fields of MD_Select_tv_Brands; any
                        // exception while applying them is ignored, so the visibility swap still
                        // completes.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ex) {

                    }

                    // numbersLayout is made visible after the animation calls, so it appears even
                    // if those calls throw.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // In this branch both visibilities are set before the animations start, so a
                    // throwing animation call cannot leave the swap half done.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ex) {

                    }
                }


                break;

        }


    }
}
