/*
 * Shows an infrared remote layout and sends a stored IR pattern when one of its buttons is tapped.
 * onCreateView inflates the layout once and calls bindViews, which looks up the buttons, fills
 * irCodes by passing each hex code string through buildIrFrames, and registers the fragment as the
 * click listener. onClick routes a button id to pressKey, which on API 19 and up calls sendIrCode
 * and then vibrates. sendIrCode splits the stored comma string into a carrier frequency and a
 * duration pattern and hands both to InfraredEmitter. The numpad button instead swaps the arrow
 * pad for the number pad and back.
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
 * One fragment serves as the click listener for every button, so onClick must tell them apart by
 * view id, and the same ids are the keys into irCodes.
 */
public class SylvaniaGenericFragment extends Fragment implements View.OnClickListener {

    /**
     * Taken from getActivity() on every onCreateView call, even when the cached view is reused; it
     * is used for system services and toasts.
     */
    Context context;
    /**
     * Created once in onCreateView; sendIrCode checks hasIrEmitter on it before every transmit.
     */
    InfraredEmitter irHelper;
    ImageView powerButton, volDownButton, volUpButton, chanelUpButton, chanelDownButton, muteButton, avButton, chanelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    LinearLayout topLayout;
    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    AdDialog feedback;

    /**
     * These two layouts are kept mutually exclusive by the numpad toggle in onClick: when one is
     * VISIBLE the other is GONE.
     */
    RelativeLayout upDownLayout, numbersLayout;

    /**
     * Raw SparseArray keyed by button view id; each value is the String built by buildIrFrames,
     * i.e. "frequency,duration,duration,...," with a trailing comma.
     */
    SparseArray irCodes;
    /**
     * Cached so that the inflate and bindViews work runs only once per fragment instance; later
     * onCreateView calls return this same view.
     */
    View rootView;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
            final Bundle savedInstanceState) {
        // Assigned before the null check so that context follows the current activity even when
        // the view is not rebuilt.
        context = getActivity();

        // Only the first call inflates, binds views and creates irHelper; after that the method
        // just returns rootView.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            bindViews();

            ConsumerIrManager consumerIr = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after bindViews, which does not use irHelper; it only has to exist before a
            // click reaches sendIrCode.
            irHelper = InfraredEmitter.create(context);

            StringBuilder sb = new StringBuilder();
            // Any exception while querying the emitter or its carrier ranges is swallowed, so the
            // view is still returned even if this probing fails.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irHelper.hasIrEmitter());

                if (irHelper.hasIrEmitter()) {
                    // Carrier ranges are read only when an emitter is present, since the loop
                    // needs a real array to iterate.
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irHelper.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }

        // Returns the cached view; if inflation threw, the exception would leave onCreateView
        // before this line.
        return rootView;
    }

    /**
     * Must run before any click: it fills irCodes and only then registers the listeners, so
     * onClick never sees an empty table.
     */
    private void bindViews() {
        // Built here so that sendIrCode can show it when no IR emitter exists.
        feedback = new AdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chanelUpButton = rootView.findViewById(R.id.chanel_up);
        chanelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        chanelListButton = rootView.findViewById(R.id.chanel_list);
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

        // The top layout is hidden for this remote, so the buttons inside it stay off screen even
        // though they are looked up.
        topLayout.setVisibility(View.GONE);

        // Declared raw, so get() returns Object; sendIrCode turns it back into a String by
        // concatenation.
        irCodes = new SparseArray<String>();

        // Each code is converted once here, so a click only has to split and parse the stored
        // string. Keys must match the ids handled in onClick, otherwise a click reaches sendIrCode
        // with no entry.
        irCodes.put(R.id.voldown, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CB"));
        irCodes.put(R.id.volup, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CD"));

        irCodes.put(R.id.chanel_up, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04C7"));
        irCodes.put(R.id.chanel_down, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04C8"));

        irCodes.put(R.id.mute, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CC"));

        irCodes.put(R.id.btn_av, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04CC"));
        // buildIrFrames treats every string the same way whatever its header values: it drops the
        // two length words and scales all remaining words, so a code with a repeat part is sent as
        // one pattern.
        irCodes.put(R.id.chanel_list, buildIrFrames("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.index, buildIrFrames("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));

        irCodes.put(R.id.btn_one, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04CC"));
        irCodes.put(R.id.btn_two, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_three, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_four, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_five, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_six, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_seven, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_eight, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_nine, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_zero, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04CC"));

        irCodes.put(R.id.power, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.menu, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04CC"));

        irCodes.put(R.id.r_buttton, buildIrFrames("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.g_buttton, buildIrFrames("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.y_buttton, buildIrFrames("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.b_buttton, buildIrFrames("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));

        irCodes.put(R.id.button_up, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04CC"));
        irCodes.put(R.id.button_left, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CC"));
        irCodes.put(R.id.button_right, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CC"));
        irCodes.put(R.id.button_down, buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04CC"));
        irCodes.put(R.id.button_ok, buildIrFrames("0000 0070 0022 0002 014B 00A5 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 003E 0014 065B 014B 0052 0014 0DEC"));

        // Each listener is the fragment itself; registering is safe only after the findViewById
        // calls above, because a missing id would leave the field null and throw here.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        chanelUpButton.setOnClickListener(this);
        chanelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        chanelListButton.setOnClickListener(this);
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
        // numpadButton has no IR code; onClick handles it by switching layouts instead of calling
        // pressKey.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Never throws to its caller: every failure ends in a toast, and a missing emitter ends in the
     * feedback dialog.
     */
    private void sendIrCode(final int id) {
        try {
            if (irHelper.hasIrEmitter()) {
                // Concatenation turns the stored Object into a String; for an id with no entry it
                // yields the text "null", which then fails Integer.parseInt and lands in the
                // generic catch, showing the toast.
                String frames = irCodes.get(id) + "";
                if (frames != null) {
                    // First value is the carrier frequency, the rest are the pattern durations.
                    String[] array = frames.split(",");
                    // One less than the split length because element 0 is the frequency. If
                    // buildIrFrames had returned the raw space-separated input, the split gives
                    // one element, length is 0, and parsing element 0 throws into the catch.
                    int length = array.length - 1;
                    int[] item = new int[length];
                    for (int i = 0; i < length; i++) {
                        item[i] = Integer.parseInt(array[i + 1]);
                    }
                    // Frequency is parsed separately from the durations; transmit receives the
                    // carrier in hertz and the pattern array built above.
                    irHelper.transmit(Integer.parseInt(array[0]), item);
                }
            } else {
                // No emitter: nothing is sent, the message is logged and the dialog is shown
                // instead.
                Log.e("LOG", "not supported options");
                feedback.show();
            }
        } catch (NullPointerException npe) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong),
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated hex code into "frequency,d1,d2,...," for sendIrCode. Example:
     * "0000 0064 0000 0001 000A 0014" gives frequency word 0x64 = 100, so 1000000 / (100 *
     * 0.241246) = 41451.4, truncated to 41451; the durations 0x0A and 0x14 become 10 * 26 = 260
     * and 20 * 26 = 520; result "41451,260,520,".
     */
    protected String buildIrFrames(String irCmd) {
        try {
            // Wrapped in an ArrayList because the list from Arrays.asList is fixed-size and the
            // remove and add calls below would throw UnsupportedOperationException on it.
            List<String> arr = new ArrayList<String>(Arrays.asList(irCmd.split(" ")));
            // Pronto header: leading word, frequency word, then the two sequence lengths.
            arr.remove(0);
            // Parsed as base 16; after the four removals index 0 of arr is the first duration
            // word.
            int freq = Integer.parseInt(arr.remove(0), 16);
            arr.remove(0);
            arr.remove(0);

            // Every remaining word, whichever sequence it belongs to, is converted in place, so
            // the pattern keeps the word count of the input minus the four header words.
            for (int i = 0; i < arr.size(); ++i) {
                int value = Integer.parseInt(arr.get(i), 16);
                // Each word is scaled by the fixed factor 26, which does not depend on the
                // frequency parsed above; 0x0020 = 32 becomes 832.
                int num2 = 26 * value;
                arr.set(i, Integer.toString(num2));
            }
            // Truncation by the int cast drops the fraction, as in 41451.4 becoming 41451; a
            // frequency word of 0 gives an infinite double, which the cast turns into
            // Integer.MAX_VALUE.
            double d = 1000000.0 / (freq * 0.241246);
            String str = Integer.toString((int) d);
            // Putting the frequency first is what sendIrCode relies on when it reads array[0] as
            // the carrier and the rest as durations.
            arr.add(0, str);
            String irSequence = "";
            for (String num : arr) {
                // Leaves a trailing comma; String.split drops the trailing empty string, so
                // sendIrCode does not see an extra element.
                irSequence += num + ",";
            }
            return irSequence;
        } catch (Exception e) {
            // Any parse failure returns the input unchanged; sendIrCode then fails to parse it and
            // shows the error toast rather than sending anything.
            return irCmd;
        }
    }

    /**
     * Does nothing below API 19, where ConsumerIrManager does not exist; on newer versions it
     * sends and then vibrates.
     */
    public void pressKey(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches its own exceptions, so this outer catch rarely fires;
                // either way the vibration below still runs.
                sendIrCode(id);
            } catch (Exception e) {

            }
            // The 100 ms buzz happens after every press, including presses where nothing was
            // transmitted because no emitter exists.
            Vibrator vibrator = (Vibrator) context
                    .getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect is available only from API 26; older devices use the plain duration
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {

                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Every IR case passes its own view id to pressKey, so adding a button means adding an irCodes
     * entry, a listener in bindViews and a case here with the same id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.power:
                pressKey(R.id.power);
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
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;

            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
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
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.numpad_buttton:
                // Toggle between the arrow pad and the number pad.
                if (upDownLayout.isShown()) {
                    // Visibility is changed before the animations start, and a failing animation
                    // is ignored, so the swap happens even when the shared animations in
                    // MD_Select_tv_Brands are unavailable.
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse swap: restore the arrow pad and hide the number pad, again setting
                    // visibility before starting any animation.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            // Ids not listed above, including layouts or views without a listener, are ignored.
            default:
                break;
        }
    }
}
