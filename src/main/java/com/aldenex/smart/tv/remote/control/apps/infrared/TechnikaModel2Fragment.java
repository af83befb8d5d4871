/*
 * Drives a TV remote screen that sends infrared signals when its buttons are tapped. On the first
 * onCreateView the layout is inflated and cached. initViews then registers this fragment as the
 * click listener of every button. It also fills irCodes, keyed by view id, with Pronto hex strings
 * that toIrTiming has converted into comma-separated frequency and timing lists. A tap goes from
 * onClick to pressKey, which on KitKat or later calls sendIrCommand and then vibrates;
 * sendIrCommand turns the stored text back into a frequency and an int pattern for the
 * InfraredEmitter helper. The numpad button sends nothing and instead swaps the arrow pad and the
 * digit pad.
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
 * The fragment is its own click listener, so the single onClick below handles every button that
 * initViews registers.
 */
public class TechnikaModel2Fragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated once in onCreateView and then kept, so later onCreateView calls return this same
     * view tree and skip initViews and the emitter setup.
     */
    View rootView;
    /**
     * Hidden in initViews right after it is looked up; nothing else in this class makes it visible
     * again.
     */
    LinearLayout topLayout;
    ImageView powerButton ;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView chanelUpButton;
    ImageView chanelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView chanelListButton;
    ImageView indexButton;
    ImageView oneButton;
    ImageView twoButton;
    ImageView threeButton;
    ImageView fourButton;
    ImageView fiveButton;
    ImageView sixButton;
    ImageView sevenButton;
    ImageView eightButton;
    ImageView nineButton;
    ImageView zeroButton;
    ImageView buttonUp;
    ImageView buttonLeft;
    ImageView buttonRight;
    ImageView buttonDown;
    ImageView buttonOk;
    ImageView menuButton;
    ImageView rButton ;
    ImageView gButton ;
    /**
     * Has a click listener but no entry in irCodes; onClick handles it by toggling
     * buttonsLayoutUpDown and numbersLayout rather than by calling pressKey.
     */
    ImageView numpadButton;
    ImageView yButton;
    ImageView bButton;
    /**
     * Each numpad tap in onClick makes one of these two layouts visible and sets the other to
     * GONE.
     */
    RelativeLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;

    /**
     * Reassigned from getActivity() on every onCreateView call and used for system services,
     * toasts and vibration, so it is null before the first onCreateView.
     */
    Context context;

    /**
     * Created in onCreateView after initViews; sendIrCommand dereferences it, and a
     * NullPointerException raised there is caught and reported with the error toast.
     */
    InfraredEmitter irEmitterHelper;
    /**
     * Raw SparseArray from a view id to the string toIrTiming produced for it; sendIrCommand reads
     * the values back as Object and turns them into text with String.valueOf.
     */
    SparseArray irCodes;


    /**
     * Requires rootView to be inflated already, because every lookup goes through it. Creates the
     * notifier dialog, binds the views, hides topLayout, fills irCodes and registers listeners.
     * The ids used as irCodes keys are the same ids onClick passes to pressKey, so both places
     * must change together when a button is added.
     */
    private void initViews() {

       // Created once here, so every press on a device without an emitter shows this same dialog
       // instance.
       unsupportedNotifier = new AdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chanelUpButton = rootView.findViewById(R.id.chanel_up);
        chanelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        chanelListButton = rootView.findViewById(R.id.chanel_list);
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


        topLayout.setVisibility(View.GONE);


        // A new map each time initViews runs; since initViews runs only when rootView is first
        // inflated, the conversions below happen once per fragment instance.
        irCodes = new SparseArray();



        // Each Pronto string is converted as it is stored. toIrTiming drops the first, third and
        // fourth words of every entry whatever their values, so entries with a different header
        // are handled by the same fixed rule.
        irCodes.put(R.id.voldown, toIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
        irCodes.put(R.id.volup, toIrTiming("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));
        irCodes.put(R.id.chanel_up, toIrTiming("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        irCodes.put(R.id.chanel_down, toIrTiming("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
        irCodes.put(R.id.mute, toIrTiming("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
        irCodes.put(R.id.btn_av, toIrTiming("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));
        // Much shorter than most entries, but it still passes through the same four-word header
        // handling, so only its second word sets the frequency and every later word becomes a
        // timing.
        irCodes.put(R.id.chanel_list, toIrTiming("0000 0073 0000 000B 0020 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0020 0021 0020 0020 0040 0040 0040 0041 0020 0CA2"));


        irCodes.put(R.id.index, toIrTiming("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0619 0155 0055 0015 0619"));
        irCodes.put(R.id.btn_one, toIrTiming("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));
        irCodes.put(R.id.btn_two, toIrTiming("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));
        irCodes.put(R.id.btn_three, toIrTiming("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061E 0155 0055 0016 061E"));
        irCodes.put(R.id.btn_four, toIrTiming("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0021 0020 0CC1"));
        irCodes.put(R.id.btn_five, toIrTiming("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061F 0155 0055 0016 061F"));
        irCodes.put(R.id.btn_six, toIrTiming("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061E 0156 0054 0016 061E"));
        irCodes.put(R.id.btn_seven, toIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0623 0156 0055 0015 0623"));
        irCodes.put(R.id.btn_eight, toIrTiming("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        irCodes.put(R.id.btn_nine, toIrTiming("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        irCodes.put(R.id.btn_zero, toIrTiming("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0016 0620"));
        irCodes.put(R.id.power, toIrTiming("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));
        irCodes.put(R.id.menu, toIrTiming("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));
        irCodes.put(R.id.r_buttton, toIrTiming("0000 006E 0022 0002 0153 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0618 0154 0055 0015 0618"));
        irCodes.put(R.id.g_buttton, toIrTiming("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));
        irCodes.put(R.id.y_buttton, toIrTiming("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));
        irCodes.put(R.id.b_buttton, toIrTiming("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0619 0154 0055 0016 0619"));
        irCodes.put(R.id.button_up, toIrTiming("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 061F 0155 0055 0015 0E3F"));
        irCodes.put(R.id.button_left, toIrTiming("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 061C 0155 0055 0016 061C"));
        irCodes.put(R.id.button_right, toIrTiming("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 061E 0155 0055 0016 061E"));
        irCodes.put(R.id.button_down, toIrTiming("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061E 0155 0055 0016 061E"));
        irCodes.put(R.id.button_ok, toIrTiming("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E43"));



        // Every bound button, numpad included, routes to onClick. If an id were absent from the
        // inflated layout, findViewById would return null and this registration would throw.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        chanelUpButton.setOnClickListener(this);
        chanelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        chanelListButton.setOnClickListener(this);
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
     * Created in initViews and shown by sendIrCommand when the emitter helper reports that there
     * is no IR emitter.
     */
    AdDialog unsupportedNotifier;

    /**
     * Turns the stored "frequency,t1,t2," text for an id into an int frequency and an int timing
     * array and passes both to the emitter helper. Example: the text "41451,260,546," splits into
     * three parts, because String.split drops the trailing empty field; that gives frequency 41451
     * and pattern {260, 546}.
     */
    private void sendIrCommand(int code){
        try {
            // The emitter check comes first, so on devices without IR the notifier dialog appears
            // and no parsing or transmitting is attempted.
            if (irEmitterHelper.hasIrEmitter()) {
                Object ircode = irCodes.get(code);
                // For an id with no map entry, String.valueOf yields the text "null".
                // Integer.parseInt then fails on it, and control ends in the generic catch, which
                // shows the toast.
                String strText = String.valueOf(ircode);

                if (strText != null) {
                    String[] Pattern = strText.split(",");
                    // One slot fewer than the parts, because part 0 is the frequency. A Pronto
                    // string that toIrTiming could not convert contains no commas, so this array
                    // is empty and parsing part 0 throws NumberFormatException.
                    int[] patt = new int[Pattern.length - 1];
                    for (int i = 0; i < patt.length; i++) {
                        patt[i] = Integer.parseInt(Pattern[i + 1]);
                    }
                    // Part 0 is parsed only after the pattern loop, so a bad timing value throws
                    // before any transmit call is made.
                    irEmitterHelper.transmit(Integer.parseInt(Pattern[0]), patt);
                }  } else {
                Log.e("LOG","not supported options");
                unsupportedNotifier.show();
            }
        }catch (NullPointerException e){

            // Both catch blocks show the same generic error toast built from the string resource;
            // neither one logs the exception.
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();
        }catch (Exception e){

            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();
        }



    }



    public TechnikaModel2Fragment() {
        // Required empty public constructor
    }

    /**
     * Sets context on every call, but inflates and initialises only when no cached rootView
     * exists, so returning to this fragment reuses the old views, listeners and irCodes. It
     * returns the same rootView instance each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        context = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();

            ConsumerIrManager irManager = (ConsumerIrManager)
                    context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews. Nothing in initViews uses the emitter, so this order works,
            // but sendIrCommand needs it set before the first tap.
            irEmitterHelper = InfraredEmitter.create(context);
            // Builds a text of the emitter support flag followed by each carrier range written as
            // "min/max : ". Any exception during the query is swallowed, so view creation still
            // returns the layout.
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irEmitterHelper.hasIrEmitter());
                if (irEmitterHelper.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitterHelper.
                            getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {

                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }

                }
            } catch (Exception ignore) {

            }
        }

        return rootView;
    }

    // Converts a Pronto hex code into "frequency,timing,timing,..." for the IR emitter;
    // returns the input unchanged if it cannot be parsed.
    protected String toIrTiming(String code) {
        // result is replaced only after every word has converted, so a failure part way through
        // returns the original text and never a half-converted list.
        String result=code;
        try {

            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // remove() on it would throw UnsupportedOperationException.
            List<String> timings = new ArrayList<>(Arrays.asList(code.split(" ")));

            // The leading word is dropped without being read or checked.
            timings.remove(0);

            // The second word, read as hex, is the frequency word; for example "0064" gives 100.
            // Input with fewer than four words makes one of these remove calls throw
            // IndexOutOfBoundsException, which leaves result as the input.
            int frequency = Integer.parseInt(timings.remove(0), 16);
            // The third and fourth words are discarded unread, so every remaining word is treated
            // as a timing regardless of what those words held.
            timings.remove(0);
            timings.remove(0);
            for (int i = 0; i < timings.size(); i++) {
                // Each timing word is parsed as hex and multiplied by 26; for example "000A"
                // becomes 10 * 26 = 260. A word that is not hex throws NumberFormatException and
                // leaves result as the input.
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16) * 26));
            }
            // The frequency goes in front as an int truncated by the cast. For 100: 100 * 0.241246
            // = 24.1246, and 1000000 / 24.1246 ≈ 41451.46, which gives 41451. A zero frequency
            // word gives double Infinity, which the int cast clamps to Integer.MAX_VALUE instead
            // of throwing.
            timings.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
            result = "";
            for (String word : timings) {
                // Every value, including the last, is followed by a comma. String.split in
                // sendIrCommand drops the resulting trailing empty field, so this adds no extra
                // element.
                result += word + ",";
            }
        }catch (Exception r){

        }
        return result;
    }


    /**
     * Acts only on KitKat or later, the API level that added ConsumerIrManager; on older versions
     * a tap does nothing, not even vibrate. Exceptions from sendIrCommand are swallowed here, so a
     * failed send does not stop the vibration that follows.
     */
    public void pressKey(int code) {

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {

            try{

                sendIrCommand(code);
            } catch (Exception e) {
            }
            // The 100 ms vibration runs after the send attempt whether or not a signal was
            // transmitted.
            final Vibrator vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from Android O; older versions use the deprecated millisecond
            // overload with the same 100 ms length.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibe.vibrate(100);
            }
        }
    }



    /**
     * Each IR case passes the tapped view's id straight to pressKey, where the same id is the
     * irCodes key. Ids not listed here fall out of the switch with no action.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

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

            case R.id.mute:

                pressKey(R.id.mute);
                break;

            case R.id.btn_av:

                pressKey(R.id.btn_av);
                break;

            case R.id.chanel_list:

                pressKey(R.id.chanel_list);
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
            case R.id.r_buttton:

                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:

                pressKey(R.id.g_buttton);
                break;
            case R.id.numpad_buttton:

                // isShown also requires every ancestor to be visible, so the toggle depends on the
                // arrow pad's effective visibility and not only its own flag. Each branch shows
                // one pad and hides the other.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // Animation failures are caught and ignored; in this branch the digit pad is
                    // still made visible after the try.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception r){}
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    // Both visibility changes happen before the animations here, so the swap holds
                    // even if starting an animation throws.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception r){}
                }
                break;
            // Like the other colour keys, this sends its own irCodes entry through pressKey.
            case R.id.y_buttton:

                pressKey(R.id.y_buttton);
                break;

            case R.id.b_buttton:

                pressKey(R.id.b_buttton);
                break;
        }
    }



}
