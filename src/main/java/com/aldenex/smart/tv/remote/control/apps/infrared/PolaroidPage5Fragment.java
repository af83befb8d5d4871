/*
 * Implements one page of an infrared TV remote: it inflates a button layout, stores for each
 * remote key's view id an infrared pattern converted from a Pronto hex string, and on a tap sends
 * that pattern through the shared emitter helper and vibrates briefly. The fragment must be
 * created before any click arrives: onCreateView inflates the view once and calls bindViews, which
 * fills irCodes and registers this fragment as the click listener for every button, and then
 * irHelper is obtained. A tap runs onClick, then pressKey, then sendIrCode, which splits the
 * stored comma string into a carrier frequency and a duration array and passes both to
 * irHelper.transmit. The numpad button sends nothing and instead swaps which of two button layouts
 * is visible.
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
import java.util.List;

/**
 * One fragment acts as the click listener for every button, so onClick must branch on the clicked
 * view's id.
 */
public class PolaroidPage5Fragment extends Fragment implements View.OnClickListener {


    /**
     * Set from getActivity() on each onCreateView; sendIrCode and pressKey use it for toasts and
     * the vibrator service, so both need the fragment to be attached.
     */
    Context context;
    /**
     * Raw SparseArray keyed by a button's view id, holding the comma string built by parseIrCode;
     * the same id serves as the click id and as the lookup key.
     */
    SparseArray irCodes;
    /**
     * Obtained once in onCreateView after bindViews; sendIrCode calls hasIrEmitter and transmit on
     * it.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter irHelper;
    /**
     * Kept across onCreateView calls so the layout is inflated, the codes built and the listeners
     * set only the first time.
     */
    View rootView;
    /**
     * The numpad button toggles between these two layouts, so normally one is VISIBLE and the
     * other GONE.
     */
    RelativeLayout upDownLayout, numbersLayout;
    LinearLayout topLayout;
    /**
     * Shown by sendIrCode when the device reports no infrared emitter.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog unsupportedNotifier;
    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView channelListButton;
    ImageView indexButton;

    ImageView button1;
    ImageView button2;
    ImageView button3;
    ImageView button4;
    ImageView button5;
    ImageView button6;
    ImageView button7;
    ImageView button8;
    ImageView button9;
    ImageView button0;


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
     * Looks up every button, builds the id-to-pattern table and registers the listeners; it runs
     * only once because onCreateView calls it only while rootView is null.
     */
    private void bindViews() {
        // Built from getActivity() directly, since context may not yet be set when this runs.
        unsupportedNotifier = new com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
        button1 = rootView.findViewById(R.id.btn_one);
        button2 = rootView.findViewById(R.id.btn_two);
        button3 = rootView.findViewById(R.id.btn_three);
        button4 = rootView.findViewById(R.id.btn_four);
        button5 = rootView.findViewById(R.id.btn_five);
        button6 = rootView.findViewById(R.id.btn_six);
        button7 = rootView.findViewById(R.id.btn_seven);
        button8 = rootView.findViewById(R.id.btn_eight);
        button9 = rootView.findViewById(R.id.btn_nine);
        button0 = rootView.findViewById(R.id.btn_zero);
        // These three are containers, not keys; topLayout is hidden below and the other two are
        // toggled by the numpad button.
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


        // The top row of the shared layout is removed from this page; GONE also frees its space.
        topLayout.setVisibility(View.GONE);


        // Each entry is converted once here, so a tap only splits and parses decimal integers.
        // Keys must be the same ids that onClick forwards to pressKey, or no pattern is found.
        irCodes = new SparseArray<>();
        //POWER
        irCodes.put(R.id.power, parseIrCode(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
        //VOL DOWN
        irCodes.put(R.id.voldown, parseIrCode(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0055 0015 0E43"));
        //VOL UP
        irCodes.put(R.id.volup, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
        //CHANNEL UP
        irCodes.put(R.id.chanel_up, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
        //CHANNEL DOWN
        irCodes.put(R.id.chanel_down, parseIrCode(
                "0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
        //MUTE
        irCodes.put(R.id.mute, parseIrCode(
                "0000 006D 0022 0002 0155 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
        //AV
        irCodes.put(R.id.btn_av, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
        //CHANNEL LIST
        irCodes.put(R.id.chanel_list, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));
        //INDEX
        irCodes.put(R.id.index, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
        //NUM 1
        irCodes.put(R.id.btn_one, parseIrCode(
                "0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
        //NUM 2
        irCodes.put(R.id.btn_two, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
        //NUM 3
        irCodes.put(R.id.btn_three, parseIrCode(
                "0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E43"));
        //NUM 4
        irCodes.put(R.id.btn_four, parseIrCode(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
        //NUM 5
        irCodes.put(R.id.btn_five, parseIrCode(
                "0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
        //NUM 6
        irCodes.put(R.id.btn_six, parseIrCode(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0055 0015 0E43"));
        //NUM 7
        irCodes.put(R.id.btn_seven, parseIrCode(
                "0000 006D 0022 0002 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
        //NUM 8
        irCodes.put(R.id.btn_eight, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
        //NUM 9
        irCodes.put(R.id.btn_nine, parseIrCode(
                "0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
        //NUM 0
        irCodes.put(R.id.btn_zero, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));

        //RED BUTTON
        irCodes.put(R.id.r_buttton, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));
        //GREEN BUTTON
        irCodes.put(R.id.g_buttton, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
        //YELLOW BUTTON
        irCodes.put(R.id.y_buttton, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));
        //BLUE BUTTON
        irCodes.put(R.id.b_buttton, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
        //CURSOR UP
        irCodes.put(R.id.button_up, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E43"));
        //CURSOR LEFT
        irCodes.put(R.id.button_left, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
        //CURSOR RIGHT
        irCodes.put(R.id.button_right, parseIrCode(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
        //CURSOR DOWN
        irCodes.put(R.id.button_down, parseIrCode(
                "0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
        //CURSOR OK
        irCodes.put(R.id.button_ok, parseIrCode(
                "0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));
        //MENU
        irCodes.put(R.id.menu, parseIrCode(
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));



        // Listeners are added only after irCodes is complete, so no tap can look up a table still
        // being filled.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button0.setOnClickListener(this);

        upButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);


        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        // The numpad button gets the same listener but has no entry in irCodes; onClick handles it
        // separately instead of calling pressKey.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);


    }

    /**
     * Reads the stored string for the given view id and hands it to the emitter as a frequency
     * plus a duration pattern. Every failure inside is caught here and shown as a toast, so
     * pressKey's own catch does not see it.
     */
    private void sendIrCode(int buttonCode) {
        try {
            // Checked on every tap instead of once, so devices without an emitter show the
            // notifier dialog instead of transmitting.
            if (irHelper.hasIrEmitter()) {
                // The value was stored as a String by parseIrCode, so String.valueOf only turns
                // the raw SparseArray's Object back into text.
                String parsedCodes = String.valueOf(irCodes.get(buttonCode));
                if (parsedCodes != null) {
                    // parseIrCode leaves a trailing comma; String.split drops the trailing empty
                    // string, so the array holds only the frequency and the durations.
                    String[] codesArray = parsedCodes.split(",");
                    // Element 0 is the carrier frequency, so the pattern is one shorter than the
                    // split array.
                    int[] temp = new int[codesArray.length - 1];
                    for (int i = 0; i < temp.length; i++) {
                        // Shifted by one to skip the frequency. If parseIrCode failed and stored
                        // the raw space-separated hex, the array has one element, this loop does
                        // not run, and parsing element 0 below throws NumberFormatException, which
                        // ends in the toast.
                        temp[i] = Integer.parseInt(codesArray[i + 1]);
                    }
                    // ConsumerIrManager.transmit takes the carrier in hertz and alternating on/off
                    // durations in microseconds, beginning with an on period; the helper is given
                    // the values in that order. Example for power: frequency 38028 and a pattern
                    // starting 8866, 4446, 546, 546.
                    irHelper.transmit(Integer.parseInt(codesArray[0]), temp);
                }
            } else {
                // No transmission happens in this branch; the user sees only the dialog.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.show();
            }
        } catch (NullPointerException e) {
            // Both catch blocks show the same generic message, so a missing helper, a bad stored
            // string or a failed transmit all look alike to the user.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e1) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and sets up the page only when rootView is still null; later calls reuse the same
     * view with its listeners and codes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Refreshed on every call, even when the cached view is reused, so it follows the current
        // activity.
        context = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must run before any click, because it fills irCodes and sets the listeners that lead
            // to sendIrCode.
            bindViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned after bindViews; nothing in bindViews needs the helper, and taps can arrive
            // only after this method returns.
            irHelper = com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter.getInstance(context);

            StringBuilder stringBuilder = new StringBuilder();
            try {
                stringBuilder.append("ConsumerIrManager.hasIrEmitter()=").append(irHelper.hasIrEmitter());
                if (irHelper.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irHelper.getCarrierFrequencies();
                    int length = freqs.length;

                    for (int index = 0; index < length; ++index) {
                        ConsumerIrManager.CarrierFrequencyRange range = freqs[index];
                        stringBuilder.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e1) {
            }
        }

        // Returns the same view object on later calls, so its state (for example which of the two
        // layouts is shown) carries over.
        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,...";
    // on a parse failure the input is returned unchanged.
    protected String parseIrCode(String code) {
        // Starts as the input so that any failure during parsing returns the untouched string.
        String parsedCode = code;
        try {
            // Copied into an ArrayList because the list returned by Arrays.asList is fixed-size
            // and the remove and add calls below would throw.
            List<String> pieces = new ArrayList<String>(Arrays.asList(code.split(" ")));
            // Each remove(0) shifts the list, so these header steps depend on their order: the
            // first removes word 0, the next reads word 1, and the next two drop words 2 and 3.
            pieces.remove(0); //skip 1st
            // Parsed as hex: for "006D" this gives 109.
            int frequency = Integer.parseInt(pieces.remove(0), 16);
            // Words 2 and 3 are discarded; every remaining word is treated as one duration
            // regardless of their values.
            pieces.remove(0);
            pieces.remove(0);
            // Each remaining hex word becomes a decimal count times 26, for example "0015" = 21
            // gives 546, "0040" = 64 gives 1664 and "0155" = 341 gives 8866.
            for (int i = 0; i < pieces.size(); i++) {
                String fixedUp = pieces.get(i);
                pieces.set(i, Integer.toString(Integer.parseInt(fixedUp, 16) * 26));
            }
            // Inserted at the front so the frequency is element 0, as sendIrCode expects. For 109:
            // 109 × 0.241246 ≈ 26.2958, and 1000000 divided by that is 38028.9, cut to 38028 by
            // the int cast.
            pieces.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

            // Joined with a comma after every item, so the result always ends in a comma, for
            // example "38028,8866,4446,546,...,".
            parsedCode = "";
            for (String s : pieces) {
                parsedCode += s + ",";
            }
        } catch (Exception e) {

        }
        // If a hex word fails to parse, the list may already be half converted, but parsedCode
        // still holds the input because it is reassigned only after all conversion succeeds.
        return parsedCode;
    }


    /**
     * Sends the key's pattern and then vibrates. Nothing happens below KitKat, where
     * ConsumerIrManager is not available.
     */
    public void pressKey(int buttonCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // This catch rarely fires because sendIrCode catches its own exceptions; it keeps
                // the vibration below from being skipped.
                sendIrCode(buttonCode);
            } catch (Exception ignored) {

            }

            // The vibration runs whether or not a pattern was sent, so the user gets feedback for
            // every tap on a device running KitKat or later.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from Oreo; older versions use the deprecated
            // vibrate(long). Both give a 100 ms pulse.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }

    }


    /**
     * Every remote key passes its own view id on unchanged, so adding a key needs a matching case
     * here, an irCodes entry and a listener in bindViews.
     */
    @Override
    public void onClick(View view) {
        // A clicked view with an id matched by no case does nothing.
        switch (view.getId()) {
            case R.id.power:
                pressKey(R.id.power);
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
            case R.id.mute:
                pressKey(R.id.mute);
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

            // The only case that sends no infrared pattern; it switches between the arrow layout
            // and the number pad.
            case R.id.numpad_buttton:

                // isShown also requires every ancestor to be visible, so if the page itself is
                // hidden this takes the else branch and shows the arrow layout.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations are static fields of another class; the try keeps a
                        // failure there from stopping the toggle, because the visibility changes
                        // outside it still run.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    // Set after the animations, so the number pad becomes visible even if they
                    // threw.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Visibility is switched before the animations start, so the toggle does not
                    // depend on them.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }

                }
                break;
        }

    }
}
