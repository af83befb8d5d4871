/*
 * Turns a fragment's on-screen remote into infrared output. The first onCreateView inflates a
 * layout and binds its buttons with bindViews. bindViews also fills irCodes, mapping each button's
 * view id to a Pronto hex string converted once by parseIrCode into comma-separated numbers. It
 * then creates irTransmitter. A click goes through onClick to onRemoteKeyPressed, which calls
 * transmitCode and then vibrates; transmitCode looks up the id, splits the stored string into a
 * carrier value and a duration pattern, and passes them to irTransmitter. The numpad button sends
 * nothing and only swaps the navigation pad for the number pad.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment is its own click listener for every bound button, so each button press arrives in
 * onClick with the pressed view.
 */
public class NecModelsTab4 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and then kept: later onCreateView calls return this same view, so bindViews,
     * its listeners and irCodes are built only the first time.
     */
    View rootView;
    /**
     * Each of these views gets this fragment as its click listener in bindViews; all of them
     * except numpadButton also have an entry in irCodes.
     */
    ImageView power, volDown, volUp, channelUp, channelDown, mute, btnAv, channelList, index, btnOne, btnTwo, btnThree, btnFour, btnFive,
            btnSix, btnSeven, btnEight, btnNine, btnZero, buttonUp, buttonLeft, buttonRight, buttonDown, buttonOk, menu, rButton, gButton,
            numpadButton, yButton, bButton;
    /**
     * Set in onCreateView only after bindViews has run; transmitCode calls it, so clicks depend on
     * onCreateView having finished.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter irTransmitter;
    /**
     * Raw SparseArray keyed by view id; each value is the String that parseIrCode returned for
     * that button, and transmitCode reads it back with String.valueOf.
     */
    SparseArray irCodes;
    LinearLayout topLayout;
    /**
     * The two pads that the numpad button toggles; at most one of them is meant to be visible
     * after a toggle.
     */
    RelativeLayout buttonsLayoutUpDown, numbersLayout;
    /**
     * Taken from getActivity() at every onCreateView call and used later for toasts and the
     * vibrator service.
     */
    Context context;
    /**
     * Its show() is called by transmitCode when irTransmitter reports no emitter.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog unsupportedHandler;


    /**
     * Called only once, from the first onCreateView, after rootView is inflated; every
     * findViewById here needs that layout to contain the id, otherwise the setOnClickListener
     * calls below throw.
     */
    private void bindViews() {
        // Built from getActivity(), so it belongs to the activity the fragment is attached to when
        // the view is first made.
        unsupportedHandler = new com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog(getActivity());
        power = rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volUp = rootView.findViewById(R.id.volup);
        channelUp = rootView.findViewById(R.id.chanel_up);
        channelDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        btnAv = rootView.findViewById(R.id.btn_av);
        channelList = rootView.findViewById(R.id.chanel_list);
        index = rootView.findViewById(R.id.index);
        btnOne = rootView.findViewById(R.id.btn_one);
        btnTwo = rootView.findViewById(R.id.btn_two);
        btnThree = rootView.findViewById(R.id.btn_three);
        btnFour = rootView.findViewById(R.id.btn_four);
        btnFive = rootView.findViewById(R.id.btn_five);
        btnSix = rootView.findViewById(R.id.btn_six);
        btnSeven = rootView.findViewById(R.id.btn_seven);
        btnEight = rootView.findViewById(R.id.btn_eight);
        btnNine = rootView.findViewById(R.id.btn_nine);
        btnZero = rootView.findViewById(R.id.btn_zero);
        topLayout = rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);
        menu = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);
        // The top strip of the shared layout is hidden for this remote.
        topLayout.setVisibility(View.GONE);
        // Rebuilt here so the map matches the views bound just above; entries are keyed by the
        // same R.id values that onClick passes on.
        irCodes = new SparseArray<>();
        // Each string is converted once at bind time. If parseIrCode cannot parse a string, it
        // stores that string unchanged, and the failure only shows up later as the error toast
        // when the button is pressed.
        irCodes.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4B"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E50"));
        // This entry's third and fourth words differ from most others, but parseIrCode discards
        // both of them, so only its second word and the words after the fourth shape the output.
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, parseIrCode("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.power, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E50"));
        irCodes.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button_left, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
        irCodes.put(R.id.button_right, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A6 0156 0055 0015 0E4B"));
        irCodes.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 06A6 0156 0055 0015 0E4B"));
        // Every listener points back to this fragment; onClick then dispatches on the view id.
        power.setOnClickListener(this);
        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
        channelUp.setOnClickListener(this);
        channelDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        btnAv.setOnClickListener(this);
        channelList.setOnClickListener(this);
        index.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFive.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        btnSeven.setOnClickListener(this);
        btnEight.setOnClickListener(this);
        btnNine.setOnClickListener(this);
        btnZero.setOnClickListener(this);
        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);
        menu.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        // numpadButton is wired like the rest, but onClick handles it as a layout toggle rather
        // than a transmission.
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }

    /**
     * Turns a stored "carrier,d1,d2,...," string into an int carrier and an int[] pattern and
     * sends them. Any exception, including a NullPointerException from irTransmitter not yet being
     * created, is caught and shown as the generic error toast.
     */
    private void transmitCode(int id) {
        try {
            // Checked on every press, not cached, so the outcome follows whatever irTransmitter
            // reports at that moment.
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text "null". That text then fails
                // Integer.parseInt below and ends in the error toast.
                String s = String.valueOf(irCodes.get(id));
                if (s != null) {
                    // split drops trailing empty strings, so the trailing comma left by
                    // parseIrCode adds no empty element. For example, "259071,52,78," becomes
                    // ["259071","52","78"].
                    String array[] = s.split(",");
                    // Index 0 holds the carrier value, so the pattern is one shorter than the
                    // array. In the example above, the pattern is [52,78].
                    int pattern[] = new int[array.length - 1];
                    for (int i = 0; i < pattern.length; i++)
                        pattern[i] = Integer.parseInt(array[i + 1]);
                    // A string parseIrCode could not convert still contains spaces and no commas,
                    // so array[0] is the whole text and parseInt throws, which is caught below.
                    irTransmitter.transmit(Integer.parseInt(array[0]), pattern);
                }
            } else {
                // On devices without an emitter, nothing is sent; the handler is shown instead of
                // a toast.
                Log.e("LOG", "not supported options");
                unsupportedHandler.show();
            }
        } catch (NullPointerException e) {
            // Both catch blocks show the same toast, so a failed lookup, a parse error or a
            // missing transmitter all look identical to the user.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns the cached rootView when one exists, so the view hierarchy, listeners and irCodes
     * survive the fragment's view being recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Refreshed on every call, even when rootView is reused, so toasts and vibration use the
        // current activity.
        context = getActivity();
        // Only the first call inflates, binds and creates the transmitter; later calls skip all of
        // this block.
        if (rootView == null) {

            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must run before any click can arrive, since it fills irCodes and registers the
            // listeners that lead to transmitCode.
            bindViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after bindViews, so the listeners exist slightly before the transmitter;
            // clicks handled before this line completes would reach the NullPointerException path
            // in transmitCode.
            irTransmitter = com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();
            // Any exception from querying the emitter or its carrier ranges is dropped here, so
            // view creation still returns rootView.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }

        // The same instance on every call once inflated.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    protected String parseIrCode(String str) {
        // Starts as the input, so any exception below returns the original text untouched rather
        // than a partial result.
        String result = str;
        try {
            // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and
            // remove is used next.
            List<String> hex = new ArrayList<String>(Arrays.asList(str.split(" ")));
            // The first word is discarded unparsed.
            hex.remove(0);
            // The second word, read as hex, becomes freq. Hex "0010" gives 16.
            int freq = Integer.parseInt(hex.remove(0), 16);
            // The third and fourth words are discarded without parsing, so their values never
            // affect the output. Fewer than four words makes one of these removes throw, and the
            // input is returned as it was.
            hex.remove(0);
            hex.remove(0);

            // Every remaining word is rewritten in place as a decimal string. A word that is not
            // valid hex throws, and the input comes back unchanged.
            for (int i = 0; i < hex.size(); i++) {
                // Each word is scaled by 26. The largest four-digit word, FFFF, gives 65535 * 26 =
                // 1703910, well inside int range.
                hex.set(i, Integer.toString(Integer.parseInt(hex.get(i), 16) * 26));
            }

            // Computed in double: freq 16 gives 1000000 / 3.859936, about 259071.6. A freq of 0
            // divides by 0.0 and yields Infinity rather than an exception.
            double pulse = 1000000 / (freq * 0.241246);
            // The cast truncates, so 259071.6 becomes 259071, and Infinity becomes
            // Integer.MAX_VALUE. Placing it at index 0 is what transmitCode relies on when it
            // reads array[0] as the carrier.
            hex.add(0, Integer.toString((int) pulse));

            // Cleared only after every parse has succeeded, so a failure above never leaves a
            // half-built string.
            result = "";
            Iterator<String> iterator = hex.iterator();
            // Each value is followed by a comma, including the last. Input "0000 0010 0001 0000
            // 0002 0003" yields "259071,52,78,".
            while (iterator.hasNext())
                result += iterator.next() + ",";
        } catch (Exception ignored) {
        }
        // Either the converted string or, after any failure, the original input.
        return result;

    }

    /**
     * Public entry point used by onClick for every transmitting button. Below KitKat it does
     * nothing at all: no transmission and no vibration.
     */
    public void onRemoteKeyPressed(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // transmitCode already catches its own exceptions; this outer catch keeps the
                // vibration below running even if something escapes.
                transmitCode(id);
            } catch (Exception ignored) {
            }
            // Vibrates for 100 ms after every press on KitKat or later, whether or not the
            // transmission succeeded.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from Oreo on; older versions take the duration directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Each transmitting case passes its own view id, which is also the irCodes key. An id not
     * listed here does nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.power:
                onRemoteKeyPressed(R.id.power);
                break;
            case R.id.voldown:
                onRemoteKeyPressed(R.id.voldown);
                break;
            case R.id.volup:
                onRemoteKeyPressed(R.id.volup);
                break;
            case R.id.chanel_up:
                onRemoteKeyPressed(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                onRemoteKeyPressed(R.id.chanel_down);
                break;
            case R.id.mute:
                onRemoteKeyPressed(R.id.mute);
                break;
            case R.id.btn_av:
                onRemoteKeyPressed(R.id.btn_av);
                break;
            case R.id.chanel_list:
                onRemoteKeyPressed(R.id.chanel_list);
                break;
            case R.id.index:
                onRemoteKeyPressed(R.id.index);
                break;
            case R.id.btn_one:
                onRemoteKeyPressed(R.id.btn_one);
                break;
            case R.id.btn_two:
                onRemoteKeyPressed(R.id.btn_two);
                break;
            case R.id.btn_three:
                onRemoteKeyPressed(R.id.btn_three);
                break;
            case R.id.btn_four:
                onRemoteKeyPressed(R.id.btn_four);
                break;
            case R.id.btn_five:
                onRemoteKeyPressed(R.id.btn_five);
                break;
            case R.id.btn_six:
                onRemoteKeyPressed(R.id.btn_six);
                break;
            case R.id.btn_seven:
                onRemoteKeyPressed(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                onRemoteKeyPressed(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                onRemoteKeyPressed(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                onRemoteKeyPressed(R.id.btn_zero);
                break;
            // Sends no IR and does not vibrate; it only swaps which pad is showing.
            case R.id.numpad_buttton:
                // Toggles between the navigation pad and the number pad
                if (buttonsLayoutUpDown.isShown()) {
                    // isShown is true only when this pad and all its ancestors are visible. In
                    // that case it is hidden, and the number pad is revealed below.
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // Animation failures are ignored, so the visibility changes still take effect
                    // without them.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                    } catch (Exception ex) { }

                    // Set outside the try, so the number pad appears even if the animation calls
                    // throw.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Runs when the navigation pad is not showing: it is made visible and the
                    // number pad is hidden.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                    } catch (Exception ex) { }
                }
                break;
            // The navigation-pad keys follow the same path as the other keys: the view id is both
            // the case label and the irCodes key.
            case R.id.button_up:
                onRemoteKeyPressed(R.id.button_up);
                break;
            case R.id.button_left:
                onRemoteKeyPressed(R.id.button_left);
                break;
            case R.id.button_right:
                onRemoteKeyPressed(R.id.button_right);
                break;
            case R.id.button_down:
                onRemoteKeyPressed(R.id.button_down);
                break;
            case R.id.button_ok:
                onRemoteKeyPressed(R.id.button_ok);
                break;
            // Handled like the number keys, with no special layout change.
            case R.id.menu:
                onRemoteKeyPressed(R.id.menu);
                break;
            case R.id.r_buttton:
                onRemoteKeyPressed(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                onRemoteKeyPressed(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                onRemoteKeyPressed(R.id.y_buttton);
                break;
            // The last transmitting case. Every id wired in bindViews has a case here.
            case R.id.b_buttton:
                onRemoteKeyPressed(R.id.b_buttton);
                break;
        }

    }
}
