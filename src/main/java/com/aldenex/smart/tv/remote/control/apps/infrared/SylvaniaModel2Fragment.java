/*
 * Turns taps on a TV remote screen into infrared transmissions. On the first view creation it
 * inflates the layout, finds every button, and builds a table from view id to a comma-separated
 * decimal string made from a space-separated hex code. It then registers itself as each button's
 * click listener. A tap goes from onClick to vibrateAndSend, which calls sendIrCode to split the
 * stored string into a carrier frequency and a pattern for the InfraredEmitter, then vibrates
 * briefly. The numpad button sends nothing; it swaps the arrow block for the number block and
 * back. The inflated view, the code table and the emitter are fields shared by all these steps.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import android.annotation.TargetApi;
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

import androidx.annotation.Nullable;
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
 * One instance is the listener for every button, so a single switch in onClick routes all taps.
 */
public class SylvaniaModel2Fragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and kept. onCreateView checks it for null, so the layout, code table,
     * listeners and emitter are built only on the first call and reused after that.
     */
    View rootView;
    /**
     * Reassigned to the host activity on every onCreateView call. It is used for system services,
     * toasts and creating the emitter.
     */
    Context context;
    /**
     * Raw SparseArray keyed by view id. Each value is the String returned by convertIrCode, and
     * sendIrCode reads it back through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView right after initViews. sendIrCode asks it whether hardware exists
     * before each transmit.
     */
    InfraredEmitter irEmitter;
    /**
     * Shown in place of a transmission when the emitter reports no IR hardware.
     */
    AdDialog unsupportedDialog;
    ImageView volUpButton,volDownButton,powerButton,muteButton,
            channelUpButton,channelDownButton,indexButton;
    ImageView oneButton,twoButton,threeButton,fourButton,fiveButton,
            sixButton,sevenButton,eightButton,nineButton,zeroButton,channelListButton,avButton;
    LinearLayout topLayout ;
    /**
     * numbersLayout and buttonsLayout are swapped by the numpad button, so after each swap only
     * one of them is visible.
     */
    RelativeLayout numbersLayout;

    ImageView rButton,gButton,bButton,yButton,numpadButton;
    RelativeLayout buttonsLayout;
    ImageView upButton,leftButton,okButton,rightButton,downButton;
    ImageView menuButton;

    /**
     * Needs rootView already inflated, because every lookup goes through it; onCreateView calls it
     * once, right after inflation. It finds the views, hides the top block, fills irCodes, and
     * only then attaches the listeners.
     */
    private void initViews() {


        unsupportedDialog = new AdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);

        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);

        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton  = rootView.findViewById(R.id.chanel_list);
        indexButton  = rootView.findViewById(R.id.index);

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

        //Arrows
        upButton = rootView.findViewById(R.id.button_up);
        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);

        menuButton = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        // Hidden here, and no code in this class makes it visible again.
        topLayout.setVisibility(View.GONE);



        // Each put converts its hex string once during setup, so a tap only has to split and parse
        // decimals. Every button given a listener below has an entry here except the numpad
        // button.
        irCodes = new SparseArray();

        irCodes.put(R.id.voldown, convertIrCode("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 066F 0154 0055 0016 066F"));
        irCodes.put(R.id.volup, convertIrCode("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 066F 0154 0055 0016 066F"));

        irCodes.put(R.id.chanel_up, convertIrCode("0000 006E 0022 0002 0155 00AA 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 066D 0154 0055 0016 066D"));
        irCodes.put(R.id.chanel_down, convertIrCode("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0670 0154 0055 0016 0670"));
        irCodes.put(R.id.mute, convertIrCode("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 066E 0154 0055 0016 066E"));
        irCodes.put(R.id.btn_av, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0676 0155 0055 0016 0676"));
        irCodes.put(R.id.chanel_list, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.index, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0675 0155 0055 0015 0E43"));
        irCodes.put(R.id.btn_one, convertIrCode("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066E 0154 0055 0016 0E33"));
        irCodes.put(R.id.btn_two, convertIrCode("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670 0154 0055 0016 0670"));
        irCodes.put(R.id.btn_three, convertIrCode("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0674 0156 0055 0016 0674"));
        irCodes.put(R.id.btn_four, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 0678 0157 0055 0015 0678"));
        irCodes.put(R.id.btn_five, convertIrCode("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 067"));
        irCodes.put(R.id.btn_six, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0675"));
        irCodes.put(R.id.btn_seven, convertIrCode("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        irCodes.put(R.id.btn_eight, convertIrCode("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0016 0675"));
        irCodes.put(R.id.btn_nine, convertIrCode("0000 006E 0022 0002 0155 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0671 0154 0055 0016 0671"));
        irCodes.put(R.id.btn_zero, convertIrCode("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0674 0155 0055 0016 0674"));
        irCodes.put(R.id.power, convertIrCode("0000 006E 0022 0002 0155 00AA 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 066D 0154 0055 0016 066D"));


        irCodes.put(R.id.menu, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0677 0156 0055 0016 0677"));

        // convertIrCode treats every string alike. It keeps the second word as the frequency,
        // drops the first, third and fourth, and scales the rest, however many there are, so
        // strings of different lengths still convert.
        irCodes.put(R.id.r_buttton, convertIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.g_buttton, convertIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.y_buttton, convertIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.b_buttton, convertIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));


        irCodes.put(R.id.button_up, convertIrCode("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0670 0155 0055 0016 0670"));

        irCodes.put(R.id.button_left, convertIrCode("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 066F 0154 0055 0016 066F"));
        irCodes.put(R.id.button_right, convertIrCode("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 066F 0155 0055 0015 066F"));
        irCodes.put(R.id.button_down, convertIrCode("0000 006E 0022 0002 0154 00AA 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 066F 0155 0055 0015 066F"));
        irCodes.put(R.id.button_ok, convertIrCode("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0670 0155 0055 0015 0670"));


        // Listeners are attached after the table is filled. The numpad button is included even
        // though it has no code, because onClick handles it in its own case.
        volUpButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        powerButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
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
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);

    }

    /**
     * The annotation only marks the API level. The check in vibrateAndSend is what keeps this
     * method from running below KitKat.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void sendIrCode(int id) {
            try {
                // Checked before every send, so the dialog can appear on each tap on a device
                // without IR hardware.
                if (irEmitter.hasIrEmitter()) {
                    // Gets the converted string for this id, for example "41451,416,832," in the
                    // convertIrCode example.
                    String code = String.valueOf(irCodes.get(id));
                    if (code != null) {
                        // split drops the trailing empty item left by the last comma, so
                        // "41451,416,832," gives three parts.
                        String[] code2 = code.split(",");
                        // Every part after the first belongs to the pattern, so the array is one
                        // shorter than the parts. In the example it holds 416 and 832.
                        int[] code3 = new int[code2.length - 1];
                        for (int i = 0; i < code3.length; i++) {
                            code3[i] = Integer.parseInt(code2[i + 1]);
                        }
                        // The first part is the carrier frequency, 41451 in the example. The
                        // emitter receives it together with the pattern array.
                        irEmitter.transmit(Integer.parseInt(code2[0]), code3);
                    }

                }//End if
                else {
                    // No IR hardware, so nothing is sent; the dialog informs the user instead.
                    Log.e("LOG", "not supported options");
                    unsupportedDialog.show();
                }
            } catch (NullPointerException ex) {
                // Both catch blocks show the same toast, so a null or a parse failure while
                // sending ends in a message rather than a crash.
                Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();;
            }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Refreshed on each call, even when the cached view is returned, so toasts and services
        // use the current activity.
        context = getActivity();

        // The layout, the table and the emitter are set up only when no view is cached yet.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            //Find Views
            initViews();
            //Init InfraredEmitter
            // Get a ConsumerIrManager.
            //noinspection WrongConstant
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews has built the table and listeners. Taps can only arrive
            // after this method returns, so the emitter exists before any send.
            irEmitter = InfraredEmitter.create(context);
            // Builds a text line with hasIrEmitter() and each supported carrier range written as
            // "min/max : ". Any exception from these queries is swallowed so that the view is
            // still returned.
            StringBuilder irInfo = new StringBuilder();
            try {
                irInfo.append("ConsumerIrManager.hasIrEmitter()=" + irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange r: irEmitter.getCarrierFrequencies()) {
                        irInfo.append(r.getMinFrequency() + "/" + r.getMaxFrequency() + " : ");
                    }
                }
            } catch (Exception e) {
            }

        }
        // On later calls this returns the same view with its listeners and table still in place.
        return rootView;
    }

    /**
     * Turns a space-separated hex code into "frequency,value,value,...,". Example: "0000 0064 0001
     * 0000 0010 0020" drops the first word, reads 0x64 = 100 as the frequency, drops the next two
     * words, and scales 0x10 and 0x20 by 26 to get 416 and 832. The frequency becomes 1000000 /
     * (100 × 0.241246) = 41451.8, cut to 41451. The result is "41451,416,832,".
     */
    protected String convertIrCode(String orgCode) {
        String transCode = orgCode;
        try {
            String[] codeLst = orgCode.split(" "); //" "로 잘라서, 각 값을 리턴
            // The words are copied into an ArrayList because the fixed-size list from
            // Arrays.asList cannot shrink, and the header words are removed below.
            List codeList = new ArrayList<String>(Arrays.asList(codeLst));
            codeList.remove(0);    // "0000" 없앰

            // After the first removal, index 0 holds the second word, read as hex. For example,
            // "0064" becomes 100.
            String freq = (String)codeList.remove(0);
            int frequency = Integer.parseInt(freq, 16);
            codeList.remove(0);    // 첫 번째 시퀀스 길이 없앰
            codeList.remove(0);    // 두 번째 시퀀스 길이 없앰

            for ( int i = 0 ; i < codeList.size() ; i ++) {
                int value = Integer.parseInt((String)codeList.get(i),16);    // 0025 를 10진수로 바꿈
                // Each remaining word is scaled in place, for example 0x20 = 32 becomes 832. A
                // word that is not valid hex throws and leaves the method through the catch.
                int result = value * 26;
                codeList.set(i,Integer.toString(result));
            }

            // The cast truncates, for example 41451.8 becomes 41451. A frequency word of zero
            // divides by 0.0, which gives Infinity, and the int cast turns that into
            // Integer.MAX_VALUE.
            int frequency2 = (int)(1000000/(frequency *0.241246));
            // Placed at the front so that sendIrCode finds the frequency in the first part.
            codeList.add(0,Integer.toString(frequency2));

            // The string is cleared only after every conversion has succeeded. Each item is
            // followed by a comma, including the last, which sendIrCode's split discards.
            transCode = "";
            for (Iterator iterator = codeList.iterator(); iterator.hasNext();) {
                String code = (String)iterator.next();
                transCode = transCode + code + ",";
            }
        } catch (Exception ex) {
        }
        // If an exception came before the join, this is still the original space-separated text.
        // sendIrCode then fails to parse it and shows the error toast.
        return transCode;
    }

    /**
     * Sends first and vibrates after. Any error while sending is swallowed, so the 100 ms
     * vibration still happens.
     */
    public void vibrateAndSend(int id) {

        // Below KitKat the method does nothing at all: no transmission and no vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode catches its own errors, and this outer catch also stops anything that
                // escapes from skipping the vibration.
                sendIrCode(id);
            } catch (Exception e) {
            }
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // From Android O onward a one-shot VibrationEffect at default amplitude is used; older
            // versions use the plain duration call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            else
                //deprecated in API 26
                v.vibrate(100);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. Each case except the numpad passes its own id,
        // which must match a key that initViews put into irCodes.
        switch (v.getId()) {
            // This case and the ones up to b_buttton only vibrate and send the stored code for
            // their own button.
            case R.id.voldown:
                vibrateAndSend(R.id.voldown);
                break;
            case R.id.volup:
                vibrateAndSend(R.id.volup);
                break;
            case R.id.power:
                vibrateAndSend(R.id.power);
                break;
            case R.id.mute:
                vibrateAndSend(R.id.mute);
                break;
            case R.id.chanel_list:
                vibrateAndSend(R.id.chanel_list);
                break;
            case R.id.index:
                vibrateAndSend(R.id.index);
                break;
            case R.id.chanel_up:
                vibrateAndSend(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                vibrateAndSend(R.id.chanel_down);
                break;
            case R.id.btn_av:
                vibrateAndSend(R.id.btn_av);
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
            case R.id.button_up:
                vibrateAndSend(R.id.button_up);
                break;
            case R.id.button_left:
                vibrateAndSend(R.id.button_left);
                break;
            case R.id.button_right:
                vibrateAndSend(R.id.button_right);
                break;
            case R.id.button_down:
                vibrateAndSend(R.id.button_down);
                break;
            case R.id.button_ok:
                vibrateAndSend(R.id.button_ok);
                break;
            case R.id.menu:
                vibrateAndSend(R.id.menu);
                break;
            case R.id.r_buttton:
                vibrateAndSend(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                vibrateAndSend(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                vibrateAndSend(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                vibrateAndSend(R.id.b_buttton);
                break;
            // The numpad button has no IR code; it only switches which block of keys is shown.
            case R.id.numpad_buttton:
                // isShown is true only when the arrow block and all its ancestors are visible. In
                // that case the arrow block is hidden and the number block is shown.
                if (buttonsLayout.isShown()){
                    buttonsLayout.setVisibility(View.GONE);
                    try {

                        // The fade animations are static fields of MD_Select_tv_Brands. Any
                        // exception from them is ignored, so the visibility swap still completes.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // Set after the animation calls, so the number block is shown even if those
                    // calls throw.
                    numbersLayout.setVisibility(View.VISIBLE);
                }else{
                    // Otherwise the arrow block comes back and the number block is hidden. The
                    // visibility changes happen before the animation calls here.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        // The fading arrow block starts its animation at once, while the number
                        // block only has its animation attached.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                    } catch (Exception e) {
                    }
                }
                break;
        }
    }
}
