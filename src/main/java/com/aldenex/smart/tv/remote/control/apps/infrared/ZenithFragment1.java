/*
 * Turns this fragment's on-screen remote into infrared transmissions. On the first onCreateView,
 * initViews finds every button, stores one pattern string per button id in irCodes through
 * toIrPattern, and makes the fragment each button's click listener; the emitter is created right
 * after. A click goes through onClick to vibrateAndSend, which calls sendIrCode to split the
 * stored string into a carrier frequency and a list of durations, passes them to the emitter, and
 * then vibrates briefly. The numpad_buttton sends nothing; it swaps which of the directional pad
 * and the number pad is visible. All click handling relies on fields set up in onCreateView.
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
 * Acts as its own click listener, so a single onClick switch covers every button. The inflated
 * view is kept in rootView and reused, so setup work runs only once for each fragment instance.
 */
public class ZenithFragment1 extends Fragment implements View.OnClickListener {

    View rootView;
    Context context;
    LinearLayout topLayout;
    /**
     * Keys are layout view ids and values are the comma-separated strings built by toIrPattern.
     * Because the raw type returns Object from get, sendIrCode turns each entry back into a
     * String.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView after initViews. sendIrCode uses it both for the hardware check and
     * for the transmission, and it does not check it for null first.
     */
    InfraredEmitter irTransmitter;
    ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton;
    ImageView channelDownButton, muteButton, avButton, channelListButton;
    ImageView indexButton, numberOneButton, numberTwoButton;
    ImageView numberThreeButton, numberFourButton, numberFiveButton;
    ImageView numberSixButton, numberSevenButton, numberEightButton;
    ImageView numberNineButton, numberZeroButton, dpadUpButton;
    ImageView dpadLeftButton, dpadRightButton, dpadDownButton;
    ImageView dpadOkButton, menuButton, redButton, greenButton;
    ImageView numpadButton, yellowButton, blueButton;
    /**
     * Shown by sendIrCode each time the emitter reports that it has no infrared hardware.
     */
    AdDialog unsupportedNotifier;
    /**
     * The numpad case in onClick toggles these two: each branch sets one of them VISIBLE and the
     * other GONE.
     */
    RelativeLayout dpadLayout, numpadLayout;

    /**
     * Needs rootView to be inflated already, because every lookup runs against it. onCreateView
     * calls it only when rootView is first inflated, so the pattern table and the listeners are
     * built once per fragment instance.
     */
    private void initViews() {

        // Created before any listener is registered, so it exists by the time a click can reach
        // sendIrCode.
        unsupportedNotifier = new AdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volumeDownButton = rootView.findViewById(R.id.voldown);
        volumeUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
        numberOneButton = rootView.findViewById(R.id.btn_one);
        numberTwoButton = rootView.findViewById(R.id.btn_two);
        numberThreeButton = rootView.findViewById(R.id.btn_three);
        numberFourButton = rootView.findViewById(R.id.btn_four);
        numberFiveButton = rootView.findViewById(R.id.btn_five);
        numberSixButton = rootView.findViewById(R.id.btn_six);
        numberSevenButton = rootView.findViewById(R.id.btn_seven);
        numberEightButton = rootView.findViewById(R.id.btn_eight);
        numberNineButton = rootView.findViewById(R.id.btn_nine);
        numberZeroButton = rootView.findViewById(R.id.btn_zero);

        topLayout = rootView.findViewById(R.id.top_layout);
        dpadLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numpadLayout = rootView.findViewById(R.id.numbers_layout);
        dpadUpButton = rootView.findViewById(R.id.button_up);
        dpadLeftButton = rootView.findViewById(R.id.button_left);
        dpadRightButton = rootView.findViewById(R.id.button_right);
        dpadDownButton = rootView.findViewById(R.id.button_down);
        dpadOkButton = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);

        // GONE removes top_layout from the layout flow entirely, rather than leaving an invisible
        // gap.
        topLayout.setVisibility(View.GONE);

        // Each entry is converted once here, not on every press. An entry whose string fails to
        // parse is stored in its raw space-separated form. It then fails in sendIrCode's integer
        // parse and shows the error toast. numpad_buttton gets no entry because onClick handles it
        // separately.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));
        irCodes.put(R.id.volup, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));
        irCodes.put(R.id.chanel_up, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_down, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.mute, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E51"));
        irCodes.put(R.id.btn_av, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 060C 0155 0055 0015 0E5B"));
        irCodes.put(R.id.chanel_list, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.index, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_one, toIrPattern("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_two, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0155 0055 0015 0E5B"));
        irCodes.put(R.id.btn_three, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0155 0055 0015 0E5B"));
        irCodes.put(R.id.btn_four, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_five, toIrPattern("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_six, toIrPattern("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_seven, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_eight, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_nine, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_zero, toIrPattern("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.power, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));
        irCodes.put(R.id.menu, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E51"));
        irCodes.put(R.id.r_buttton, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
        irCodes.put(R.id.g_buttton, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
        irCodes.put(R.id.y_buttton, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
        irCodes.put(R.id.b_buttton, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
        irCodes.put(R.id.button_up, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.button_left, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button_right, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button_down, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E4F"));
        irCodes.put(R.id.button_ok, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0154 0055 0015 0E4F"));


        // Every button, including numpad_buttton, is routed to onClick. A button registered here
        // but missing from onClick's switch would respond to a press with nothing.
        powerButton.setOnClickListener(this);
        volumeDownButton.setOnClickListener(this);
        volumeUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        numberOneButton.setOnClickListener(this);
        numberTwoButton.setOnClickListener(this);
        numberThreeButton.setOnClickListener(this);
        numberFourButton.setOnClickListener(this);
        numberFiveButton.setOnClickListener(this);
        numberSixButton.setOnClickListener(this);
        numberSevenButton.setOnClickListener(this);
        numberEightButton.setOnClickListener(this);
        numberNineButton.setOnClickListener(this);
        numberZeroButton.setOnClickListener(this);

        dpadUpButton.setOnClickListener(this);
        dpadLeftButton.setOnClickListener(this);
        dpadRightButton.setOnClickListener(this);
        dpadDownButton.setOnClickListener(this);
        dpadOkButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);

    }

    /**
     * Looks up the stored pattern for the view id and splits it on commas. The first field is the
     * carrier frequency and the rest are the durations, all passed to the emitter. For the string
     * "41451,416,832,", Java's split drops the trailing empty field and leaves three fields. That
     * gives a frequency of 41451 and a pattern of {416, 832}.
     */
    private void sendIrCode(int resId) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                String irCode = String.valueOf(irCodes.get(resId));
                if (irCode != null) {
                    String codes[] = irCode.split(",");
                    // The array is one shorter than the field count because field 0 is the
                    // frequency, not a duration.
                    int pattern[] = new int[codes.length - 1];

                    for (int i = 1; i < codes.length; i++)
                        pattern[i - 1] = Integer.parseInt(codes[i]);

                    irTransmitter.transmit(Integer.parseInt(codes[0]), pattern);
                }
            } else {
                // With no emitter, no pattern is parsed at all. The press is logged and the dialog
                // is shown instead.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.show();
            }
        } catch (NullPointerException npe) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // context is refreshed from getActivity on every call. The views, listeners, pattern table
        // and emitter are built only while rootView is still null.
        context = getActivity();


        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.
                    getSystemService(Context.CONSUMER_IR_SERVICE);

            // Must exist before any button is pressed, since sendIrCode calls it directly.
            irTransmitter = InfraredEmitter.create(context);

            StringBuilder sb = new StringBuilder();

            try {

                sb.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irTransmitter.hasIrEmitter());

                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter
                            .getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency())
                                .append("/").append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }

            } catch (Exception e) {
            }
        }
        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    protected String toIrPattern(String data) {
        String result = data;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the removals below need a resizable list.
            List<String> pattern = new ArrayList<>(Arrays.asList(data.split(" ")));
            // The first word is discarded without being checked.
            pattern.remove(0);

            // The second word is read as hex and becomes the frequency word. The next two words
            // are dropped and are not used to check how many durations follow.
            int frequencyIndex = Integer.parseInt(pattern.remove(0), 16);
            pattern.remove(0);
            pattern.remove(0);

            int maxIndex = pattern.size();

            // Each remaining hex word is turned into a duration by multiplying it by 26. For
            // example, 0010 (16) becomes 16 × 26 = 416 and 0020 (32) becomes 832.
            for (int i = 0; i < maxIndex; i++)
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));

            // The carrier frequency is 1,000,000 / (word × 0.241246), truncated by the int cast,
            // and it is inserted at the front of the list. A frequency word of 0064 (100) gives
            // 1,000,000 / 24.1246 ≈ 41451.46, which becomes 41451. A word of 0000 divides by zero
            // to give Infinity, and the cast turns that into Integer.MAX_VALUE.
            pattern.add(0, Integer.toString((int) (1000000.0 / (frequencyIndex * 0.241246))));

            // Each field is followed by a comma, so the result always ends with one, and
            // sendIrCode relies on split discarding the empty last field. As a whole example,
            // "0000 0064 0000 0001 0010 0020" becomes "41451,416,832,".
            result = "";
            for (Iterator<String> t = pattern.iterator(); t.hasNext(); )
                result = result.concat(t.next() + ",");
        } catch (Exception ignore) {

        }
        // If an exception occurs, such as too few words or a word that is not hex, result still
        // holds the untouched input string.
        return result;
    }

    /**
     * Below KitKat nothing happens at all: no transmission and no vibration. On later releases the
     * vibration follows the send attempt whatever its outcome, so a press is still felt when there
     * is no emitter or the pattern fails.
     */
    public void vibrateAndSend(int id) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches its own exceptions, so this guard only matters if the
                // toast inside it throws.
                sendIrCode(id);
            } catch (Exception ignore) {
            }

            // Vibrates once for 100 ms. Oreo and later use a one-shot effect at the default
            // amplitude, and older releases use the call that takes only a duration.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each infrared case passes on the same id it matched, so the view id also serves as the
        // irCodes key. To add a button, it needs a listener in initViews, a pattern in irCodes and
        // a case here.
        int id = v.getId();
        switch (id) {
            case R.id.voldown:
                vibrateAndSend(R.id.voldown);
                break;

            case R.id.volup:
                vibrateAndSend(R.id.volup);
                break;

            case R.id.chanel_up:
                vibrateAndSend(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                vibrateAndSend(R.id.chanel_down);
                break;

            case R.id.mute:
                vibrateAndSend(R.id.mute);
                break;

            case R.id.btn_av:
                vibrateAndSend(R.id.btn_av);
                break;

            case R.id.chanel_list:
                vibrateAndSend(R.id.chanel_list);
                break;

            case R.id.index:
                vibrateAndSend(R.id.index);
                break;

            case R.id.power:
                vibrateAndSend(R.id.power);
                break;

            case R.id.r_buttton:
                vibrateAndSend(R.id.r_buttton);
                break;

            case R.id.y_buttton:
                vibrateAndSend(R.id.y_buttton);
                break;

            case R.id.g_buttton:
                vibrateAndSend(R.id.g_buttton);
                break;

            case R.id.b_buttton:
                vibrateAndSend(R.id.b_buttton);
                break;

            case R.id.menu:
                vibrateAndSend(R.id.menu);
                break;

            case R.id.btn_one:
                vibrateAndSend(R.id.btn_one);
                break;

            case R.id.btn_two:
                vibrateAndSend(R.id.btn_two);
                break;

            case R.id.btn_three:
                vibrateAndSend(R.id.btn_three);
                break;

            case R.id.btn_four:
                vibrateAndSend(R.id.btn_four);
                break;

            case R.id.btn_five:
                vibrateAndSend(R.id.btn_five);
                break;

            case R.id.btn_six:
                vibrateAndSend(R.id.btn_six);
                break;

            case R.id.btn_seven:
                vibrateAndSend(R.id.btn_seven);
                break;

            case R.id.btn_eight:
                vibrateAndSend(R.id.btn_eight);
                break;

            case R.id.btn_nine:
                vibrateAndSend(R.id.btn_nine);
                break;

            case R.id.btn_zero:
                vibrateAndSend(R.id.btn_zero);
                break;

            case R.id.button_left:
                vibrateAndSend(R.id.button_left);
                break;

            case R.id.button_right:
                vibrateAndSend(R.id.button_right);
                break;

            case R.id.button_up:
                vibrateAndSend(R.id.button_up);
                break;

            case R.id.button_down:
                vibrateAndSend(R.id.button_down);
                break;

            case R.id.button_ok:
                vibrateAndSend(R.id.button_ok);
                break;

            // Swaps the directional pad for the number pad, or back again. isShown also requires
            // every ancestor to be visible, so if a parent is hidden the else branch runs and the
            // directional pad becomes visible.
            case R.id.numpad_buttton:
                if (dpadLayout.isShown()) {
                    dpadLayout.setVisibility(View.GONE);
                    try {
                        // The animations come from static fields of MD_Select_tv_Brands. Any
                        // exception from them is swallowed, so the visibility changes around this
                        // block still take effect.
                        dpadLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numpadLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignore) {
                    }
                    numpadLayout.setVisibility(View.VISIBLE);
                } else {
                    dpadLayout.setVisibility(View.VISIBLE);
                    numpadLayout.setVisibility(View.GONE);
                    try {
                        // In this branch both visibilities are set before the animations start,
                        // which is the reverse of the other branch, where the directional pad is
                        // hidden first.
                        dpadLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numpadLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignore) {
                    }
                }
                break;

        }
    }
}
