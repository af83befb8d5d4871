/*
 * An infrared remote-control screen: on first view creation it looks up the button views, converts
 * one hex code string per button into a "frequency,duration,..." text form and stores it under
 * that button's view id. A tap goes from onClick to onIrButtonPressed, which calls sendIrCode to
 * split the stored text into a carrier frequency and an int pattern and hand them to
 * InfraredEmitter, then vibrates briefly. The numpad button sends nothing; it swaps the visible
 * panel between the up/down layout and the numbers layout. The inflated view, the code table and
 * the emitter are all created once per fragment instance, and irTransmitter is only assigned after
 * initViews has run.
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
 * The fragment is the click listener for every button wired in initViews, so all presses arrive at
 * the single onClick switch below.
 */
public class NextSatelliteTab1 extends Fragment implements View.OnClickListener {
    /**
     * Kept after the first inflation so that later onCreateView calls return the same tree and
     * skip initViews, which avoids rebuilding the code table and registering the listeners again.
     */
    View rootView;
    /**
     * Reassigned from getActivity on every onCreateView; toasts and the vibrator lookup depend on
     * it, so it is null until the view has been created at least once.
     */
    Context context;
    /**
     * Raw SparseArray keyed by view id; every value put into it is the String returned by
     * parseIrCode, and sendIrCode reads it back through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after initViews, on the first inflation only; if sendIrCode runs
     * while it is still null, the call lands in the NullPointerException handler and shows the
     * error toast.
     */
    InfraredEmitter irTransmitter;

    ImageView powerButton, volDownButton, volUpButton, chUpButton, chDownButton, muteButton, avButton, chListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton,
            zeroButton, upButton, leftButton, rightButton, downButton, okButton, menuButton,
            rButton, gButton, numpadButton, yButton, bButton;
    /**
     * The two panels that the numpad button swaps; only one of them is meant to be visible at a
     * time.
     */
    RelativeLayout upDownLayout, numbersLayout;

    LinearLayout topLayout;

    /**
     * Shown by sendIrCode whenever the emitter reports that the device has no IR hardware.
     */
    AdDialog unsupportedNotifier;

    /**
     * Needs rootView to be inflated already, because every lookup goes through it; an id missing
     * from the layout would leave its field null, and the listener registration at the end would
     * then throw.
     */
    private void initViews() {
        unsupportedNotifier = new AdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chUpButton = rootView.findViewById(R.id.chanel_up);
        chDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        chListButton = rootView.findViewById(R.id.chanel_list);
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
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);
        // Hidden right after the lookup, and nothing else in this fragment makes it visible again.
        topLayout.setVisibility(View.GONE);

        // Each code is converted once here, so a press only has to split the stored text. The keys
        // are the same view ids that onClick forwards; numpad_buttton has no entry because onClick
        // never sends it.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));

        irCodes.put(R.id.volup,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4D"));

        irCodes.put(R.id.chanel_up,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));

        irCodes.put(R.id.chanel_down,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));

        irCodes.put(R.id.mute,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));

        irCodes.put(R.id.btn_av,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.chanel_list,
                parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));

        irCodes.put(R.id.index,
                parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));

        irCodes.put(R.id.btn_one,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));

        irCodes.put(R.id.btn_two,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4E"));

        irCodes.put(R.id.btn_three,
                parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4D"));

        irCodes.put(R.id.btn_four,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));

        irCodes.put(R.id.btn_five,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));

        irCodes.put(R.id.btn_six,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));

        irCodes.put(R.id.btn_seven,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));

        irCodes.put(R.id.btn_eight,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4E"));

        irCodes.put(R.id.btn_nine,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));

        irCodes.put(R.id.btn_zero,
                parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));

        irCodes.put(R.id.power,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));

        irCodes.put(R.id.menu,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));

        irCodes.put(R.id.r_buttton,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));

        irCodes.put(R.id.g_buttton,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));

        irCodes.put(R.id.y_buttton,
                parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0628 0156 0055 0015 0E4D"));

        irCodes.put(R.id.b_buttton,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4D"));

        irCodes.put(R.id.button_up,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));

        irCodes.put(R.id.button_left,
                parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));

        irCodes.put(R.id.button_right,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));

        irCodes.put(R.id.button_down,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));

        irCodes.put(R.id.button_ok,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));

        // All thirty buttons share this fragment as their listener, including numpad, which
        // onClick handles separately.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        chUpButton.setOnClickListener(this);
        chDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        chListButton.setOnClickListener(this);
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
     * Gets its result from the stored text, for example "38028,8892,4446,546,...," (the first
     * number is the frequency, the rest are the pattern). String.split drops the trailing empty
     * piece left by the final comma, so tokens[0] is the frequency and tokens[1..] become the
     * pattern.
     */
    private void sendIrCode(int id) {
        try {
            // The emitter is checked before the table is read, so on devices without IR the
            // notifier is shown even for ids that have no code.
            if (irTransmitter.hasIrEmitter()) {
                String irCodesString = String.valueOf(irCodes.get(id));
                if (irCodesString != null) { // a missing code becomes "null" and fails to parse below
                    String[] tokens = irCodesString.split(",");

                    // One slot fewer than the token count, because the first token is the
                    // frequency. If parseIrCode had failed and stored its raw input, there is only
                    // one token, so the pattern is empty and the parse at 216 throws.
                    int[] pattern = new int[tokens.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(tokens[i + 1]);
                    }

                    // The frequency is parsed after the pattern; a bad number in either place ends
                    // up in the generic handler, and transmit is not reached.
                    int frequency = Integer.parseInt(tokens[0]);
                    irTransmitter.transmit(frequency, pattern);
                }
            } else {
                // Logs and shows the dialog instead of a toast, so the user sees a different
                // message when the hardware is missing than when the code is bad.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.show();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Taken before the null check so that a recreated view uses the current activity for
        // toasts and services even when rootView is reused.
        context = getActivity();

        // Inflation, view setup and emitter creation happen only on the first call; later calls
        // reuse rootView as it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();


            ConsumerIrManager irManager;
            irManager = (ConsumerIrManager) (context).getSystemService(
                    Context.CONSUMER_IR_SERVICE);
            // Assigned here rather than in initViews, so the code table and listeners exist before
            // the emitter does; taps cannot happen until the view is returned, so the emitter is
            // set by the time sendIrCode runs.
            irTransmitter = InfraredEmitter.create(context);
            StringBuilder buffer = new StringBuilder();

            // Builds a text summary of emitter presence and each supported carrier range as
            // min/max pairs; any exception from these queries is swallowed so the view is still
            // returned.
            try {
                buffer.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] availableFreqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange freq : availableFreqs) {
                        buffer.append(freq.getMinFrequency())
                                .append("/")
                                .append(freq.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception ignored) {

            }

        }

        // The same instance is returned on every call after the first, because rootView is cached.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String parseIrCode(String irCodes) {
        // Starts as the input so that any exception leaves the original string unchanged as the
        // result; a null input makes split throw, and null comes back.
        String data = irCodes;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // the remove calls below would throw on it.
            List<String> inputCode = new ArrayList<String>(Arrays.asList(irCodes.split(" ")));

            // The header handling is positional: the first word is discarded, the second is parsed
            // as hex for the frequency, and the third and fourth are discarded. Every word after
            // that is treated as a duration.
            inputCode.remove(0);
            int calculatedFreq = Integer.parseInt(inputCode.remove(0), 16);
            inputCode.remove(0);
            inputCode.remove(0);

            for (int i = 0; i < inputCode.size(); i++) {
                // Each remaining hex word is multiplied by 26 and replaced in place with its
                // decimal form; for example, "0015" is 21, giving 546, and "0040" is 64, giving
                // 1664.
                int cellValue = Integer.parseInt(inputCode.get(i), 16) * 26;
                inputCode.set(i, Integer.toString(cellValue));
            }

            // Example with "006D": 109 * 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈ 38028.9,
            // which the int cast truncates to 38028. A zero word gives a double division by 0.0,
            // which yields Infinity and casts to Integer.MAX_VALUE.
            String frequency = Integer.toString((int) (1000000 / (calculatedFreq * 0.241246)));
            inputCode.add(0, frequency);

            // Reset only after every parse has succeeded, so a failure earlier still returns the
            // input. Each number gets a trailing comma, and sendIrCode relies on split discarding
            // the last empty piece.
            data = "";
            for (String num : inputCode) {
                data += num + ",";
            }
        } catch (Exception e) {

        }
        return data;
    }

    /**
     * Public entry point used by onClick; it only sends and vibrates, and any view id can be
     * passed, including ones with no stored code.
     */
    public void onIrButtonPressed(int id) {
        // Below KitKat the method does nothing at all: no send and no vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // sendIrCode already catches every Exception; this outer catch also keeps anything it
            // lets through from skipping the vibration.
            try {
                sendIrCode(id);
            } catch (Exception e) {

            }

            // The vibration runs after every send attempt, whatever its outcome, including when
            // the device has no emitter and the dialog was shown.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // -1 is the value of VibrationEffect.DEFAULT_AMPLITUDE, so the 100 ms pulse uses
                // the device's default strength; older APIs take the duration alone.
                v.vibrate(VibrationEffect.createOneShot(100, -1));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Each IR case forwards its own view id, so the id that is clicked is the key looked up in
        // irCodes. A case added here without a matching put in initViews would reach the error
        // toast.
        switch (view.getId()) {
            case R.id.power:
                onIrButtonPressed(R.id.power);
                break;
            case R.id.voldown:
                onIrButtonPressed(R.id.voldown);
                break;
            case R.id.volup:
                onIrButtonPressed(R.id.volup);
                break;
            case R.id.chanel_up:
                onIrButtonPressed(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                onIrButtonPressed(R.id.chanel_down);
                break;
            case R.id.mute:
                onIrButtonPressed(R.id.mute);
                break;
            case R.id.btn_av:
                onIrButtonPressed(R.id.btn_av);
                break;
            case R.id.chanel_list:
                onIrButtonPressed(R.id.chanel_list);
                break;
            case R.id.index:
                onIrButtonPressed(R.id.index);
                break;
            case R.id.btn_one:
                onIrButtonPressed(R.id.btn_one);
                break;
            case R.id.btn_two:
                onIrButtonPressed(R.id.btn_two);
                break;
            case R.id.btn_three:
                onIrButtonPressed(R.id.btn_three);
                break;
            case R.id.btn_four:
                onIrButtonPressed(R.id.btn_four);
                break;
            case R.id.btn_five:
                onIrButtonPressed(R.id.btn_five);
                break;
            case R.id.btn_six:
                onIrButtonPressed(R.id.btn_six);
                break;
            case R.id.btn_seven:
                onIrButtonPressed(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                onIrButtonPressed(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                onIrButtonPressed(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                onIrButtonPressed(R.id.btn_zero);
                break;


            case R.id.button_up:
                onIrButtonPressed(R.id.button_up);
                break;
            case R.id.button_left:
                onIrButtonPressed(R.id.button_left);
                break;
            case R.id.button_right:
                onIrButtonPressed(R.id.button_right);
                break;
            case R.id.button_down:
                onIrButtonPressed(R.id.button_down);
                break;
            case R.id.button_ok:
                onIrButtonPressed(R.id.button_ok);
                break;
            case R.id.menu:
                onIrButtonPressed(R.id.menu);
                break;
            case R.id.r_buttton:
                onIrButtonPressed(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                onIrButtonPressed(R.id.g_buttton);
                break;
            // Toggles between the two panels instead of sending a code, so this is the only button
            // that neither transmits nor vibrates.
            case R.id.numpad_buttton:
                // isShown is true only when the view and all of its ancestors are visible, so the
                // decision follows what is actually on screen.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations are static fields of another class; the try keeps a
                        // failure there from stopping the visibility swap, which is done outside
                        // it.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse swap sets both visibilities first and then starts the fade-in on
                    // the up/down panel.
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
                onIrButtonPressed(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                onIrButtonPressed(R.id.b_buttton);
                break;
        }
    }
}
