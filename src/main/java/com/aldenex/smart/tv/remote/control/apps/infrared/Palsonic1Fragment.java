/*
 * Drives an infrared TV remote screen. On the first view creation it binds the button images and
 * converts a table of Pronto hex strings into comma-separated "frequency,duration,..." text keyed
 * by view id. It also registers itself as the click listener for each button. A key click looks up
 * that id's text, splits it into a carrier frequency and an int pattern, and hands both to
 * InfraredEmitter, then vibrates briefly. The numpad button instead swaps which of two button
 * layouts is visible. The cached rootView, the irCodes table and irTransmitter are shared state
 * that onCreateView sets up before any click can arrive.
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

/**
 * A fragment that acts as its own click listener, so every button routes through onClick. Its
 * views and code table are built once per instance, because rootView is cached across onCreateView
 * calls.
 */
public class Palsonic1Fragment extends Fragment implements View.OnClickListener {


    /**
     * Set from getActivity() on every onCreateView call. It is used for toasts and for the
     * vibrator service.
     */
    Context context;
    /**
     * A dialog created in bindViews and shown by sendIrCode when the device reports no IR emitter.
     */
    AdDialog irNotifier;
    /**
     * Created in onCreateView only after bindViews has run. Clicks reach sendIrCode only once the
     * view exists, so it is already assigned by then.
     */
    InfraredEmitter irTransmitter;
    /**
     * A raw SparseArray keyed by view id. Each value is the String built by buildIrPattern, which
     * sendIrCode reads back through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Inflated once and reused. While it is non-null, later onCreateView calls skip inflation,
     * binding and emitter creation.
     */
    View rootView;
    LinearLayout topLayout;
    /**
     * Holds the navigation buttons. The numpad button toggles it against numbersLayout, so exactly
     * one of the two is shown after each toggle.
     */
    RelativeLayout upDownLayout;
    RelativeLayout numbersLayout;

    ImageView power;
    ImageView voldown;
    ImageView volup;
    ImageView chanelUp;
    ImageView chanelDown;
    ImageView btnMute;
    ImageView btnAv;
    ImageView chanelList;
    ImageView btnIndex;

    ImageView btnOne;
    ImageView btnTwo;
    ImageView btnThree;
    ImageView btnFour;
    ImageView btnFive;
    ImageView btnSix;
    ImageView btnSeven;
    ImageView btnEight;
    ImageView btnNine;
    ImageView btnZero;
    ImageView buttonUp;
    ImageView buttonLeft;
    ImageView buttonRight;
    ImageView buttonDown;
    ImageView buttonOk;
    ImageView btnMenu;
    ImageView rButtton;
    ImageView gButtton;
    ImageView numpadButtton;
    ImageView yButtton;
    ImageView bButtton;


    /**
     * Must run after rootView is inflated, since every lookup below goes through it. It creates
     * the notifier, fills irCodes and attaches the listeners. If any id were missing from the
     * layout, the later setOnClickListener calls would throw a NullPointerException.
     */
    private void bindViews() {


        // Uses getActivity() rather than the context field. This still works because onCreateView
        // assigns context before calling this method anyway.
        irNotifier = new AdDialog(getActivity());

        power = rootView.findViewById(R.id.power);
        voldown = rootView.findViewById(R.id.voldown);
        volup = rootView.findViewById(R.id.volup);
        chanelUp = rootView.findViewById(R.id.chanel_up);
        chanelDown = rootView.findViewById(R.id.chanel_down);
        btnMute = rootView.findViewById(R.id.mute);
        btnAv = rootView.findViewById(R.id.btn_av);
        chanelList = rootView.findViewById(R.id.chanel_list);
        btnIndex = rootView.findViewById(R.id.index);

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
        btnMenu = rootView.findViewById(R.id.menu);
        rButtton = rootView.findViewById(R.id.r_buttton);
        gButtton = rootView.findViewById(R.id.g_buttton);
        numpadButtton = rootView.findViewById(R.id.numpad_buttton);
        yButtton = rootView.findViewById(R.id.y_buttton);
        bButtton = rootView.findViewById(R.id.b_buttton);
        // The top layout is hidden unconditionally, so this screen never shows it.
        topLayout.setVisibility(View.GONE);


        // Every listened button except numpad_buttton gets an entry below. onClick only sends
        // codes for ids that appear here. Each string is converted eagerly, once per view
        // creation, so clicks only split and parse the ready-made text.
        irCodes = new SparseArray();

        irCodes.put(R.id.voldown, buildIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        irCodes.put(R.id.volup, buildIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 066F 0154 0055 0016 066F"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0673 0155 0055 0016 0673"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0154 0055 0016 066D"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 066E 0154 0055 0016 0E32"));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.index, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 066F 0154 0055 0016 066F"));
        irCodes.put(R.id.btn_one, buildIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0156 0054 0016 0672"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066E 0154 0055 0015 0E32"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066F 0155 0055 0015 066F"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0155 0055 0016 066D"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0155 0055 0016 066D"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066F 0154 0055 0016 066F"));
        irCodes.put(R.id.power, buildIrPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        irCodes.put(R.id.menu, buildIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0671 0155 0055 0015 0E3A"));

        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0670 0155 0055 0015 0670"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 066F 0155 0055 0015 066F"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 066F 0155 0055 0015 066F"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066E 0155 0055 0016 066E"));

        irCodes.put(R.id.button_up, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 066E 0154 0055 0016 066E"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 066D 0155 0055 0015 066D"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0670 0154 0055 0015 0E36"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0671 0155 0055 0015 0671"));

        // Listeners are attached only after irCodes is filled, so no click can find the table
        // empty.
        power.setOnClickListener(this);
        voldown.setOnClickListener(this);
        volup.setOnClickListener(this);
        chanelUp.setOnClickListener(this);
        chanelDown.setOnClickListener(this);
        btnMute.setOnClickListener(this);
        btnAv.setOnClickListener(this);
        chanelList.setOnClickListener(this);
        btnIndex.setOnClickListener(this);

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
        btnMenu.setOnClickListener(this);
        rButtton.setOnClickListener(this);
        gButtton.setOnClickListener(this);
        // The numpad button has a listener but no IR code. onClick treats it as a layout toggle
        // instead of a key.
        numpadButtton.setOnClickListener(this);
        yButtton.setOnClickListener(this);
        bButtton.setOnClickListener(this);


    }


    /**
     * Sends the code for one view id. The stored text has the form "carrier,d1,d2,...". For
     * example, "41451,260,520," splits into three parts, because String.split drops the trailing
     * empty piece. That yields the pattern [260, 520] and the call transmit(41451, [260, 520]).
     * Any parse or transmit exception ends in the same toast, so a failure is never thrown back to
     * pressKey.
     */
    private void sendIrCode(int id) {

        try {
            // With no emitter, nothing is parsed or sent. The error is logged and the notifier
            // dialog is shown instead.
            if (irTransmitter.hasIrEmitter()) {

                String irCode = String.valueOf(irCodes.get(id));

                if (irCode != null) {
                    String irCodeParts[] = irCode.split(",");

                    // Part 0 is the carrier frequency, so the pattern gets one slot fewer than the
                    // number of parts.
                    int irCodePatern[] = new int[irCodeParts.length - 1];

                    // x indexes the pattern and i indexes the parts, with i always one ahead of x
                    // to skip the frequency.
                    for (int x = 0, i = 1; i < irCodeParts.length; x++, i++) {
                        irCodePatern[x] = Integer.parseInt(irCodeParts[i]);
                    }//for

                    // If buildIrPattern fell back to returning its space-separated input, there is
                    // no comma to split on. Part 0 is then the whole string, parseInt throws
                    // NumberFormatException, and the generic catch below shows the toast.
                    irTransmitter.transmit(Integer.parseInt(irCodeParts[0]), irCodePatern);


                }//if
            }//if
            else {

                Log.e("LOG", "not supported options");
                irNotifier.show();


            }
        } catch (NullPointerException e) {
            // Both handlers show the same localized message. getResources() needs the fragment to
            // be attached, which holds while its views are receiving clicks.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Refreshed on every call, even when the cached rootView is returned, so context follows
        // the current host activity.
        context = getActivity();
        // Inflation, binding and emitter creation happen only on the first call. Later calls
        // return the same view with its listeners and code table already in place.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Runs before irTransmitter is assigned. This is fine because nothing in bindViews
            // touches the emitter.
            bindViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Failures while querying the emitter in the block below are swallowed. A device
            // without IR support is therefore reported only when a key is pressed, via sendIrCode.
            irTransmitter = InfraredEmitter.create(context);

            StringBuilder sb;

            try {
                sb = new StringBuilder();
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter
                            .getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency()).append('/')
                                .append(range.getMaxFrequency()).append(" : ");
                    }// for
                }// if



            } catch (Exception e) {


            }
        }//if

        // Passing attachToRoot=false above leaves attaching the returned view to the fragment
        // machinery.
        return rootView;

    }//on Create View


    // Turns a Pronto hex code into "frequency,duration,duration,..." text; on a parse error the input comes back.
    protected String buildIrPattern(String result) {
        // Pre-set to the input, so any exception before the rebuild returns the original hex text
        // unchanged.
        String code = result;
        try {
            // The words are split on single spaces into a mutable list, because the header words
            // are removed in place. For example, "0000 0064 0001 0000 000A 0014" becomes six
            // entries.
            ArrayList<String> remoteCodes = new ArrayList<>(Arrays.asList(result.split(" ")));
            // Drops the first header word without reading it.
            remoteCodes.remove(0);
            // The second word is read as hex and removed. In the example, "0064" gives a frequency
            // of 100.
            int frequency = Integer.parseInt(remoteCodes.remove(0), 16);
            // The third and fourth words are discarded, so the counts they hold are never checked
            // against the number of durations that follow.
            remoteCodes.remove(0);
            remoteCodes.remove(0);
            // Each remaining word is parsed as hex and multiplied by 26. In the example, "000A"
            // becomes 260 and "0014" becomes 520.
            for (int i = 0; i < remoteCodes.size(); i++) {
                remoteCodes.set(i, Integer.toString(Integer.parseInt(remoteCodes.get(i), 16) * 26));
            }
            // The carrier is 1000000 / (frequency * 0.241246), truncated to int and put at index
            // 0. For frequency 100 this is 1000000 / 24.1246 ≈ 41451. A frequency word of 0000
            // gives a double infinity, which the int cast clamps to Integer.MAX_VALUE instead of
            // throwing.
            remoteCodes.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
            // From here on nothing can throw, so the result is always the full rebuilt list. For
            // the example it is "41451,260,520,".
            code = "";
            Iterator<String> it = remoteCodes.iterator();
            while (it.hasNext()) {
                // Every value, including the last, is followed by a comma. sendIrCode's split
                // discards the resulting empty tail.
                code += it.next() + ",";
            }//while
            return code;
        } catch (Exception e) {
            return code;

        }//Catch end


    }

    /**
     * Called by onClick with the view id, which doubles as the irCodes key. Below KitKat nothing
     * happens at all: no send and no vibration.
     */
    public void pressKey(int keyCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches its own exceptions, so this handler is a second net.
                // The vibration below runs whether or not the code was sent.
                sendIrCode(keyCode);
            } catch (Exception e) {
            }//Catch end
            // Gives a 100 ms buzz as press feedback on every call, even when no emitter exists and
            // the dialog was shown.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, a one-shot VibrationEffect at the default amplitude replaces
                // the deprecated duration-only call used in the else branch.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated but working on previous version
                v.vibrate(100);
            }
        }

    }//pressKey()


    @Override
    public void onClick(View v) {
        // A switch on R.id values compiles only while those ids are compile-time constants. Each
        // key case passes its own id unchanged, so adding a key needs both an irCodes entry and a
        // case here.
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
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;

            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;

            case R.id.btn_av:
                pressKey(R.id.btn_av);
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
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;

            case R.id.button_left:
                pressKey(R.id.button_left);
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

            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.menu:
                pressKey(R.id.menu);
                break;

            // Toggles between the navigation and number layouts. The current state is read from
            // upDownLayout.isShown(), which is also false if an ancestor view is hidden.
            case R.id.numpad_buttton:

                // Navigation is visible, so it is hidden and the numbers are shown. The fade
                // animations come from static fields on MD_Select_tv_Brands.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // Any exception from the animations is ignored. The visibility change still
                    // happens after this block, so only the fade is lost.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse case shows navigation and hides the numbers. Here the
                    // visibilities are set before the animations are started.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }
                }

                // Clicks from views not listed above fall through the switch and do nothing.
                break;

        }//switch
    }
}//Fragment
