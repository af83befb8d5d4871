/*
 * Drives a single-screen infrared remote. The view tree is inflated once, each button's Pronto hex
 * code is converted to a comma-separated "frequency,duration,..." string and stored under that
 * button's view id, and every bound button reports its clicks to this fragment. On a key click,
 * onClick passes the view id to pressKey, which calls transmitKey to look up the stored string,
 * turn it back into a frequency and an int array, and hand both to the emitter, then gives a short
 * vibration. The numpad button does not transmit; it swaps the visible panel between the direction
 * group and the number pad. Failures while sending end in a toast, and a device without an emitter
 * gets a dialog instead.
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

/**
 * Keeps the inflated root view, the resolved button views and the code table in fields, and
 * onCreateView reuses rootView when it is already set, so these survive a view being requested
 * again.
 */
public class RemoteControlFragment4 extends Fragment implements View.OnClickListener {
    View rootView;
    Context context;
    /**
     * Raw SparseArray mapping a view id to the converted code string from convertIrPattern; it is
     * filled only in bindViews and read only in transmitKey.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView after bindViews has run, so it is null until then; transmitKey and
     * the probes in onCreateView depend on that assignment.
     */
    InfraredEmitter irTransmitter;
    ImageView power;
    ImageView volDown;
    ImageView volUp;
    ImageView chanelUp;
    ImageView chanelDown;
    ImageView btnAv;
    ImageView btnMute;
    ImageView chanelList;
    ImageView index;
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
    /**
     * Hidden in bindViews and never made visible again anywhere in this fragment.
     */
    LinearLayout buttons_layout_top;
    /**
     * Toggled against numbers_layout by the numpad button; each toggle makes exactly one of the
     * two visible and sets the other to GONE.
     */
    RelativeLayout buttons_layout_up_down;
    RelativeLayout numbers_layout;
    ImageView btnUp;
    ImageView btnLeft;
    ImageView btnRight;
    ImageView btnDown;
    ImageView btnOk;
    ImageView btn_menu;
    ImageView rButton;
    ImageView gButton;
    ImageView numPadButton;
    ImageView yButton;
    ImageView bButton;
    /**
     * Built in bindViews with the hosting activity, and shown by transmitKey when the device
     * reports no emitter.
     */
    AdDialog alertDialog;


    /**
     * Must run after rootView is inflated, because each findViewById below searches that tree; an
     * id absent from the layout would leave a null field, and the matching setOnClickListener call
     * further down would then throw.
     */
    private void bindViews() {

        alertDialog = new AdDialog(getActivity());

        power = rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volUp = rootView.findViewById(R.id.volup);
        chanelUp = rootView.findViewById(R.id.chanel_up);
        chanelDown = rootView.findViewById(R.id.chanel_down);
        btnMute = rootView.findViewById(R.id.mute);
        btnAv = rootView.findViewById(R.id.btn_av);
        chanelList = rootView.findViewById(R.id.chanel_list);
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
        buttons_layout_top = rootView.findViewById(R.id.top_layout);
        buttons_layout_up_down = rootView.findViewById(R.id.buttons_layout_up_down);
        numbers_layout = rootView.findViewById(R.id.numbers_layout);
        btnUp = rootView.findViewById(R.id.button_up);
        btnLeft = rootView.findViewById(R.id.button_left);
        btnRight = rootView.findViewById(R.id.button_right);
        btnDown = rootView.findViewById(R.id.button_down);
        btnOk = rootView.findViewById(R.id.button_ok);
        btn_menu = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numPadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        buttons_layout_top.setVisibility(View.GONE);

        // Built from scratch here; onCreateView calls bindViews only while rootView is null, so
        // the table is filled once per fragment instance.
        irCodes = new SparseArray();

        // IR codes in Pronto hex format, keyed by button id
        String pattern1 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909";
        // Each Pronto string is converted once, at bind time, so a click only has to split and
        // parse the stored result. If a string fails to convert, the stored value is the unchanged
        // input, which later fails to parse in transmitKey.
        irCodes.put(R.id.voldown, convertIrPattern(pattern1)); //VOLUME--

        String pattern2 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.volup, convertIrPattern(pattern2)); //volume++

        String pattern3 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.chanel_up, convertIrPattern(pattern3)); //ch ++

        String pattern4 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.chanel_down, convertIrPattern(pattern4)); //ch --

        String pattern5 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.mute, convertIrPattern(pattern5));

        // Every entry goes through the same converter, which reads the header words by position
        // and does not use the two length words, so strings with different header values are
        // handled identically.
        String pattern6 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94";
        irCodes.put(R.id.btn_av, convertIrPattern(pattern6));

        String pattern7 = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42";
        irCodes.put(R.id.chanel_list, convertIrPattern(pattern7));

        String pattern8 = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C";
        irCodes.put(R.id.index, convertIrPattern(pattern8));

        String pattern9 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909";
        irCodes.put(R.id.btn_one, convertIrPattern(pattern9)); //1


        String pattern10 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.btn_two, convertIrPattern(pattern10)); //2


        String pattern11 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.btn_three, convertIrPattern(pattern11)); //3

        String pattern12 = "0000 006D 0000 0022 0149 00A6 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 002B 0015 002B 0015 002B 0015 006F 0015 002B 0015 006F 0015 006F 0015 002B 0015 0906";
        irCodes.put(R.id.btn_four, convertIrPattern(pattern12)); //4

        String pattern13 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.btn_five, convertIrPattern(pattern13)); //5

        String pattern14 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.btn_six, convertIrPattern(pattern14)); //6


        String pattern15 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909";
        irCodes.put(R.id.btn_seven, convertIrPattern(pattern15)); //7


        String pattern16 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.btn_eight, convertIrPattern(pattern16)); //8

        String pattern17 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.btn_nine, convertIrPattern(pattern17)); //9

        String pattern18 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 0909";
        irCodes.put(R.id.btn_zero, convertIrPattern(pattern18)); //0

        String pattern19 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.power, convertIrPattern(pattern19)); //power

        String pattern20 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909";
        irCodes.put(R.id.menu, convertIrPattern(pattern20)); //menu

        String pattern21 = "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52";
        irCodes.put(R.id.r_buttton, convertIrPattern(pattern21)); //colorbuttons

        String pattern22 = "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52";
        irCodes.put(R.id.g_buttton, convertIrPattern(pattern22)); //colorbuttons

        String pattern23 = "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0611 0154 0056 0015 0E52";
        irCodes.put(R.id.y_buttton, convertIrPattern(pattern23)); //colorbuttons

        String pattern24 = "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0611 0154 0056 0015 0E52";
        irCodes.put(R.id.b_buttton, convertIrPattern(pattern24)); //colorbuttons

        String pattern25 = "0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F";
        irCodes.put(R.id.button_up, convertIrPattern(pattern25)); //up

        String pattern26 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909";
        irCodes.put(R.id.button_left, convertIrPattern(pattern26)); //left

        String pattern27 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.button_right, convertIrPattern(pattern27)); //right

        String pattern28 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.button_down, convertIrPattern(pattern28)); //down

        String pattern29 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        irCodes.put(R.id.button_ok, convertIrPattern(pattern29)); //ok


        // Every bound button, numpad_buttton included, reports to onClick on this fragment;
        // numpad_buttton has no entry in irCodes and is handled there by toggling panels instead
        // of sending.
        power.setOnClickListener(this);
        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
        chanelUp.setOnClickListener(this);
        chanelDown.setOnClickListener(this);
        btnMute.setOnClickListener(this);
        btnAv.setOnClickListener(this);
        chanelList.setOnClickListener(this);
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
        btnUp.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnDown.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btn_menu.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numPadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);

    }

    /**
     * Looks up the converted string for keyCode, splits it on commas, parses the first field as
     * the carrier frequency and the rest as durations, and sends them through irTransmitter.
     * Exceptions raised while looking up, parsing or sending end in the same long toast, so the
     * caller sees no failure.
     */
    private void transmitKey(int keyCode) {

        try {

            // The emitter is checked on each press rather than once at creation; without one,
            // nothing is sent and the dialog is shown instead.
            if (irTransmitter.hasIrEmitter()) {


                // For each id that onClick passes on, bindViews stored a value, so this yields the
                // converted string. For an id with nothing stored, String.valueOf gives the text
                // "null", which passes the check below and then fails in parseInt, reaching the
                // catch.
                String irPattern = String.valueOf(irCodes.get(keyCode));

                if (irPattern!=null) {
                    // first value is the carrier frequency, the rest are on/off durations
                    String[] pattern = irPattern.split(",");

                    // Java's split drops trailing empty strings, so the trailing comma left by
                    // convertIrPattern adds no empty field and this length is exactly the number
                    // of durations. Example: "41451,416,832," splits into three fields, giving
                    // irSequence {416, 832} and frequency 41451.
                    int[] irSequence = new int[pattern.length - 1];
                    for (int i = 0; i < irSequence.length; i++) {
                        irSequence[i] = Integer.parseInt(pattern[i + 1]);
                    }
                    // If the stored value is an unconverted Pronto string, it has no comma, the
                    // single field still holds spaces, the loop above does nothing, and parseInt
                    // throws NumberFormatException here, which the second catch turns into the
                    // toast.
                    int frequency = Integer.parseInt(pattern[0]);
                    // The durations are passed exactly as convertIrPattern produced them, each
                    // Pronto word times 26, and the frequency is the Hz value it computed.
                    irTransmitter.transmit(frequency, irSequence);
                }

            } else {
                // Both the log line and the dialog repeat on every press for as long as the device
                // reports no emitter.
                Log.e("LOG", "not supported options");
                alertDialog.show();
            }
        } catch (NullPointerException e) {
            // Both catch blocks show the same message: the first catches a NullPointerException,
            // for example from a field that is still null, and any other exception lands in the
            // second.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is refreshed on every call, while the view tree, bindings and emitter below are
        // created only when rootView is null, so a later call reuses the same buttons and codes.
        context = getActivity();

        if (rootView == null) {
            // Inflated with attachToRoot false because the fragment framework attaches the
            // returned view to the container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Has to follow the inflate, since bindViews looks up every button inside rootView.
            bindViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after bindViews, which never touches irTransmitter; transmitKey and the
            // probes just below rely on this assignment.
            irTransmitter = InfraredEmitter.create(context);

            // debug info, built but not shown
            StringBuilder sb = new StringBuilder();

            try {
                // An exception from these emitter probes is swallowed, so creating and returning
                // the view never fails because of them.
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());

            } catch (Exception e) {
                // ignore
            }

            // IR carrier frequency ranges the device supports
            try {
                if (irTransmitter.hasIrEmitter()) {
                    // Queried only when an emitter exists; each supported range is appended as
                    // "min/max : ".
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
                // ignore
            }

        }

        // After the first call this returns the same View instance each time.
        return rootView;
    }

    /**
     * Turns a space-separated Pronto hex string into "frequencyHz,d1,d2,...,", where each duration
     * is its hex value times 26. A parse failure or too-short input anywhere before the join is
     * swallowed, and the input string is returned unchanged.
     */
    protected String convertIrPattern(String Pattern) {

        String converted_pattern = Pattern;
        try {

            // Copied into an ArrayList because Arrays.asList returns a fixed-size list whose
            // remove and add calls would throw UnsupportedOperationException.
            ArrayList patternList = new ArrayList<>(Arrays.asList(Pattern.split(" ")));
            // convert Pronto hex pattern to "raw" mode
            patternList.remove(0);

            // read carrier frequency code
            int frequencyCode = Integer.parseInt((String) patternList.remove(0), 16);

            // drop the two sequence lengths
            patternList.remove(0);
            // After these four removals the list holds only durations, so index 0 in the loop
            // below is the first duration, not a header word.
            patternList.remove(0);

            // Convert all hex durations to decimal values
            for (int i = 0; i < patternList.size(); i++) {
                // Each word is parsed as base 16 and multiplied by 26. For example, "0010" is 16
                // and is stored as "416". A word that is not valid hex throws and leaves the
                // original string as the result.
                patternList.set(i, Integer.toString(Integer.parseInt((String) patternList.get(i), 16) * 26));
            }

            // Insert carrier frequency in Hz as first value
            patternList.add(0, Integer.toString((int) (1000000.0 / (frequencyCode * 0.241246))));

            // Join values, each followed by a comma
            converted_pattern = "";
            // The frequency comes first because it was inserted at index 0. For example, a
            // frequency word of 0x0064 (100) gives 1000000.0 / (100 * 0.241246) ≈ 41451.46, which
            // the int cast turns into 41451, so the result starts "41451,".
            for (Object val : patternList) {
                converted_pattern += (String) val + ",";
            }
        } catch (Exception ignored) {
        }
        // Returns either the fully joined string with its trailing comma or, after any exception,
        // the untouched input.
        return converted_pattern;
    }

    /**
     * Public entry point that onClick uses for each transmitting key; below API 19 it does nothing
     * at all, neither sending nor vibrating.
     */
    public void pressKey(int keyCode) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // transmitKey catches its own exceptions already. This outer catch also absorbs
                // anything thrown inside its catch blocks, such as getResources on a fragment that
                // is no longer attached.
                transmitKey(keyCode);
            } catch (Exception ignore) {
            }
            // The vibration follows every press whether or not the transmission succeeded, using
            // the activity context captured in onCreateView.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26 on; older devices use the deprecated
            // vibrate(long). Both paths vibrate for 100 ms.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);

            }
        }
    }

    @Override
    public void onClick(View view) {

        // Each transmitting case passes the clicked id straight on as the key into irCodes, so a
        // button finds its code only if its view id matches the id used in bindViews; the order of
        // the cases has no effect.
        switch (view.getId()) {

            case R.id.voldown:
                pressKey(R.id.voldown);
                break;

            case R.id.volup:
                pressKey(R.id.volup);
                break;

            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;

            case R.id.index:
                pressKey(R.id.index);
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

            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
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

            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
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

            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible, so if a
                // parent is hidden the else branch runs and brings the direction group back.
                if (buttons_layout_up_down.isShown()) {
                    buttons_layout_up_down.setVisibility(View.GONE);

                    try {
                        // Visibility has already been set before this block, so a failure in the
                        // animations shared from MD_Select_tv_Brands leaves the toggle working,
                        // just without a fade.
                        buttons_layout_up_down.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbers_layout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                    }

                    numbers_layout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse toggle: the direction group returns and the number pad hides, and
                    // the fades are applied after the visibility change, as in the other branch.
                    buttons_layout_up_down.setVisibility(View.VISIBLE);
                    numbers_layout.setVisibility(View.GONE);

                    try {
                        buttons_layout_up_down.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbers_layout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }

                }
                break;

            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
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

            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;

            case R.id.button_up:
                pressKey(R.id.button_up);
                break;

            case R.id.button_left:
                pressKey(R.id.button_left);
                break;

            // These five ids share one call that passes view.getId(), which equals whichever case
            // matched, so each button still sends its own stored code.
            case R.id.button_ok:
            case R.id.button_right:
            case R.id.button_down:
            case R.id.menu:
            case R.id.power:
                pressKey(view.getId());
                break;
        }
    }
}
