/*
 * Turns a phone's infrared emitter into a keypad remote for one set-top box. On creation, the
 * fragment inflates a button layout. It converts a hex pattern for each IR key into a comma list
 * (carrier frequency first) and stores it in irCodes under that button's view id. A tap reaches
 * onClick, which passes the same view id to pressKey; pressKey calls sendIrCode to look the list
 * up and transmit it through InfraredEmitter, then vibrates briefly. Without an emitter an
 * AdDialog opens instead, and a failure while sending shows a toast. The numpad key sends nothing
 * and only swaps the arrow-key panel for the number panel.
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
 * The fragment is its own OnClickListener, so one onClick serves every key, and all of its state
 * is built inside onCreateView while rootView is still null.
 */
public class GoldMasterStb2000Fragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and then kept; while it is non-null, later onCreateView calls return it as-is
     * and neither rebuild the views nor refill irCodes.
     */
    View rootView;
    /**
     * Set to the hosting activity at the top of onCreateView; pressKey and sendIrCode use it for
     * the vibrator service and toasts.
     */
    Context context;
    LinearLayout topLayout;
    /**
     * Raw SparseArray keyed by button view id, holding the strings made by parseIrPattern, e.g.
     * "41451,260,260,". A key must equal the id onClick passes on, or that key's lookup in
     * sendIrCode finds nothing.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView after initViews returns; sendIrCode asks it both whether hardware
     * exists and to transmit.
     */
    InfraredEmitter irEmitter;

    ImageView powerButton, volDownButton, volUpButton, channelUpButton,
            channelDownButton, muteButton, avButton, channelListButton, indexButton, oneButton,
            twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton,
            zeroButton, upButton, leftButton, rightButton, downButton,
            okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * The arrow-key panel and the number panel share space; the numpad key shows one and hides the
     * other.
     */
    RelativeLayout buttonsUpDownLayout, numbersLayout;
    /**
     * Shown by sendIrCode when the device reports no infrared emitter.
     */
    AdDialog adDialog;

    /**
     * Needs rootView already inflated, since every lookup goes through it, and runs only from
     * onCreateView inside its rootView == null branch. Steps run in order: bind views, hide the
     * top layout, fill irCodes, then register listeners, so the table is complete before any
     * button can be tapped.
     */
    private void initViews() {
        adDialog = new AdDialog(getActivity());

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

        // Fetched only to be hidden just below; nothing else in this file uses it.
        topLayout = rootView.findViewById(R.id.top_layout);

        buttonsUpDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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


        // Hidden on every setup, whatever the layout file sets.
        topLayout.setVisibility(View.GONE);
        // A new table each time initViews runs, so no codes from a previously inflated view carry
        // over.
        irCodes = new SparseArray();


        // Each pattern is converted here, once at setup, so a tap only has to split the stored
        // string and parse decimal numbers. The key is the same R.id the matching button carries,
        // which is what pressKey later hands to sendIrCode.
        irCodes.put(R.id.voldown, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.volup, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.chanel_up, parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));
        irCodes.put(R.id.chanel_down, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.mute, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4C"));
        irCodes.put(R.id.btn_av, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.chanel_list, parseIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irCodes.put(R.id.index, parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));


        // Digit keys are stored the same way; each entry is looked up only through its own
        // button's id.
        irCodes.put(R.id.btn_one, parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_two, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.btn_three, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.btn_four, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.btn_five, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.btn_six, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.btn_seven, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.btn_eight, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.btn_nine, parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_zero, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));

        // Power and menu keys; the numpad button gets no entry because its click only toggles
        // panels.
        irCodes.put(R.id.power, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.menu, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));

        // Colour keys, keyed by the ids of the coloured buttons bound in this method.
        irCodes.put(R.id.r_buttton, parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C"));
        irCodes.put(R.id.g_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.y_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.b_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));


        // Arrow and OK keys, all sent by the same lookup as every other key.
        irCodes.put(R.id.button_up, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button_left, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button_right, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button_down, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button_ok, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));


        // Every bound button, the numpad included, routes its clicks to this fragment's onClick,
        // which picks the action by view id.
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
     * Turns the stored string for keyId back into numbers and sends it. Example: "41451,260,260,"
     * is split on commas into ["41451","260","260"], because String.split drops trailing empty
     * strings. arr[0] becomes the frequency and the remaining two values form the pattern array.
     */
    private void sendIrCode(int keyId) {

        try {
            // The hardware check is repeated on every send rather than cached from onCreateView.
            if (irEmitter.hasIrEmitter()) {
                // The value comes from the table filled in initViews for the same id.
                String s = String.valueOf(irCodes.get(keyId));
                if (s != null) {
                    String[] arr = s.split(",");
                    // One slot fewer than the pieces, because the first piece is the carrier
                    // frequency and not a duration.
                    int[] irSignal = new int[arr.length - 1];
                    for (int i = 0; i < irSignal.length; i++) {
                        // Offset by one so that irSignal[0] takes the first duration, skipping the
                        // frequency in arr[0].
                        irSignal[i] = Integer.parseInt(arr[i + 1]);
                    }
                    // Frequency and pattern are passed separately, matching how parseIrPattern put
                    // the frequency first.
                    irEmitter.transmit(Integer.parseInt(arr[0]), irSignal);
                }
            } else {
                // With no emitter, nothing is transmitted; the message is logged and the dialog is
                // offered instead.
                Log.e("LOG", "not supported options");
                adDialog.show();
            }
        } catch (NullPointerException e) {
            // Any NullPointerException raised during the send shows the same generic toast as the
            // branch below.
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Covers other failures, such as NumberFormatException when the stored string is a
            // pattern parseIrPattern returned unchanged; its spaces make the first comma piece
            // unparsable.
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Can be called again for the same fragment instance; the rootView check keeps setup to the
     * first call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the retained view is reused, so toasts and vibration
        // use the current activity.
        context = getActivity();
        if (rootView == null) {
            // Inflated without attaching to container, as the fragment framework adds the returned
            // view itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Runs before irEmitter is assigned, so the code table and listeners exist first.
            initViews();

            ConsumerIrManager mIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created from the same activity context; sendIrCode relies on this object for both
            // the hardware check and transmission.
            irEmitter = InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();

            // Errors while querying the emitter are swallowed, so onCreateView still returns the
            // inflated view.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }

        // Returns the same view instance on every call once it has been inflated.
        return rootView;
    }


    /**
     * Converts a space separated hex pattern into "frequency,duration,duration,..." form.
     * Returns the input unchanged if it cannot be parsed.
     */
    protected String parseIrPattern(String pattern) {

        // Kept as the fallback, so any exception before the rebuild below returns the pattern
        // untouched.
        String irCode = pattern;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
            // remove calls below would throw UnsupportedOperationException.
            List<String> s = new ArrayList<>(Arrays.asList(pattern.split(" ")));
            s.remove(0); //remove first which always 0000
            // Parsed as base 16; a header token of "0064" gives 100.
            int frequency = Integer.parseInt(s.remove(0), 16); //get carrier freq
            // The third and fourth tokens are dropped without being read, so the number of
            // durations that follows is not checked against them.
            s.remove(0);
            s.remove(0);
            for (int i = 0; i < s.size(); i++) {
                // Each duration is read as hex and multiplied by 26; "000A" becomes 10 * 26 = 260.
                String part = Integer.toString(Integer.parseInt(s.get(i), 16) * 26);
                s.set(i, part);
            }
            // With a carrier of 100: 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.46,
            // cut to 41451 by the int cast. A carrier of 0 divides by 0.0, which gives Infinity in
            // double arithmetic, and the cast turns that into Integer.MAX_VALUE.
            double d = 1000000 / (frequency * 0.241246);
            // Put at index 0 so sendIrCode can read the frequency as the first comma piece.
            s.add(0, Integer.toString((int) d));

            // Cleared only after every parse has succeeded; a failure earlier leaves irCode
            // holding the original pattern.
            irCode = "";
            for (String code : s) {
                // Appends a comma after each value, giving e.g. "41451,260,260,"; the trailing
                // empty piece disappears when sendIrCode splits the string.
                irCode = irCode + code + ",";
            }
        } catch (Exception e) {

        }
        // Returns either the converted list or, after any exception such as a non-hex token or too
        // few tokens, the input unchanged.
        return irCode;
    }

    /**
     * Sends the key and gives haptic feedback, but only on KitKat or later, the level where
     * ConsumerIrManager exists. On older releases a tap does nothing at all.
     */
    public void pressKey(int btn_id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Any exception escaping the send is ignored here, so the vibration below still
                // runs.
                sendIrCode(btn_id);

            } catch (Exception e) {

            }

            // Vibrates 100 ms after every tap that reaches this point, even when no emitter was
            // found and the dialog was shown instead.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Oreo onward, the vibration is built as a one-shot effect at the device's
                // default strength.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }else{
                // Older releases use the plain millisecond overload for the same 100 ms.
                vibrator.vibrate(100);
            }
        }

    }

    @Override
    public void onClick(View v) {

        // Each IR case passes its own view id on unchanged, so the key sent is decided by the
        // irCodes lookup. An id with no case here does nothing.
        switch (v.getId()) {
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;

            case R.id.volup:
                pressKey(R.id.volup);
                break;

            case R.id.power:
                pressKey(R.id.power);
                break;

            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;

            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;

            case R.id.mute:
                pressKey(R.id.mute);
                break;

            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;

            case R.id.btn_av:
                pressKey(R.id.btn_av);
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


            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;

            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;

            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;

            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;

            // The only case that sends no infrared; it swaps which of the two panels is visible.
            case R.id.numpad_buttton:
                // isShown is also false when an ancestor of the panel is hidden; in that case this
                // branch is skipped and the arrow panel is made visible.
                if (buttonsUpDownLayout.isShown()) {
                    // The arrow panel is hidden first and then given the fade-out, so the new
                    // visibility applies whether or not an animation runs.
                    buttonsUpDownLayout.setVisibility(View.GONE);
                    try {
                        // Both animations are static fields read from MD_Select_tv_Brands; if
                        // using them throws, the catch ignores it and the visibility changes still
                        // happen.
                        buttonsUpDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    // Set after the animation attempt so the number panel appears even when that
                    // attempt failed.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse swap: the arrow panel returns and the number panel is hidden before
                    // the fades are applied.
                    buttonsUpDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        // These fades are guarded like the first branch, so a failure here still
                        // leaves the panels swapped.
                        buttonsUpDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }

                }

                break;
        }


    }
}
