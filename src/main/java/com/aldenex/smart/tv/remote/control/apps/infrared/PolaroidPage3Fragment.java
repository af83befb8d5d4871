/*
 * Turns taps on a screen of image views into infrared remote-control signals sent through the
 * device's emitter. On the first view creation, bindViews looks up each button, converts each
 * Pronto hex string with buildIrSignal into "frequency,duration,..." text, stores it in irCodes
 * under the button's view id, and registers the fragment as click listener. A tap runs onClick,
 * then pressKey, then transmitCode, which parses the stored text back into an int array for
 * InfraredEmitter.transmit; pressKey then vibrates briefly. The numpad button instead swaps the
 * arrow-key layout for the number layout. The inflated view is cached in rootView, so binding
 * happens once per fragment instance.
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
 * Fragment for Haier TV remote
 */

public class PolaroidPage3Fragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned by bindViews through findViewById. Each id must exist in the inflated layout, or
     * findViewById returns null and the setOnClickListener call below throws.
     */
    ImageView power, volDown, volUp, channelUp, channelDown, mute, avButton, channelList;
    ImageView index, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine,
            btnZero;
    /**
     * numpadButton is the one button here with no stored infrared code; onClick handles it by
     * toggling layouts instead.
     */
    ImageView buttonUp, buttonLeft, buttonRight, buttonDown, buttonOk, menu, rButton, gButton,
            numpadButton, yButton, bButton;
    /**
     * Set from getActivity() on every onCreateView call. transmitCode's toasts and pressKey's
     * vibrator lookup read it, so both need a view to have been created first.
     */
    Context context;
    LinearLayout topLayout;
    /**
     * The numpad handler in onClick shows one of these two layouts and hides the other.
     */
    RelativeLayout upDownLayout, numbersLayout;

    /**
     * Cached inflated view; a non-null value makes onCreateView skip inflation and binding and
     * return this same view.
     */
    View rootView;


    /**
     * Created in onCreateView right after bindViews. If it is still null when transmitCode runs,
     * the NullPointerException is caught there and turned into the error toast.
     */
    InfraredEmitter transmitter;
    /**
     * Raw SparseArray keyed by R.id values, holding the strings produced by buildIrSignal.
     * transmitCode looks up the clicked view's id, so each key must equal the id of the button
     * that sends it.
     */
    SparseArray irCodes;
    /**
     * Shown by transmitCode instead of sending anything when the device reports no infrared
     * emitter.
     */
    AdDialog fallbackHelper;

    /**
     * Needs rootView to be inflated already and getActivity() to be available for the AdDialog
     * constructor; onCreateView calls it right after inflation.
     */
    private void bindViews() {

        fallbackHelper = new AdDialog(getActivity());

        power = rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volUp = rootView.findViewById(R.id.volup);
        channelUp = rootView.findViewById(R.id.chanel_up);
        channelDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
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
        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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
        // hiding unwanted layout
        topLayout.setVisibility(View.GONE);



        // Every entry is converted once here, at bind time, so clicks only split and parse the
        // decimal text. If a Pronto string cannot be parsed, buildIrSignal returns it unchanged;
        // that text later fails in transmitCode and shows the error toast. A repeated id in put
        // replaces the earlier code.
        irCodes = new SparseArray();

        // VOLUME DOWN BUTTON
        irCodes.put(R.id.voldown, buildIrSignal("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E3E"));
        // VOLUME UP BUTTON
        irCodes.put(R.id.volup, buildIrSignal("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E3E"));
        // CHANNEL UP
        irCodes.put(R.id.chanel_up, buildIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // CHANNEL DOWN
        irCodes.put(R.id.chanel_down, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // MUTE BUTTON
        irCodes.put(R.id.mute, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // AV button
        irCodes.put(R.id.btn_av, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // CHANNEL
        // LIST
        // BUTTON
        irCodes.put(R.id.chanel_list, buildIrSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));

        // index
        irCodes.put(R.id.index, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));

        // btnOne
        irCodes.put(R.id.btn_one, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // btnTwo
        irCodes.put(R.id.btn_two, buildIrSignal("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E3E"));
        // btnThree
        irCodes.put(R.id.btn_three, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // btnFour
        irCodes.put(R.id.btn_four, buildIrSignal("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E3E"));
        // btnFive
        irCodes.put(R.id.btn_five, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // btnSix
        irCodes.put(R.id.btn_six, buildIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // btnSeven
        irCodes.put(R.id.btn_seven, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // btnEight
        irCodes.put(R.id.btn_eight, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // btnNine
        irCodes.put(R.id.btn_nine, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // btnZero
        irCodes.put(R.id.btn_zero, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // POWER button
        irCodes.put(R.id.power, buildIrSignal("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E3E"));

        // menu button
        irCodes.put(R.id.menu, buildIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3F"));

        // R button
        irCodes.put(R.id.r_buttton, buildIrSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));

        // g button
        irCodes.put(R.id.g_buttton, buildIrSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));

        // y button
        irCodes.put(R.id.y_buttton, buildIrSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));

        // b button
        irCodes.put(R.id.b_buttton, buildIrSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));


        // Up button
        irCodes.put(R.id.button_up, buildIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));

        // Left button
        irCodes.put(R.id.button_left, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EA 0155 0055 0015 0E3E"));

        // Right button
        irCodes.put(R.id.button_right, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EA 0155 0055 0015 0E3E"));

        // DOWN button
        irCodes.put(R.id.button_down, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));

        // OK button
        irCodes.put(R.id.button_ok, buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3E"));
        // Listeners are attached only after every code is stored, so any click finds its entry.
        // All buttons share this fragment as listener, and onClick tells them apart by view id.
        power.setOnClickListener(this);

        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
        channelUp.setOnClickListener(this);
        channelDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        avButton.setOnClickListener(this);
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
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);

    }

    /**
     * Sends the code stored under a view id. It checks for an emitter, splits the stored text into
     * a carrier frequency and an on/off duration pattern, and hands both to the emitter. Every
     * failure ends in a toast rather than propagating to pressKey.
     */
    private void transmitCode(int code) {
        try {
            if (transmitter.hasIrEmitter()) {
                // stored form: "frequency,duration,duration,..."
                String blob = String.valueOf(irCodes.get(code));
                if (blob != null) {
                    // String.split drops trailing empty strings, so the comma that buildIrSignal
                    // leaves at the end adds no empty part. For example, "41451,260,520," gives
                    // parts 41451, 260 and 520, so the frequency is 41451 and the pattern is [260,
                    // 520].
                    String[] parts = blob.split(",");
                    int[] pattern = new int[parts.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        // parts[0] is skipped because it holds the frequency, so pattern index i
                        // reads parts[i + 1].
                        pattern[i] = Integer.parseInt(parts[i + 1]);
                    }
                    transmitter.transmit(Integer.parseInt(parts[0]), pattern);
                }
            } else {
                // With no emitter, nothing is sent: the condition is logged and the fallback
                // dialog is shown.
                Log.e("LOG", "not supported options");
                fallbackHelper.show();
            }
        } catch (NullPointerException exp) {
            // A NullPointerException (for example a null transmitter) and any other exception,
            // such as a NumberFormatException from text that is not a list of numbers, both lead
            // to the same long toast.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception exp) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view below is returned without rebinding.
        context = getActivity();
        // Inflation, binding and emitter setup run only while no view is cached; later calls reuse
        // the first view together with its listeners and stored codes.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            bindViews();

                ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
                // The emitter is created after bindViews. The order does not matter because it is
                // first used on a click, after this method has returned.
                transmitter = InfraredEmitter.create(context);
                StringBuilder logMsg = new StringBuilder();
                // Builds a diagnostic text of the emitter flag and each supported carrier range
                // written as "min/max : ". Any exception from these queries is swallowed, so view
                // creation still returns the layout.
                try {
                    logMsg.append("ConsumerIrManager.hasIrEmitter()=");
                    logMsg.append(transmitter.hasIrEmitter());
                    if (transmitter.hasIrEmitter()) {

                        android.hardware.ConsumerIrManager.CarrierFrequencyRange[] freqs = transmitter.getCarrierFrequencies();
                        for (android.hardware.ConsumerIrManager.CarrierFrequencyRange r : freqs) {
                            logMsg.append(r.getMinFrequency());
                            logMsg.append("/");
                            logMsg.append(r.getMaxFrequency());
                            logMsg.append(" : ");
                        }
                    }

                } catch (Exception e) {
                }
            }




        return rootView;
    }



    /**
     * Converts a space-separated Pronto hex string into "frequency,duration,duration,...," text.
     * The leading word and the two pair-count words are dropped, the carrier word becomes Hz, and
     * each remaining word is turned into a duration by a fixed factor of 26. Example: "0000 0064
     * 0001 0000 000A 0014" gives 0x64 = 100, and 1000000 / (100 × 0.241246) = 41451; then 0x0A =
     * 10 becomes 260 and 0x14 = 20 becomes 520, so the result is "41451,260,520,".
     */
    protected String buildIrSignal(String Pronto) {
        String countString = Pronto;
        try {
            // Words must be separated by single spaces, or an empty word fails the hex parse. The
            // copy into an ArrayList is needed because the list from Arrays.asList has a fixed
            // size and would reject the remove calls below.
            List<String> pronto = new ArrayList(Arrays.asList(Pronto.split(" ")));
            // Remove 0000
            pronto.remove(0);
            // Remove frequency and convert to decimal
            int frequency = Integer.parseInt(pronto.remove(0), 16);
            // Calculate frequency
            frequency = (int) (1000000L / (frequency * 0.241246));
            // Number of pairs
            pronto.remove(0);
            // Remove Intro seq count
            pronto.remove(0);
            // Now in format seq1On seq1Off seq2On seq2Off ... endOn endOff
            // Convert to Dec and scale by 26
            for (int i = 0; i < pronto.size(); i++) {
                // The pair counts were removed without being used, so every remaining word, intro
                // and repeat alike, is parsed as hex and multiplied by 26 in one flat on/off list.
                int newValue = (int) Integer.parseInt(pronto.get(i), 16);
                pronto.set(i, Integer.toString(newValue * 26));
            }
            // The frequency goes in at index 0 because transmitCode reads parts[0] as the carrier
            // frequency.
            pronto.add(0, Integer.toString(frequency));
            // All done
            countString = "";
            // Appends a comma after every value, including the last; transmitCode's split ignores
            // that trailing comma.
            for (String c : pronto) {
                countString += c + ",";
            }

        } catch (Exception e) {
        }

        // countString starts as the input and is cleared only after all parsing has succeeded, so
        // any exception returns the Pronto text unchanged.
        return countString;
    }

    /**
     * On devices below KitKat this does nothing at all, neither sending nor vibrating. Otherwise
     * it always vibrates after the transmit attempt, whether or not a signal went out, because
     * transmitCode handles its own errors.
     */
    public void pressKey(int code) {
        if (
                Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.KITKAT
                ) {
            try {
                transmitCode(code);
            } catch (Exception e) {
            }
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            // compatibility for Android versions above Oreo
            if (
                    Build.VERSION.SDK_INT
                            >= Build.VERSION_CODES.O
                    ) {
                // From Oreo on, the one-shot VibrationEffect at the default amplitude is used;
                // older versions fall back to vibrate(long) with the same 100 ms.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }

    }


    @Override
    public void onClick(View v) {

        // Each key case passes its own id to pressKey, so the lookup key always matches the tapped
        // view. Ids with no case fall to default and are ignored.
        switch (v.getId()) {

            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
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


            case R.id.menu:
                pressKey(R.id.menu);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);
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
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;

            case R.id.power:
                pressKey(R.id.power);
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
            // Swaps the navigation layout and the number layout instead of sending a code; irCodes
            // has no entry for this id.
            case R.id.numpad_buttton:
                // isShown is true only while the view and all its ancestors are visible and it is
                // attached, so it tells which of the two layouts is currently on screen.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // Exceptions from the shared animations are swallowed, so the visibility
                        // change below still happens if an animation call fails.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                    } catch (Exception e) {
                    }
                    // numbersLayout becomes visible after its animation is set, so the fade-in
                    // starts when it is next drawn.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse swap: arrows back on screen, numbers hidden, with the fade
                    // directions swapped.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;

            // Clicks from any other view are ignored.
            default:
                break;
        }


    }
}
