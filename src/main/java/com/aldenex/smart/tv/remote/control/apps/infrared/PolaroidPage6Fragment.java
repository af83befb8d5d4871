/*
 * Builds a TV remote screen whose buttons send infrared codes through InfraredEmitter.
 * onCreateView inflates the layout once and caches it. initViews looks up every button, hides the
 * top row and fills irCodes, which maps each button's view id to a comma-separated pattern that
 * parseIrPattern builds from a space-separated hex code. Each click reaches onClick, which passes
 * the view id to pressKey. pressKey calls sendIrCode to split the stored pattern into a carrier
 * frequency and durations and transmit them, then vibrates. The numpad button sends nothing and
 * instead swaps which of two button panels is visible.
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

/**
 * The fragment registers itself as the click listener for every button, so onClick is the single
 * entry point for all key presses and for the panel toggle.
 */
public class PolaroidPage6Fragment extends Fragment implements View.OnClickListener {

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
     * Inflated once and kept across onCreateView calls; every findViewById in initViews searches
     * this view, so it must be set before initViews runs.
     */
    View rootView;
    LinearLayout topLayout;
    RelativeLayout upDownLayout;
    RelativeLayout numbersLayout;

    /**
     * Raw SparseArray keyed by button view id, holding the String that parseIrPattern returned for
     * that key; it is filled once in initViews and only read afterwards, in sendIrCode.
     */
    SparseArray irCodes;

    /**
     * Reassigned from getActivity on every onCreateView call and used for system services, the
     * emitter factory and the error toasts.
     */
    Context context;
    InfraredEmitter irTransmitter;

    /**
     * Dialog that sendIrCode shows in place of a transmission when the device reports no IR
     * emitter.
     */
    AdDialog irFallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();

        // Because the view is cached, a later onCreateView returns the same tree without calling
        // initViews again, so listeners, the code table and the emitter are set up exactly once
        // per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();


            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created only on the first inflation; sendIrCode calls hasIrEmitter and transmit on
            // this object for every press.
            irTransmitter = InfraredEmitter.create(context);

            StringBuilder debugLog = new StringBuilder();
            try {
                debugLog.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        debugLog.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception ignored) {

            }
        }
        return rootView;
    }

    private void initViews() {
        // Created before any listener is attached, so the fallback dialog already exists when the
        // first click can arrive.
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

        // The top row is hidden on this remote; none of the buttons read above belong to
        // topLayout's lookups, but they are still wired below.
        topLayout.setVisibility(View.GONE);

        // Every key added below is a button view id that onClick forwards unchanged to pressKey,
        // so a key here must match the view's id exactly. The hex strings are converted once here,
        // so a click only has to split an already converted string.
        irCodes = new SparseArray();

        irCodes.put(R.id.voldown, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0304"));
        irCodes.put(R.id.volup, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0303"));
        irCodes.put(R.id.chanel_up, parseIrPattern("0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0304"));
        irCodes.put(R.id.chanel_down, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0304"));
        irCodes.put(R.id.mute, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0301"));
        irCodes.put(R.id.btn_av, parseIrPattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0304"));
        irCodes.put(R.id.chanel_list, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));
        irCodes.put(R.id.index, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0013 003C 0014 0015 0013 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0015 0013 0305"));
        irCodes.put(R.id.btn_one, parseIrPattern("0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0014 0014 0015 0014 0014 0014 0015 0014 0015 0013 0305"));
        irCodes.put(R.id.btn_two, parseIrPattern("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0014 0015 0013 0305"));
        irCodes.put(R.id.btn_three, parseIrPattern("0000 006E 0000 0011 0014 003C 0014 003C 0013 003C 0014 0014 0014 0014 0014 0014 0013 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0301"));
        irCodes.put(R.id.btn_four, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0304"));
        irCodes.put(R.id.btn_five, parseIrPattern("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0014 0014 0015 0014 0014 0013 003C 0014 0014 0014 0015 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0304"));
        irCodes.put(R.id.btn_six, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0015 0013 0304"));
        irCodes.put(R.id.btn_seven, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003D 0014 003C 0014 0015 0014 0014 0014 0015 0013 003C 0014 0015 0014 0014 0014 0015 0014 0015 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0306"));
        irCodes.put(R.id.btn_eight, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0304"));
        irCodes.put(R.id.btn_nine, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0014 0014 0015 0014 0015 0014 0014 0014 0305"));
        irCodes.put(R.id.btn_zero, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0013 003C 0014 0014 0014 003C 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0305"));
        irCodes.put(R.id.power, parseIrPattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0014 0014 0014 0014 0014 0014 0305"));
        irCodes.put(R.id.menu, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0303"));
        irCodes.put(R.id.r_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));
        irCodes.put(R.id.g_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
        irCodes.put(R.id.y_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));
        irCodes.put(R.id.b_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
        irCodes.put(R.id.button_up, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0014 0014 0305"));
        irCodes.put(R.id.button_left, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0304"));
        irCodes.put(R.id.button_right, parseIrPattern("0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 0304"));
        irCodes.put(R.id.button_down, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 003C 0014 0015 0014 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 0015 0014 0015 0014 0305"));
        irCodes.put(R.id.button_ok, parseIrPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0013 003C 0014 0014 0014 0014 0014 0014 0013 003C 0014 0014 0014 0015 0014 0014 0014 0014 0014 0014 0014 0305"));

        // All thirty buttons route to onClick. Every one has an entry in irCodes except the numpad
        // button, which onClick handles separately as a panel toggle.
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
     * Looks up the pattern for resId, splits it on commas into a frequency and a duration list,
     * and hands both to the emitter. Without an emitter it logs and shows the fallback dialog. Any
     * exception during lookup, parsing or transmitting is caught and turned into a long toast, so
     * a press never crashes the fragment.
     */
    private void sendIrCode(int resId) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // The stored value is an Object in the raw SparseArray; String.valueOf turns it
                // back into the comma-separated text that parseIrPattern produced.
                String _pattern = String.valueOf(irCodes.get(resId));
                if (_pattern != null) {
                    // Example: "41451,260,520," splits into three tokens because String.split
                    // drops the trailing empty token. vals[0] is the frequency and intVal becomes
                    // [260, 520], one element shorter than vals.
                    String[] vals = _pattern.split(",");
                    final int[] intVal = new int[vals.length - 1];
                    for (int i = 0; i < vals.length - 1; i++) {
                        intVal[i] = Integer.parseInt(vals[i + 1]);
                    }
                    // If parseIrPattern had failed and returned its space-separated input, vals
                    // holds a single token, intVal is empty, and this parseInt throws
                    // NumberFormatException, which ends in the toast below.
                    int frequencyKhz = Integer.parseInt(vals[0]);
                    irTransmitter.transmit(frequencyKhz, intVal);
                }
            } else {
                // No emitter: the fallback dialog replaces the transmission, and no toast is shown
                // because no exception occurs.
                Log.e("LOG", "not supported options");
                irFallback.show();
            }
        } catch (NullPointerException e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Multiplier used only in the frequency formula of parseIrPattern: frequency value = 1000000 /
     * (hex frequency word × this constant), truncated to int.
     */
    private static final double IrOnePeriodsLength = 0.241246;

    /**
     * Converts a hex IR code into a comma-separated string:
     * the carrier frequency first, then the pulse durations.
     * Returns the input unchanged if it cannot be parsed.
     */
    protected String parseIrPattern(String irCode) {
        // Starting from the input means that any exception, such as a too-short string or a
        // non-hex token, leaves output equal to irCode.
        String output = irCode;
        try {
            String str = irCode;
            List<String> listData = new ArrayList<String>(Arrays.asList(str.split(" ")));
            // The first token is discarded without being read; the second is parsed as hex and
            // kept as the frequency word for the conversion below.
            listData.remove(0);
            int frequency = Integer.parseInt(listData.remove(0), 16);

            listData.remove(0); // Burst pairs in first sequence
            listData.remove(0); // Burst pairs in second sequence

            // Each remaining token is read as hex and multiplied by 26, replacing it in place; for
            // example "000A" is 10 and becomes "260". The list order is kept, so on/off durations
            // stay in their original sequence.
            for (int i = 0; i < listData.size(); i++) {
                int buf = Integer.parseInt(listData.get(i), 16);
                listData.set(i, Integer.toString(buf * 26));
            }
            // The frequency goes to index 0, ahead of the durations, because sendIrCode reads it
            // from vals[0]. Example: a word of 100 gives 100 × 0.241246 = 24.1246, and 1000000 /
            // 24.1246 ≈ 41451.46, truncated to 41451.
            listData.add(0, Integer.toString((int) ((double) 1000000 / (frequency * IrOnePeriodsLength))));

            // Each value is followed by a comma, including the last; sendIrCode depends on split
            // discarding that final empty piece.
            output = "";
            for (String s : listData) {
                output += s + ",";
            }

        } catch (Exception e) {
        }

        return output;
    }

    /**
     * Public entry point for a key press by view id. Below API 19 the whole body is skipped, so
     * neither a transmission nor a vibration happens there.
     */
    public void pressKey(int viewId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Но вибрируем всегда.
            try {
                // sendIrCode already catches its own exceptions; this extra catch guarantees that
                // the vibration below still runs if anything escapes.
                sendIrCode(viewId);
            } catch (Exception e) {
            }

            // The 100 ms vibration follows every press on API 19 and above, whether or not the
            // code was actually sent. API 26 and above uses VibrationEffect with the default
            // amplitude; older versions use the millisecond overload.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The id switched on is also the irCodes key, so adding a button means a layout id, a map
        // entry in initViews, a setOnClickListener call and a case here. An id with no case is
        // ignored.
        int id = v.getId();
        switch (id) {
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
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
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
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.menu:
                pressKey(R.id.menu);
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
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.numpad_buttton:
            // isShown is true only when the panel and all its ancestors are visible, so a hidden
            // parent also sends control to the else branch, which makes the arrow panel visible.
            if (upDownLayout.isShown()) {
                upDownLayout.setVisibility(View.GONE);
                // The animations are static fields on MD_Select_tv_Brands. Any exception from them
                // is swallowed; the visibility changes are made outside the try, so the panels
                // still swap without animation.
                try {
                    upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                } catch (Exception e){}
                numbersLayout.setVisibility(View.VISIBLE);
            } else {
                // Reverse toggle: arrows back on and the number pad off. The visibility is set
                // first, then the animations are applied, with failures ignored as above.
                upDownLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                try {
                    upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                } catch (Exception ignored) {}
            }
            break;
        }
    }
}
