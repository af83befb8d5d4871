/*
 * Turns a phone's infrared emitter into a TV remote. initViews stores each button's Pronto-style
 * hex code in a SparseArray keyed by that button's view id, after buildIrSignal has converted it
 * once into a comma-separated string of carrier frequency and durations. A click goes to onClick,
 * which passes the clicked id to pressKey. pressKey calls sendIrCode, which parses the stored
 * string back into integers and hands them to the InfraredEmitter, then vibrates briefly. With no
 * emitter the ad dialog is shown, and a failed send ends in a toast. The view and all of this
 * state are built on the first onCreateView and reused on later calls.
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
 * Registers itself as the click listener for every button, so one switch in onClick serves the
 * whole remote.
 */
public class IrRemoteFragment9 extends Fragment implements View.OnClickListener {
    View rootView;
    Context context;
    LinearLayout topLayout;
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton,
            channelListButton,
            indexButton,
            oneButton,
            twoButton,
            threeButton,
            fourButton,
            fiveButton,
            sixButton,
            sevenButton,
            eightButton,
            nineButton, zeroButton;
    /**
     * Maps a button's view id to the string from buildIrSignal. Keying by view id lets onClick
     * pass v.getId() straight through. It is a raw SparseArray, so get returns Object, which
     * sendIrCode turns into a String with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Set in onCreateView right after initViews. sendIrCode uses it, so pressKey depends on the
     * view having been created first.
     */
    InfraredEmitter irHelper;

    /**
     * Shown by sendIrCode when the device reports no IR emitter, in place of transmitting.
     */
    AdDialog dialogHelper;


    /**
     * Every lookup goes through rootView, so this must run after inflation. It also assigns the
     * arrow-pad and colour-key fields declared further down the class. Each id looked up here must
     * exist in the inflated layout, because every field found here gets a setOnClickListener call
     * at the end.
     */
    private void initViews() {

        dialogHelper = new AdDialog(getActivity());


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


        // The top bar is hidden for this remote.
        topLayout.setVisibility(View.GONE);


        // Codes are converted once here, at view creation, so a click only has to split and parse
        // the prepared string.
        irCodes = new SparseArray();


        // Keys are the same ids the buttons carry. numpad_buttton has no entry, because onClick
        // handles it as a panel toggle rather than a code.
        irCodes.put(R.id.voldown, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.volup, buildIrSignal("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0343"));

        irCodes.put(R.id.chanel_up, buildIrSignal("0000 006D 0000 0013 0130 0099 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0099 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 031F"));
        irCodes.put(R.id.chanel_down, buildIrSignal("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.mute, buildIrSignal("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_av, buildIrSignal("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        // This code is longer than the others, but buildIrSignal skips the same four leading words
        // for every code, so all its remaining words become one pattern.
        irCodes.put(R.id.chanel_list, buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.index, buildIrSignal("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_one, buildIrSignal("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irCodes.put(R.id.btn_two, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irCodes.put(R.id.btn_three, buildIrSignal("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_four, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038F"));
        irCodes.put(R.id.btn_five, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_six, buildIrSignal("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_seven, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0344"));
        irCodes.put(R.id.btn_eight, buildIrSignal("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irCodes.put(R.id.btn_nine, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_zero, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 03B4"));
        irCodes.put(R.id.power, buildIrSignal("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));

        irCodes.put(R.id.menu, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0369"));

        irCodes.put(R.id.r_buttton, buildIrSignal("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.g_buttton, buildIrSignal("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.y_buttton, buildIrSignal("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.b_buttton, buildIrSignal("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.button_up, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0344"));
        irCodes.put(R.id.button_left, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 02F8"));
        irCodes.put(R.id.button_right, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031F"));
        irCodes.put(R.id.button_down, buildIrSignal("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        irCodes.put(R.id.button_ok, buildIrSignal("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));


        // Every button, the numpad toggle included, routes its clicks to onClick on this fragment.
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
     * Looks up the prepared string for key and splits it on commas. The first field becomes the
     * carrier frequency and the rest become the pattern, which is then transmitted. Example:
     * "41451,416,832," splits into three fields, because split drops the trailing empty one. That
     * gives frequency 41451 and pattern {416, 832}.
     */
    private void sendIrCode(int key) {
        try {
            if (irHelper.hasIrEmitter()) {
                String irString = "";
                // String.valueOf turns the stored Object into the string form built by
                // buildIrSignal.
                irString = String.valueOf(irCodes.get(key));
                if (irString != null) {
                    String[] arr = irString.split(",");
                    int length = arr.length;

                    //create an empty array
                    int[] temps = new int[length - 1];

                    // Field i + 1 goes into slot i, skipping the frequency in field 0. With four
                    // fields, temps has three slots.
                    for (int i = 0; i < temps.length; i++) {
                        temps[i] = Integer.parseInt(arr[i + 1]);
                    }
                    // The frequency from field 0 and the duration array are passed together to the
                    // emitter.
                    irHelper.transmit(Integer.parseInt(arr[0]), temps);
                }
            } else {
                // No emitter is available, so the code logs the case and offers the dialog instead
                // of sending.
                Log.e("LOG", "not supported options");
                dialogHelper.show();
            }
        } catch (NullPointerException e) {
            // A code that buildIrSignal could not convert comes back unchanged, with spaces and no
            // commas. Splitting it yields one field, which parseInt rejects, so such a code also
            // ends in this toast.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated hex code into "frequency,d1,d2,...,". It drops the first word,
     * reads the second as the frequency word and drops the next two. Each remaining hex value is
     * multiplied by 26, and 1000000 / (frequency word × 0.241246), truncated to int, is put in
     * front. Example: "0000 0064 0000 0001 0010 0020" gives 100 × 0.241246 = 24.1246 and 1000000 /
     * 24.1246 ≈ 41451.46, which becomes 41451. Then 0x10 = 16 becomes 416 and 0x20 = 32 becomes
     * 832, so the result is "41451,416,832,".
     */
    protected String buildIrSignal(String pronto) {

        // on a malformed code the input is returned unchanged
        String convString = pronto;

        try {
            // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
            // size and would reject remove. Fewer than four words makes a remove throw, and a
            // non-hex word makes parseInt throw. In both cases the empty catch returns the input
            // unchanged.
            List<String> splitData = new ArrayList<String>(Arrays.asList(pronto.split(" ")));

            // remove head
            splitData.remove(0);

            // get frequency from 2nd byte
            int frequency_pronto = Integer.parseInt(splitData.remove(0), 16);

            // remove sequnce 1 length
            splitData.remove(0);
            // remove sequnce 2 length
            splitData.remove(0);

            // calculate the rest of the values
            for (int i = 0; i < splitData.size(); i++) {
                // Each word is parsed as hex and replaced in place by its value times 26, so the
                // list keeps its length and order.
                splitData.set(i, Integer.toString(Integer.parseInt(splitData.get(i), 16) * 26));
            }

            // calculate main frequency
            double timebase_pronto = 0.241246;

            // Only the frequency word feeds this; the duration words are scaled by 26 alone.
            double frequency_factor = frequency_pronto * timebase_pronto;
            // Double division followed by an int cast truncates toward zero. A frequency word of 0
            // gives Infinity, and casting that to int gives Integer.MAX_VALUE.
            int frequency = (int) (1000000 / frequency_factor);


            ///add Frequency as the first value
            splitData.add(0, Integer.toString(frequency));
            //convert list to string
            convString = "";
            // Every value is followed by a comma, so the result always ends with one. The split in
            // sendIrCode discards that trailing empty field.
            for (String s : splitData) {
                convString += s + ",";
            }

        } catch (Exception e) {
        }
        // convString holds either the full converted string or, after any exception before the
        // reset to "", the original input.
        return convString;
    }

    /**
     * Acts only on KitKat or newer, the level where ConsumerIrManager exists; on older releases a
     * click does nothing. Exceptions from sendIrCode are swallowed here, so the 100 ms vibration
     * happens whether or not a code was sent.
     */
    public void pressKey(int keyCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                sendIrCode(keyCode);
            } catch (Exception e) {

            }

            // Relies on context having been set in onCreateView; the cast assumes the vibrator
            // service is present.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from Oreo on; older releases use vibrate(long) with the same
            // 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * upDownLayout and numbersLayout are the two panels that the numpad toggle swaps. The
     * ImageViews below are the arrow pad, menu, colour keys and the toggle itself, all assigned in
     * initViews.
     */
    RelativeLayout upDownLayout, numbersLayout;
    ImageView upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton, numpadButton,
            yellowButton, blueButton;


    /**
     * context is refreshed on every call. The layout is inflated, and initViews and the emitter
     * set up, only while rootView is null. Later calls therefore return the same view with its
     * listeners and codes already in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();


            ConsumerIrManager ir = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created after initViews. Clicks can only arrive once this view is returned, so
            // irHelper is set before any pressKey.
            irHelper = InfraredEmitter.create(context);

            StringBuilder strBuilder = new StringBuilder();
            // Queries the emitter and its carrier frequency ranges inside a try, so a failing
            // query cannot stop the view from being returned.
            try {
                strBuilder.append("ConsumerIrManager.hasIrEmitter()=");
                strBuilder.append(irHelper.hasIrEmitter()
                );
                if (irHelper.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irHelper.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        strBuilder.append(range.getMinFrequency());
                        strBuilder.append("/");
                        strBuilder.append(range.getMaxFrequency());
                        strBuilder.append(" : ");
                    }

                }
            } catch (Exception e) {

            }
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Each IR button passes its own id, which is also its key in irCodes. Ids with no case
        // here are ignored.
        switch (v.getId()) {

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
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;

            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;

            case R.id.voldown:
                pressKey(R.id.voldown);
                break;

            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;

            case R.id.menu:
                pressKey(R.id.menu);
                break;

            // Swaps which panel is visible instead of sending a code: the arrow pad when the
            // numbers are showing, and the numbers when the arrow pad is showing.
            case R.id.numpad_buttton:

                // isShown is true only if this panel and all of its ancestors are visible, so that
                // decides which way the swap goes.
                if (upDownLayout.isShown()) {

                    upDownLayout.setVisibility(View.GONE);

                    try {
                        // The fade animations are static fields of another class. The try keeps
                        // the visibility swap working even if they fail.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }

                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse swap: the arrow pad is shown again, the number pad is hidden,
                    // and the fades run the other way.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }

                }

                break;
            // Each of the four colour keys sends its own entry from irCodes, like the other IR
            // buttons.
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
        }

    }
}
