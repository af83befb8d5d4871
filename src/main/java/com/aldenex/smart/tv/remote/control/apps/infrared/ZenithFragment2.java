/*
 * Shows a TV remote layout and turns each button press into an infrared transmission. onCreateView
 * inflates the view once, calls initViews to bind the buttons, fill codeMap with patterns
 * converted by toProntoPattern and register this fragment as their click listener, and then
 * creates irTransmitter. onClick routes each key id to pressKey, which calls sendCode and then
 * vibrates. sendCode looks the id up in codeMap, splits the stored comma-separated text into a
 * carrier frequency and a duration array, and passes both to irTransmitter. The numpad button
 * sends nothing; it swaps which of two button layouts is visible.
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
 * Registers itself as the listener for every bound button, so a single onClick switch handles all
 * key presses.
 */
public class ZenithFragment2 extends Fragment implements View.OnClickListener {
    /**
     * Set from getActivity() on every onCreateView call; pressKey uses it for the vibrator service
     * and sendCode for its toasts.
     */
    Context context;
    /**
     * Raw SparseArray keyed by view id; each value is the String from toProntoPattern, with the
     * frequency first and the durations after it, all comma separated. Filled only in initViews,
     * and the numpad id has no entry.
     */
    SparseArray codeMap;
    /**
     * Dialog that sendCode shows each time a press happens on a device that reports no IR emitter.
     */
    AdDialog unsupportedNotifier;
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton,
            muteButton, avButton, channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton,
            fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton,
            upButton, leftButton, rightButton, downButton, okButton, menuButton,
            redButton, greenButton, numpadButton, yellowButton, blueButton;
    LinearLayout topLayout;
    /**
     * The numpad button toggles these two so that after each press one is GONE and the other
     * VISIBLE.
     */
    RelativeLayout buttonsLayout, numbersLayout;
    /**
     * Inflated once and reused; its non-null state is what stops onCreateView from rebuilding the
     * views, codeMap and irTransmitter.
     */
    View rootView;
    /**
     * Created in onCreateView right after initViews; every sendCode call goes through it.
     */
    InfraredEmitter irTransmitter;

    /**
     * Must run after rootView is inflated, since every lookup goes through it. Runs once per
     * inflated view, so the code table is built once and not on each press.
     */
    private void initViews() {
        unsupportedNotifier = new AdDialog(getActivity());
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
        buttonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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
        // Hidden here and not shown again anywhere in this class.
        topLayout.setVisibility(View.GONE);
        //initialize codeMap
        codeMap = new SparseArray();
        // Each pattern is converted once at setup, so a press only needs a split and integer
        // parsing; an id not put into this map has no code to send.
        codeMap.put(R.id.voldown, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        codeMap.put(R.id.volup, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        codeMap.put(R.id.chanel_up, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        codeMap.put(R.id.chanel_down, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        codeMap.put(R.id.mute, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        codeMap.put(R.id.btn_av, toProntoPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
        // This entry, the colour keys and the up/down keys use different header values from the
        // others, but toProntoPattern drops the first four words the same way for both, so every
        // later word becomes one duration.
        codeMap.put(R.id.chanel_list, toProntoPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        codeMap.put(R.id.index, toProntoPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
        codeMap.put(R.id.btn_one, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        codeMap.put(R.id.btn_two, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        codeMap.put(R.id.btn_three, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        codeMap.put(R.id.btn_four, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        codeMap.put(R.id.btn_five, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        codeMap.put(R.id.btn_six, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        codeMap.put(R.id.btn_seven, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        codeMap.put(R.id.btn_eight, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        codeMap.put(R.id.btn_nine, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        codeMap.put(R.id.btn_zero, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        codeMap.put(R.id.power, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        codeMap.put(R.id.menu, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        codeMap.put(R.id.r_buttton, toProntoPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
        codeMap.put(R.id.g_buttton, toProntoPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
        codeMap.put(R.id.y_buttton, toProntoPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
        codeMap.put(R.id.b_buttton, toProntoPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));

        codeMap.put(R.id.button_up, toProntoPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        codeMap.put(R.id.button_left, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        codeMap.put(R.id.button_right, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        codeMap.put(R.id.button_down, toProntoPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E4F"));
        codeMap.put(R.id.button_ok, toProntoPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));

        // Every bound button reports to onClick, which decides per id whether to send a code or
        // toggle layouts.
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
        // The numpad button has no codeMap entry; onClick treats it as a layout toggle instead of
        // a key.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Sends the IR code stored for the given view id.
     *
     * @param key view id of the pressed button
     */
    private void sendCode(int key) {
        // Both catch blocks show the same toast, so a failure while looking up, parsing or
        // transmitting ends the press without stopping the fragment.
        try {
            // Checked on every press, so the unsupported dialog appears again for each key pressed
            // on a device without an emitter.
            if (irTransmitter.hasIrEmitter()) {
                // Reads the comma-separated text that initViews stored for this view id.
                String value = String.valueOf(codeMap.get(key));
                if (value != null) {

                    // Java's split drops the trailing empty string left by the final comma from
                    // toProntoPattern, so element 0 is the frequency and the rest are durations;
                    // for example "41451,260,520," gives three elements.
                    String tempPattern[] = value.split(",");

                    // One slot fewer than the split result, because element 0 holds the frequency
                    // rather than a duration.
                    int length = tempPattern.length - 1;
                    int[] pattern = new int[length];

                    for (int i = 0; i < length; i++) {
                        // Index shifted by one to skip the frequency; for "41451,260,520," the
                        // pattern becomes {260, 520}.
                        pattern[i] = Integer.parseInt(tempPattern[i + 1]);
                    }
                    // If toProntoPattern had returned its raw space-separated input, there are no
                    // commas, element 0 is the whole text and this parse throws, which the generic
                    // catch turns into a toast.
                    irTransmitter.transmit(Integer.parseInt(tempPattern[0]), pattern);
                }

            } else {
                Log.e("LOG", "not supported options");
                // Shown instead of transmitting; nothing is sent and pressKey still vibrates
                // afterwards.
                unsupportedNotifier.show();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshed on each call so the context follows the current activity even when the cached
        // view is returned.
        context = getActivity();
        // The view, codeMap and irTransmitter are created only on the first call; later calls
        // return the same rootView and keep those earlier instances.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();

            // Builds a text description of the emitter: whether it exists, then one "min/max : "
            // item per carrier frequency range.
            StringBuilder infraredInfo = new StringBuilder();
            // Obtain an instance of the system service.
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Must exist before any press reaches sendCode; that holds because the view is handed
            // back only after this line.
            irTransmitter = InfraredEmitter.create(context);
            try {
                infraredInfo.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                // Carrier ranges are queried only when an emitter exists, and any exception from
                // the query is swallowed so view creation still returns rootView.
                if (irTransmitter.hasIrEmitter()) {
                    // get carrier frequency range
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    // Ranges are appended in the order the emitter returns them.
                    for (ConsumerIrManager.CarrierFrequencyRange r : freqs) {
                        infraredInfo.append(r.getMinFrequency()).append("/").append(r.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // After the first call this is the same cached view each time.
        return rootView;
    }

    /**
     * @param raw - IR code in raw Pronto hex format
     * @return carrier frequency followed by the pattern, comma separated
     */
    protected String toProntoPattern(String raw) {
        // Starts as the raw input, so a failure at any parsing step returns the original text
        // unchanged; for example input with fewer than four words makes a remove throw and comes
        // back as it was.
        String generatedValue = raw;
        try {
            // Copied into an ArrayList because Arrays.asList is fixed-size and the remove calls
            // below need a resizable list.
            List<String> leadingZeros = new ArrayList<>(Arrays.asList(raw.split(" ")));
            // Remove format word
            leadingZeros.remove(0);
            // After the first word is dropped, the carrier frequency code is now at the front and
            // is parsed as hex; for example "0064" is 100.
            int frequencyCode = Integer.parseInt(leadingZeros.remove(0), 16);

            // Remove burst pair counts
            leadingZeros.remove(0);
            // Both burst-pair counts are discarded, so every remaining word is treated as one
            // duration regardless of how the counts group them.
            leadingZeros.remove(0);

            // Each hex word is replaced in place with its value times 26; for example "000A" is 10
            // and becomes "260". The factor is fixed and does not depend on the frequency code.
            for (int i = 0; i < leadingZeros.size(); i++) {
                int lengthInDecimal = Integer.parseInt(leadingZeros.get(i), 16);
                leadingZeros.set(i, Integer.toString(lengthInDecimal * 26));
            }

            // The int cast truncates. Example: a code of 100 gives 100 * 0.241246 = 24.1246 and
            // 1000000 / 24.1246 = 41451.46, stored as 41451. A code of zero divides by zero in
            // floating point, and the cast of that infinity yields Integer.MAX_VALUE.
            int newF = (int) (1000000 / ((frequencyCode * 0.241246)));

            //add codes of frequency to string
            leadingZeros.add(0, Integer.toString(newF));
            // Cleared only after every parse has succeeded; the frequency was inserted first so
            // sendCode can read it as element 0.
            generatedValue = "";
            // Every item, including the last, is followed by a comma; the split in sendCode
            // ignores that trailing one.
            for (String l : leadingZeros)
                generatedValue += l + ",";
        } catch (Exception ignored) {

        }
        return generatedValue;
    }

    /**
     * Does nothing at all below API 19, not even vibrate. On newer devices the code is sent first
     * and a 100 ms vibration follows whether or not sending succeeded, because sendCode reports
     * its own errors and anything that escapes is swallowed here.
     */
    public void pressKey(int key) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendCode(key);
            } catch (Exception e) {

            }
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26, hence the branch; older releases use the
            // millisecond overload with the same 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each key case forwards its own id unchanged, so adding a key needs a codeMap entry and a
        // listener registration in initViews, plus a case here.
        switch (view.getId()) {
            case R.id.power: {
                pressKey(R.id.power);
                break;
            }
            case R.id.voldown: {
                pressKey(R.id.voldown);
                break;
            }
            case R.id.volup: {
                pressKey(R.id.volup);
                break;
            }
            case R.id.chanel_down: {
                pressKey(R.id.chanel_down);
                break;
            }
            case R.id.chanel_up: {
                pressKey(R.id.chanel_up);
                break;
            }
            case R.id.mute: {
                pressKey(R.id.mute);
                break;
            }
            case R.id.btn_av: {
                pressKey(R.id.btn_av);
                break;
            }
            case R.id.menu: {
                pressKey(R.id.menu);
                break;
            }
            case R.id.chanel_list: {
                pressKey(R.id.chanel_list);
                break;
            }
            case R.id.index: {
                pressKey(R.id.index);
                break;
            }
            case R.id.btn_one: {
                pressKey(R.id.btn_one);
                break;
            }
            case R.id.btn_two: {
                pressKey(R.id.btn_two);
                break;
            }
            case R.id.btn_three: {
                pressKey(R.id.btn_three);
                break;
            }
            case R.id.btn_four: {
                pressKey(R.id.btn_four);
                break;
            }
            case R.id.btn_five: {
                pressKey(R.id.btn_five);
                break;
            }
            case R.id.btn_six: {
                pressKey(R.id.btn_six);
                break;
            }
            case R.id.btn_seven: {
                pressKey(R.id.btn_seven);
                break;
            }
            case R.id.btn_eight: {
                pressKey(R.id.btn_eight);
                break;
            }
            case R.id.btn_nine: {
                pressKey(R.id.btn_nine);
                break;
            }
            case R.id.btn_zero: {
                pressKey(R.id.btn_zero);
                break;
            }
            case R.id.r_buttton: {
                pressKey(R.id.r_buttton);
                break;
            }
            case R.id.g_buttton: {
                pressKey(R.id.g_buttton);
                break;
            }
            case R.id.y_buttton: {
                pressKey(R.id.y_buttton);
                break;
            }
            case R.id.b_buttton: {
                pressKey(R.id.b_buttton);
                break;
            }
            case R.id.button_up: {
                pressKey(R.id.button_up);
                break;
            }
            case R.id.button_left: {
                pressKey(R.id.button_left);
                break;
            }
            case R.id.button_right: {
                pressKey(R.id.button_right);
                break;
            }
            case R.id.button_down: {
                pressKey(R.id.button_down);
                break;
            }
            case R.id.button_ok: {
                pressKey(R.id.button_ok);
                break;
            }
            case R.id.numpad_buttton: {
                // isShown is true only when buttonsLayout and all its ancestors are visible, so a
                // hidden parent also sends control to the else branch.
                if (buttonsLayout.isShown()) {
                    // Visibility changes are kept outside the try blocks, so the layouts still
                    // switch when the shared animations from MD_Select_tv_Brands throw and the
                    // exception is swallowed.
                    buttonsLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only attaches the animation to run on a later draw, while
                        // startAnimation on the other layout begins right away.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Restores the arrow-key layout and hides the numbers, the reverse of the
                    // branch above.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        // Same pairing as the branch above with the two animations swapped: the
                        // returning layout fades in and the hidden one is given the fade-out.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
