/*
 * Shows an infrared TV remote screen and sends fixed IR codes when its buttons are tapped. On
 * first view creation, initViews looks up the button views, converts one hard-coded Pronto hex
 * string per sending button into a "frequency,duration,..." string with convertProntoCode, stores
 * it in irCodes under that button's view ID, and registers the fragment as click listener;
 * onCreateView then creates the InfraredEmitter. A tap goes from onClick to sendWithVibration,
 * which calls sendIrCode to look up, parse and transmit the stored string, then vibrates. One
 * button sends nothing and swaps which of buttonsLayoutUpDown and numbersLayout is visible.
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
import android.view.View.OnClickListener;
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
 * Acts as its own click listener, so every button registered in initViews ends up in onClick and
 * is told apart only by its view ID.
 */
public class IrRemoteFragment3 extends Fragment implements OnClickListener {

    /**
     * Inflated once and kept across onCreateView calls, so the lookups, codes and emitter set up
     * with it are built only the first time.
     */
    View rootView;
    /**
     * Refreshed from getActivity() on every onCreateView and used for system services and toasts.
     */
    Context context;
    /**
     * Maps a button's view ID to the comma-separated string made by convertProntoCode; sendIrCode
     * reads it back with the same ID that onClick receives.
     */
    SparseArray irCodes;
    ImageView power, volDown, volUp, channelUp, channelDown, mute, avButton, channelList, indexButton, buttonOne,
            buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight, buttonNine,
            buttonZero, buttonUp, buttonLeft, buttonRight, buttonDown, buttonOk, menuButton;
    /**
     * numpadButton gets a listener but no entry in irCodes; onClick handles it as a layout toggle
     * instead of a send.
     */
    ImageView rButton, gButton, numpadButton, yButton, bButton;
    /**
     * Exactly one of these two is meant to be visible at a time; the numpad case in onClick swaps
     * them.
     */
    RelativeLayout buttonsLayoutUpDown, numbersLayout;

    /**
     * Created in onCreateView after initViews; sendIrCode asks it on every press whether an
     * emitter exists.
     */
    InfraredEmitter irEmitter;
    LinearLayout topLayout;
    /**
     * Shown by sendIrCode whenever the device reports no IR emitter.
     */
    AdDialog unsupportedHandler;


    /**
     * Must run after rootView is inflated, since every lookup goes through rootView.findViewById.
     */
    private void initViews() {
        unsupportedHandler = new AdDialog(getActivity());
        power = rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volUp = rootView.findViewById(R.id.volup);
        channelUp = rootView.findViewById(R.id.chanel_up);
        channelDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelList = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
        buttonOne = rootView.findViewById(R.id.btn_one);
        buttonTwo = rootView.findViewById(R.id.btn_two);
        buttonThree = rootView.findViewById(R.id.btn_three);
        buttonFour = rootView.findViewById(R.id.btn_four);
        buttonFive = rootView.findViewById(R.id.btn_five);
        buttonSix = rootView.findViewById(R.id.btn_six);
        buttonSeven = rootView.findViewById(R.id.btn_seven);
        buttonEight = rootView.findViewById(R.id.btn_eight);
        buttonNine = rootView.findViewById(R.id.btn_nine);
        buttonZero = rootView.findViewById(R.id.btn_zero);
        topLayout = rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);

        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);
        // The top layout is hidden from the start and nothing in this class shows it again.
        topLayout.setVisibility(View.GONE);

        // save the IR codes
        irCodes = new SparseArray<String>();


        // Each code is converted once here and stored as text, so a press only has to split and
        // parse it; a string that convertProntoCode cannot parse is stored unchanged and fails
        // later in sendIrCode with the error toast.
        irCodes.put(R.id.voldown, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));
        irCodes.put(R.id.volup, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E47"));
        irCodes.put(R.id.chanel_up, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));
        irCodes.put(R.id.chanel_down, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        irCodes.put(R.id.mute, convertProntoCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_av, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        // This header differs from the others (second word 006C, count words 0000 and 0022), so
        // its frequency comes out different; convertProntoCode keeps all burst words either way
        // because it discards both count words.
        irCodes.put(R.id.chanel_list, convertProntoCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E48"));
        irCodes.put(R.id.btn_one, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E48"));
        irCodes.put(R.id.btn_two, convertProntoCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_three, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_four, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));
        irCodes.put(R.id.btn_five, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_six, convertProntoCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_seven, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_eight, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E48"));
        irCodes.put(R.id.btn_nine, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_zero, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        irCodes.put(R.id.power, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));
        irCodes.put(R.id.menu, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        irCodes.put(R.id.r_buttton, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));
        irCodes.put(R.id.g_buttton, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E47"));
        irCodes.put(R.id.y_buttton, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
        irCodes.put(R.id.b_buttton, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E47"));

        // The direction and OK keys use the same header as most codes above, so all give the same
        // frequency after conversion.
        irCodes.put(R.id.button_up, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));
        irCodes.put(R.id.button_left, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0624 0155 0055 0015 0E48"));
        irCodes.put(R.id.button_right, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
        irCodes.put(R.id.button_down, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0624 0155 0055 0015 0E48"));
        irCodes.put(R.id.button_ok, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));

        // Every field looked up above is registered here, including numpadButton; a new button
        // needs a findViewById, an irCodes entry, a listener here and a case in onClick.
        power.setOnClickListener(this);
        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
        channelUp.setOnClickListener(this);
        channelDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelList.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        buttonThree.setOnClickListener(this);
        buttonFour.setOnClickListener(this);
        buttonFive.setOnClickListener(this);
        buttonSix.setOnClickListener(this);
        buttonSeven.setOnClickListener(this);
        buttonEight.setOnClickListener(this);
        buttonNine.setOnClickListener(this);
        buttonZero.setOnClickListener(this);
        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }

    /**
     * Sends IR code
     * @param id Resource ID
     */
    private void sendIrCode(int id) {
        // Any exception below, including a parse failure or a null emitter, ends in the same error
        // toast rather than leaving the method.
        try {
            // Checked on each press, so a device without an emitter gets the unsupported dialog
            // instead of a transmit attempt.
            if (irEmitter.hasIrEmitter()) {
                // The stored value is raw Object in the untyped SparseArray, so it is turned back
                // into a String before splitting.
                String irCode = String.valueOf(irCodes.get(id));
                if (irCode != null) {
                    // convertProntoCode ends every result with a comma, but String.split drops
                    // trailing empty strings, so no empty element reaches parseInt.
                    String[] arr = irCode.split(",");
                    // The first element is the frequency, so a code with N duration numbers gives
                    // an array of N+1 and a pattern of N; for "38028,8866,4446," the pattern is
                    // {8866, 4446}.
                    int[] pattern = new int[arr.length - 1];
                    for (int i = 0; i < pattern.length; i++) pattern[i] = Integer.parseInt(arr[i + 1]);
                    // Passes the first number as the frequency argument and the rest as the
                    // pattern to the emitter.
                    irEmitter.transmit(Integer.parseInt(arr[0]), pattern);
                }
            } else {
                // Logged and shown instead of sending; nothing is transmitted on this path.
                Log.e("LOG", "not supported options");
                unsupportedHandler.show();
            }
        } catch (NullPointerException exc) {
            // Raised for example when irEmitter or context is null; the user sees the same generic
            // message as for any other failure.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Covers parse failures such as NumberFormatException from a code that
            // convertProntoCode returned unchanged.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the remote view on the first call and returns the cached view on later ones.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the null check so sendIrCode and sendWithVibration use the current activity
        // even when the cached view is returned.
        context = getActivity();
        // Skipping this block on later calls avoids re-inflating and rebuilding the irCodes table
        // and listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Runs before the emitter exists; that is enough because no click can arrive until
            // this method has returned.
            initViews();
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);


            // Must be assigned here, since sendIrCode calls hasIrEmitter on it without checking
            // for null itself and relies on its own catch.
            irEmitter = InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();
            boolean mHasIREmitter;
            // Querying the emitter may throw on some devices; the exception is ignored so the view
            // is still returned.
            try {
                mHasIREmitter = irEmitter.hasIrEmitter();
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(mHasIREmitter);
                if (mHasIREmitter) {
                    // Appends each supported carrier range as "min/max : " only when an emitter
                    // was reported.
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // The same instance is returned every time after the first inflation.
        return rootView;
    }

    /**
     * Converts a Pronto hex code into "frequency,duration,duration,..." form.
     * Returns the input unchanged if it cannot be parsed.
     */
    protected String convertProntoCode(String code) {

        List<String> intarr;
        int period;
        // Starts as the input so that any failure below returns the original hex string instead of
        // a partial result.
        String result = code;

        try {
            // Splits on single spaces only; a doubled space gives an empty word, parseInt throws,
            // and the input comes back unchanged.
            intarr = new ArrayList<String>(Arrays.asList(code.split(" ")));
            // The first Pronto word is discarded without being checked, so any value there is
            // accepted.
            intarr.remove(0);
            // The second word, parsed as hex, drives the frequency; for "006D" the period is 109.
            // A list with fewer than four words makes a remove throw, caught below.
            period = Integer.parseInt(intarr.remove(0), 16);
            // The next two words are the once and repeat pair counts; dropping both means every
            // remaining word is converted, with no split between the two sequences.
            intarr.remove(0);
            intarr.remove(0);
            // Each duration word is scaled by a fixed 26 whatever the period was: "0015" is 21,
            // giving 546, and "00AB" is 171, giving 4446.
            for (int i = 0; i < intarr.size(); i++)
                intarr.set(i, Integer.toString(Integer.parseInt(intarr.get(i), 16) * 26));
            // The frequency goes in front of the durations: 109 * 0.241246 = 26.2958..., and
            // 1000000 / 26.2958 is about 38028.9, truncated by the cast to 38028. A period of 0
            // gives a double division by zero, not an exception, and the cast yields
            // Integer.MAX_VALUE.
            intarr.add(0, Integer.toString((int) (1000000 / (period * 0.241246))));
            // Cleared only after all parsing succeeded, so an exception above still leaves the
            // original input in result.
            result = "";
            for (java.lang.String s : intarr) {
                // Every element, the last included, is followed by a comma, giving for example
                // "38028,8866,4446,...,"; sendIrCode depends on split dropping that final empty
                // piece.
                result += s + ",";
            }
        } catch (Exception e) {
        }

        // Either the converted string or the exact input; callers cannot tell the two apart except
        // by trying to parse it.
        return result;
    }

    /**
     * Sends the code stored under FbtnID, then vibrates for 100 ms whether or not the send worked.
     */
    public void sendWithVibration(int FbtnID) {
        // Below KitKat, where ConsumerIrManager first appeared, a press neither sends nor
        // vibrates.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // sendIrCode already catches its own exceptions, so this catch only matters for errors
            // that escape it.
            try {
                sendIrCode(FbtnID);
            } catch (Exception e) {
            }

            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from Android O; older versions use the deprecated
            // millisecond overload with the same 100 ms length.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }


    /**
     * Routes a tap by view ID: sending buttons go to sendWithVibration with the ID they matched,
     * which is also their key in irCodes.
     */
    @Override
    public void onClick(View arg0) {
        // The cases compare R.id values, which must be compile-time constants; in a library module
        // where they are not final this switch would not compile.
        switch (arg0.getId()) {
            // Each sending case passes the matched ID unchanged, so a case and its irCodes entry
            // must use the same resource ID or the press ends in the error toast.
            case R.id.power:
                sendWithVibration(R.id.power);
                break;
            case R.id.voldown:
                sendWithVibration(R.id.voldown);
                break;
            case R.id.volup:
                sendWithVibration(R.id.volup);
                break;
            case R.id.chanel_up:
                sendWithVibration(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendWithVibration(R.id.chanel_down);
                break;
            case R.id.mute:
                sendWithVibration(R.id.mute);
                break;
            case R.id.btn_av:
                sendWithVibration(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendWithVibration(R.id.chanel_list);
                break;
            case R.id.index:
                sendWithVibration(R.id.index);
                break;
            case R.id.btn_one:
                sendWithVibration(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendWithVibration(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendWithVibration(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendWithVibration(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendWithVibration(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendWithVibration(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendWithVibration(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendWithVibration(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendWithVibration(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendWithVibration(R.id.btn_zero);
                break;
            case R.id.button_up:
                sendWithVibration(R.id.button_up);
                break;
            case R.id.button_left:
                sendWithVibration(R.id.button_left);
                break;
            case R.id.button_right:
                sendWithVibration(R.id.button_right);
                break;
            case R.id.button_down:
                sendWithVibration(R.id.button_down);
                break;
            case R.id.button_ok:
                sendWithVibration(R.id.button_ok);
                break;
            case R.id.menu:
                sendWithVibration(R.id.menu);
                break;
            case R.id.r_buttton:
                sendWithVibration(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendWithVibration(R.id.g_buttton);
                break;
            // The only case that sends no IR and does not vibrate; it swaps the visibility of the
            // two button layouts.
            case R.id.numpad_buttton:
                // isShown is true only if the layout and all its ancestors are visible, so it
                // decides which way the swap goes.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // Animations come from static fields of MD_Select_tv_Brands; any exception
                    // here is ignored so the swap still completes.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ex) {
                    }
                    // Set after the animation attempt so the numbers layout ends up visible even
                    // if the animation code threw.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse swap sets both visibilities before any animation, so a failed
                    // animation cannot leave both layouts hidden.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception exception) {

                    }
                }

                break;
            case R.id.y_buttton:
                sendWithVibration(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendWithVibration(R.id.b_buttton);
                break;
            // Views with no case here, such as one given a listener but no ID case, are ignored
            // silently.
            default:
                break;
        }
    }

}
