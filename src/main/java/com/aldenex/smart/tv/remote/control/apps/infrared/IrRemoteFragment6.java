/*
 * Turns a screen of remote-control buttons into infrared key presses. When the view is first
 * created, initViews looks up the button views and converts a space-separated hex code for each
 * transmitting button through buildPulseString. It stores each result as a comma-separated string
 * of integers in irCodes, keyed by the button's view id, and registers this fragment as every
 * button's click listener. A click reaches onClick, which passes the view id to sendKeyPress; that
 * calls sendIrCode to split the stored string into a frequency and a duration array for the
 * emitter, then vibrates briefly. One button sends nothing and instead swaps the navigation pad
 * for the number pad.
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
 * Serves as the single click listener for all of its buttons and tells them apart by view id in
 * onClick.
 */
public class IrRemoteFragment6 extends Fragment implements View.OnClickListener {
    /**
     * Set from getActivity() each time onCreateView runs, and used for system services and toasts,
     * so it is null until the first view creation.
     */
    Context context;
    /**
     * Inflated once and then kept, so a later onCreateView returns the same hierarchy without
     * running initViews again.
     */
    View rootView;
    /**
     * Dialog that sendIrCode shows when the emitter reports no IR hardware.
     */
    AdDialog notSupportedHelper;

    /**
     * Assigned in onCreateView just after initViews, and first read by sendIrCode when a button is
     * pressed.
     */
    InfraredEmitter irTransmitter;

    /**
     * Untyped map from a button's view id to the comma-separated string built by buildPulseString;
     * the numpad toggle id is never put here.
     */
    SparseArray irCodes;

    ImageView powerButton, volDownButton, volUpButton, channelUpButton,
            channelDownButton, muteButton, avButton, channelListButton, indexButton, oneButton, twoButton,
            threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton,
            nineButton, zeroButton, upButton, leftButton, rightButton, downButton,
            okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * The numpad button shows one of these two layouts and hides the other.
     */
    RelativeLayout upDownLayout, numbersLayout;
    LinearLayout topLayout;

    /**
     * Every lookup goes through rootView, so it must already be inflated when this runs. All IR
     * codes are also converted here, up front, so each click only has to split and parse a
     * ready-made string.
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
        // Hidden for this layout, and nothing else in this class makes it visible again.
        topLayout.setVisibility(View.GONE);
        // The keys are the same R.id values that onClick passes on, which is how each button finds
        // its own code.
        irCodes = new SparseArray();
        // Each code is converted only once, here. If conversion fails, the raw input is stored
        // unchanged, and the parse error only surfaces inside sendIrCode when that button is
        // pressed.
        irCodes.put(R.id.voldown, buildPulseString("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        irCodes.put(R.id.volup, buildPulseString("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        irCodes.put(R.id.chanel_up, buildPulseString("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        irCodes.put(R.id.chanel_down, buildPulseString("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        irCodes.put(R.id.mute, buildPulseString("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56"));
        irCodes.put(R.id.btn_av, buildPulseString("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0044 0D78"));
        irCodes.put(R.id.chanel_list, buildPulseString("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, buildPulseString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 064B 0156 0055 0016 0E41"));
        irCodes.put(R.id.btn_one, buildPulseString("0000 006D 0000 000D 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56"));
        irCodes.put(R.id.btn_two, buildPulseString("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78"));
        irCodes.put(R.id.btn_three, buildPulseString("0000 006D 0000 000D 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56"));
        irCodes.put(R.id.btn_four, buildPulseString(""));
        irCodes.put(R.id.btn_five, buildPulseString("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_six, buildPulseString("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F"));
        irCodes.put(R.id.btn_seven, buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_eight, buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_nine, buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_zero, buildPulseString("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        irCodes.put(R.id.power, buildPulseString("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));
        irCodes.put(R.id.menu, buildPulseString("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.r_buttton, buildPulseString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, buildPulseString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, buildPulseString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, buildPulseString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up, buildPulseString("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        irCodes.put(R.id.button_left, buildPulseString("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.button_right, buildPulseString("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.button_down, buildPulseString("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.button_ok, buildPulseString("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        // Every button, the numpad toggle included, routes to onClick below.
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
     * Splits the stored string on commas and sends the first number as the frequency argument and
     * the rest as the pattern. For a stored "41451,416,416," the split drops the trailing empty
     * field and yields three values, so the pattern becomes [416, 416].
     */
    private void sendIrCode(int buttonId) {
        try {
            // Hardware support is checked on every press, so on a device without an emitter the
            // dialog appears again for each press.
            if (irTransmitter.hasIrEmitter()) {
                // The map is untyped, so its value is turned back into a String here before
                // splitting.
                String irCodeString = String.valueOf(irCodes.get(buttonId));
                if (irCodeString != null) {
                    String[] irCodeValues = irCodeString.split(",");
                    // One shorter than the split result, because index 0 holds the frequency
                    // rather than a duration.
                    int[] irCodeIntegers = new int[irCodeValues.length - 1];
                    for (int i = 0; i < irCodeIntegers.length; i++) {
                        irCodeIntegers[i] = Integer.parseInt(irCodeValues[i + 1]);
                    }
                    // values[0] parses back to the frequency that buildPulseString placed first.
                    irTransmitter.transmit(Integer.parseInt(irCodeValues[0]), irCodeIntegers);
                }
            } else {
                // Only logs and shows the dialog; nothing is transmitted on this path.
                Log.e("LOG", "not supported options");
                notSupportedHelper.show();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed even when the view is reused, so context follows the current activity.
        context = getActivity();
        // Inflation and setup happen only while rootView is null; when the fragment's view is
        // created again, the cached tree is returned as is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews has registered the listeners; until this line runs,
            // irTransmitter is still null.
            irTransmitter = InfraredEmitter.create(context);
            StringBuilder info = new StringBuilder();
            try {
                info.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
            } catch (Exception e) {
            }
            try {
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange r : irTransmitter.getCarrierFrequencies()) {
                        info.append(r.getMinFrequency()).append("/").append(r.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    /**
     * Turns space-separated hex words into "frequency,d1,d2,...," with a trailing comma. The first
     * word is dropped and the second becomes the frequency base. The next two are dropped, and
     * every remaining word is converted from hex and multiplied by 26.
     */
    protected String buildPulseString(String pronto) {
        // on a parse error the input is returned unchanged
        String pulseString = pronto;
        try {
            // Copied into an ArrayList because the fixed-size list returned by Arrays.asList
            // rejects remove and add.
            List<String> items = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
            items.remove(0);    // code that says it's learned


            // Parsed as hex; a second word of 0064 gives a cycle of 100.
            int cycle = Integer.parseInt(items.remove(0), 16);


            items.remove(0);    // drop the two sequence lengths

            // The second of the two dropped words; from here on, items holds only the words that
            // become durations.
            items.remove(0);


            // Rewrites each word in place as a decimal string; for example 0010 is 16 in hex, and
            // 16 times 26 gives 416.
            for (int n = 0; n < items.size(); n++) {
                int i = Integer.parseInt(items.get(n), 16);
                i *= 26;
                items.set(n, Integer.toString(i));
            }


            // With a cycle of 100 this is (int)(1000000 / 24.1246); the quotient 41451.46
            // truncates to 41451. Because the division is done in double arithmetic, a cycle of 0
            // gives Infinity, and the int cast turns that into Integer.MAX_VALUE instead of
            // throwing.
            int timeBase = (int) (1000000 / (cycle * 0.241246));
            // Inserted after the loop, so the frequency itself is never multiplied by 26.
            items.add(0, Integer.toString(timeBase));   // carrier frequency first


            // Only reached when every parse has succeeded, so a partial result is never returned.
            // Each value is followed by a comma, the last one included; sendIrCode's split
            // discards the resulting trailing empty field.
            pulseString = "";
            for (String item : items) {
                pulseString += item + ",";
            }


        } catch (Exception e) {
        }


        return pulseString;


    }//buildPulseString

    /**
     * Does nothing at all below KitKat. Otherwise it sends and then vibrates for 100 ms whether or
     * not the send succeeded, because sendIrCode handles its own errors and any other exception is
     * swallowed here.
     */
    public void sendKeyPress(int buttonId) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(buttonId);
            } catch (Exception e) {
            }
            // Looked up on every press through the shared context field.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from Oreo onward, so older versions fall back to the
            // plain duration call.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each transmitting case forwards the clicked id unchanged. A new button therefore needs a
        // layout id, a listener, an irCodes entry and a case here; ids with no case are ignored.
        switch (view.getId()) {
            case R.id.power:
                sendKeyPress(R.id.power);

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
            case R.id.btn_av:
                sendKeyPress(R.id.btn_av);

                break;
            case R.id.chanel_list:
                sendKeyPress(R.id.chanel_list);

                break;
            case R.id.index:
                sendKeyPress(R.id.index);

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
            case R.id.menu:
                sendKeyPress(R.id.menu);
                break;
            case R.id.r_buttton:
                sendKeyPress(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKeyPress(R.id.g_buttton);
                break;
            case R.id.numpad_buttton:
                // toggle between the navigation pad and the number pad
                if (upDownLayout.isShown()) {
                    // The visibility changes sit outside the try blocks, so the swap still happens
                    // even if starting an animation throws.
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The layout being hidden plays its fade at once through startAnimation.
                        // The other layout only gets setAnimation, which sets the animation for it
                        // to play next rather than starting it immediately.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse swap: the navigation pad comes back and the number pad is hidden,
                    // with the fade directions swapped to match.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.y_buttton:
                sendKeyPress(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKeyPress(R.id.b_buttton);
                break;
        }
    }
}
