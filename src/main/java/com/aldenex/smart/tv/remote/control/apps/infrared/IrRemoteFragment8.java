/*
 * Drives an on-screen infrared remote. The first onCreateView inflates the layout once, and
 * initViews looks up each button, registers this fragment as its click handler and fills irCodes
 * with one converted code string per button id; an InfraredEmitter is then created for sending. A
 * click goes from onClick to sendCodeWithVibration, which calls sendIrCode and then vibrates
 * briefly. sendIrCode parses the stored string into a carrier frequency and a duration array and
 * hands them to the emitter, or shows a dialog when the device has no emitter. The numpad button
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
 * One click listener serves every button on the remote, and the clicked view's id selects what
 * happens.
 */
public class IrRemoteFragment8 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept, so later onCreateView calls return the same view tree with its
     * listeners and codes already in place.
     */
    View rootView;
    /**
     * Set only on the first onCreateView, after initViews has run; sendIrCode relies on it being
     * set before any button can be pressed.
     */
    InfraredEmitter irTransmitter;
    /**
     * Keyed by button view id. Each value is a string from buildIrFrames, such as
     * "41451,260,442,", with the frequency first and durations after it.
     */
    SparseArray irCodes;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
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
    ImageView avButton;
    ImageView channelListButton;
    ImageView menuButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView yellowButton;
    ImageView blueButton;
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;
    /**
     * Reassigned to the hosting activity on every onCreateView; used for the toasts and for the
     * vibrator service.
     */
    Context context;
    /**
     * Shown by sendIrCode whenever the device reports that it has no IR emitter.
     */
    AdDialog notSupportedHelper;
    ImageView indexButton;
    /**
     * Directional panel that the numpad button swaps with numbersLayout, so that only one of the
     * two is visible after a toggle.
     */
    RelativeLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;
    LinearLayout topLayout;
    ImageView numpadButton;


    /**
     * Must run after rootView is inflated, since every lookup goes through it. Each id put into
     * irCodes must be the same id that onClick checks, because onClick passes the clicked view id
     * straight through as the lookup key.
     */
    private void initViews() {
        notSupportedHelper = new AdDialog(getActivity());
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
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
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
        // The top layout is hidden for this remote and nothing in this class shows it again.
        topLayout.setVisibility(View.GONE);
        // Codes are converted from hex once here, so each press only has to split and parse the
        // comma-separated result.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, buildIrFrames("0000 007E 000B 000A 0011 0058 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0D"));
        irCodes.put(R.id.volup, buildIrFrames("0000 007E 000B 000A 0012 0057 0012 0011 0012 0011 0011 0012 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0290 0011 0058 0011 0023 0011 0012 0011 0012 0022 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F11"));
        irCodes.put(R.id.chanel_up, buildIrFrames("0000 007E 000B 0008 0011 0059 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0290 0011 0058 0011 0023 0023 0023 0022 0023 0023 0023 0011 0012 0011 0012 0011 0F14"));
        irCodes.put(R.id.chanel_down, buildIrFrames("0000 007E 000B 0009 0011 0058 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 028F 0011 0058 0011 0012 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0E"));
        irCodes.put(R.id.mute, buildIrFrames("0000 007E 000B 000B 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0058 0011 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0D"));
        irCodes.put(R.id.btn_av, buildIrFrames("0000 007E 000B 000A 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0012 0011 0023 0023 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0B"));
        irCodes.put(R.id.chanel_list, buildIrFrames("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.index, buildIrFrames("0000 007E 000B 0009 0012 0058 0011 0013 0011 0012 0011 0012 0011 0012 0012 0011 0012 0011 0012 0012 0011 0012 0011 0012 0011 0291 0011 0058 0011 0012 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F1A"));
        irCodes.put(R.id.btn_one, buildIrFrames("0000 007E 000B 000A 0011 0057 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028E 0011 0058 0011 0012 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F06"));
        irCodes.put(R.id.btn_two, buildIrFrames("0000 007E 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0057 0011 0023 0023 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F0C"));
        irCodes.put(R.id.btn_three, buildIrFrames("0000 007E 000B 000A 0011 0058 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 028F 0011 0057 0011 0012 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F09"));
        irCodes.put(R.id.btn_four, buildIrFrames("0000 007E 000B 0009 0011 0058 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 028E 0011 0057 0011 0023 0011 0012 0022 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F06"));
        irCodes.put(R.id.btn_five, buildIrFrames("0000 007E 000B 0009 0011 0057 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028E 0011 0058 0011 0012 0011 0023 0022 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F09"));
        irCodes.put(R.id.btn_six, buildIrFrames("0000 007E 000B 0009 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028E 0011 0058 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F07"));
        irCodes.put(R.id.btn_seven, buildIrFrames("0000 007E 000B 000A 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 028E 0011 0057 0011 0012 0011 0012 0011 0012 0011 0023 0022 0023 0011 0012 0011 0012 0011 0012 0011 0F05"));
        irCodes.put(R.id.btn_eight, buildIrFrames("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0011 0012 0011 0012 0023 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0F0B"));
        irCodes.put(R.id.btn_nine, buildIrFrames("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028C 0011 0057 0011 0012 0011 0023 0011 0012 0022 0012 0011 0023 0011 0012 0011 0012 0011 0011 0011 0EF8"));
        irCodes.put(R.id.btn_zero, buildIrFrames("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0011 0012 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F0C"));
        irCodes.put(R.id.power, buildIrFrames("0000 007E 000B 000A 0012 0057 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 028D 0011 0057 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0A"));
        irCodes.put(R.id.menu, buildIrFrames("0000 007E 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0057 0011 0012 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F0C"));
        irCodes.put(R.id.r_buttton, buildIrFrames("0000 007E 000B 0009 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028E 0011 0057 0011 0023 0023 0023 0023 0012 0011 0012 0011 0023 0011 0012 0011 0012 0011 0F06"));
        irCodes.put(R.id.g_buttton, buildIrFrames("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028E 0011 0058 0011 0023 0023 0012 0011 0012 0011 0012 0011 0012 0011 0023 0011 0012 0011 0012 0011 0F08"));
        irCodes.put(R.id.y_buttton, buildIrFrames("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028F 0011 0058 0011 0012 0011 0012 0011 0023 0023 0012 0011 0012 0011 0023 0011 0012 0011 0012 0011 0F0A"));
        irCodes.put(R.id.b_buttton, buildIrFrames("0000 007E 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0012 0012 0012 0011 0012 0011 0011 0012 0011 0012 0011 0290 0011 0058 0011 0023 0022 0012 0011 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F11"));
        irCodes.put(R.id.button_up, buildIrFrames("0000 007E 000B 0008 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0023 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0F"));
        irCodes.put(R.id.button_left, buildIrFrames("0000 007E 000B 000A 0012 0057 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0013 0011 0012 0011 0290 0011 0058 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F11"));
        irCodes.put(R.id.button_right, buildIrFrames("0000 007E 000B 000A 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028F 0011 0058 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0F"));
        irCodes.put(R.id.button_down, buildIrFrames("0000 007E 000B 0009 0011 0057 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0290 0011 0058 0011 0012 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0F"));
        irCodes.put(R.id.button_ok, buildIrFrames("0000 007E 000B 000B 0012 0057 0011 0012 0011 0012 0011 0013 0011 0012 0011 0011 0012 0011 0012 0012 0012 0011 0011 0012 0011 0290 0011 0058 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0F"));
        // The numpad button also gets this listener but has no entry in irCodes; onClick toggles
        // the panels for it instead of sending a code.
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
     * Splits the stored string on commas. String.split drops trailing empty strings, so the final
     * comma from buildIrFrames adds no empty item. Item 0 is the frequency and the rest are
     * durations: "41451,260,442," transmits 41451 with {260, 442}.
     */
    private void sendIrCode(int id) {
        try {
            // Checked on every press, so a device without an emitter gets the dialog each time
            // instead of a transmit attempt.
            if (irTransmitter.hasIrEmitter()) {
                String pattern = String.valueOf(irCodes.get(id));
                if (pattern == null) return;
                String[] patternItems = pattern.split(",");
                // One slot fewer than the split items, because item 0 is the frequency and not a
                // duration.
                int[] intArray = new int[patternItems.length - 1];
                for (int i = 0; i < intArray.length; i++) {
                    intArray[i] = Integer.parseInt(patternItems[i + 1]);
                }
                irTransmitter.transmit(Integer.parseInt(patternItems[0]), intArray);
            } else {
                Log.e("LOG", "not supported options");
                notSupportedHelper.show();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();

        // The view is built only once; if the fragment's view is created again, the cached tree,
        // its listeners and its codes are reused as they are.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews. Until this runs, sendIrCode cannot check for an emitter.
            irTransmitter = InfraredEmitter.create(context);
            StringBuilder info = new StringBuilder();
            // Queries whether an emitter exists and which carrier ranges it supports; any
            // exception from these queries is swallowed so that view creation still returns
            // rootView.
            try {
                info.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange cf : freqs) {
                        info.append(cf.getMinFrequency()).append("/").append(cf.getMaxFrequency()).append(" : ");
                    }
                }

            } catch (Exception ex) {
            }
        }
        return rootView;
    }

    // Converts a space-separated hex IR code into "frequency,duration,duration,..."
    protected String buildIrFrames(String commandString) {
        // Starts as the input, so if any parse below throws, the caller gets the original hex
        // string back unchanged.
        String irFrames = commandString;
        try {
            List<String> commandFrames = new ArrayList<String>(Arrays.asList(commandString.split(" ")));
            // Drops the first header word, which the conversion does not use.
            commandFrames.remove(0);
            // the second header word gives the carrier frequency
            int frequency = Integer.parseInt(commandFrames.remove(0), 16);
            // The third and fourth header words are dropped as well, so only the words after the
            // four-word header become durations.
            commandFrames.remove(0);
            commandFrames.remove(0);
            // Each remaining hex word is multiplied by 26, so 000A (10) becomes 260 and 0011 (17)
            // becomes 442.
            for (int i = 0; i < commandFrames.size(); i++) {
                int f = Integer.parseInt(commandFrames.get(i), 16);
                commandFrames.set(i, Integer.toString(f * 26));
            }
            // Derived from the parsed header word. For 0064 (100) this is 1000000 / 24.1246, about
            // 41451.5, which the cast below truncates to 41451. A word of 0000 divides by 0.0,
            // giving Infinity, which the int cast turns into Integer.MAX_VALUE.
            double pulse = 1000000 / (frequency * 0.241246);
            // Inserted at index 0 so that the frequency comes before every duration in the output.
            commandFrames.add(0, Integer.toString((int) pulse));

            // Every value, including the last one, is followed by a comma; sendIrCode relies on
            // split discarding the trailing empty item that this creates.
            irFrames = "";
            for (String irFrame : commandFrames) {
                irFrames = irFrames + irFrame + ",";
            }
        } catch (Exception ex) {
        }
        return irFrames;
    }


    /**
     * Below KitKat nothing happens at all, neither a send nor a vibration. On newer versions the
     * 100 ms vibration runs whether or not the send worked, because sendIrCode reports its own
     * failures through the dialog or a toast.
     */
    public void sendCodeWithVibration(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(id);
            } catch (Exception ex) {
            }
            // VibrationEffect exists only from Android O, so older versions use the overload that
            // takes a duration in milliseconds.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            } else {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each IR case passes the clicked id on unchanged, so a button's view id must also be its
        // key in irCodes. A view id with no matching case does nothing.
        switch (v.getId()) {
            case R.id.power:
                sendCodeWithVibration(R.id.power);
                break;

            case R.id.voldown:
                sendCodeWithVibration(R.id.voldown);
                break;

            case R.id.volup:
                sendCodeWithVibration(R.id.volup);
                break;

            case R.id.chanel_up:
                sendCodeWithVibration(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                sendCodeWithVibration(R.id.chanel_down);
                break;

            case R.id.mute:
                sendCodeWithVibration(R.id.mute);
                break;

            case R.id.btn_av:
                sendCodeWithVibration(R.id.btn_av);
                break;

            case R.id.chanel_list:
                sendCodeWithVibration(R.id.chanel_list);
                break;

            case R.id.index:
                sendCodeWithVibration(R.id.index);
                break;

            case R.id.btn_one:
                sendCodeWithVibration(R.id.btn_one);
                break;

            case R.id.btn_two:
                sendCodeWithVibration(R.id.btn_two);
                break;


            case R.id.btn_four:
                sendCodeWithVibration(R.id.btn_four);
                break;

            case R.id.btn_three:
                sendCodeWithVibration(R.id.btn_three);
                break;

            case R.id.btn_five:
                sendCodeWithVibration(R.id.btn_five);
                break;

            case R.id.btn_six:
                sendCodeWithVibration(R.id.btn_six);
                break;

            case R.id.btn_seven:
                sendCodeWithVibration(R.id.btn_seven);
                break;

            case R.id.btn_eight:
                sendCodeWithVibration(R.id.btn_eight);
                break;

            case R.id.btn_nine:
                sendCodeWithVibration(R.id.btn_nine);
                break;

            case R.id.btn_zero:
                sendCodeWithVibration(R.id.btn_zero);
                break;

            case R.id.button_up:
                sendCodeWithVibration(R.id.button_up);
                break;

            case R.id.button_down:
                sendCodeWithVibration(R.id.button_down);
                break;

            case R.id.button_left:
                sendCodeWithVibration(R.id.button_left);
                break;

            case R.id.button_right:
                sendCodeWithVibration(R.id.button_right);
                break;

            case R.id.button_ok:
                sendCodeWithVibration(R.id.button_ok);
                break;

            case R.id.menu:
                sendCodeWithVibration(R.id.menu);
                break;

            case R.id.r_buttton:
                sendCodeWithVibration(R.id.r_buttton);
                break;

            case R.id.g_buttton:
                sendCodeWithVibration(R.id.g_buttton);
                break;

            case R.id.y_buttton:
                sendCodeWithVibration(R.id.y_buttton);
                break;

            case R.id.b_buttton:
                sendCodeWithVibration(R.id.b_buttton);
                break;

            // Swaps the directional panel and the number panel instead of sending a code.
            case R.id.numpad_buttton:
                // isShown is true only when the panel and all of its ancestors are visible, so a
                // hidden parent also sends this click to the else branch.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // Animation failures are ignored, so the visibility swap still finishes,
                        // just without the fade.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // In this branch both visibilities are set before the fades are started, the
                    // reverse of the order in the branch above.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }
                }
                break;
        }
    }

}
