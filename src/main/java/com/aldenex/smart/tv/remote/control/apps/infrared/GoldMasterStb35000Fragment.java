/*
 * Shows an infrared remote-control screen for one set-top box. When onCreateView inflates the
 * layout, initViews looks up the buttons, fills mIrCodes with a comma-separated code string for
 * each remote key and registers this fragment as the click listener of every button it finds. A
 * click goes from onClick to onIrButtonPressed, which calls sendIrCode and then vibrates.
 * sendIrCode splits the stored string into a carrier frequency and a pulse array and passes both
 * to the InfraredEmitter created in onCreateView. The numpad button does not transmit; it swaps
 * the navigation pad and the number pad.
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
 * A single OnClickListener serves every button, so the button id is the only thing that tells
 * presses apart, and the same id is the key into mIrCodes.
 */
public class GoldMasterStb35000Fragment extends Fragment implements View.OnClickListener{
   /**
    * Host activity captured in onCreateView; used for system services and toasts, so it is null
    * until the view has been created.
    */
   Context context;

    /**
     * Inflated only on the first onCreateView call and then kept, so later calls return this same
     * view without running initViews again.
     */
    View rootView ;
    ImageView powerButton,volUpButton,volDownButton,channelUpButton,channelDownButton,muteButton,
            oneButton,twoButton,threeButton,fourButton,fiveButton,
            sixButton,sevenButton,eightButton,nineButton,zeroButton;
    ImageView avButton, channelListButton, indexButton;
    ImageView  upButton, leftButton, rightButton, downButton,okButton;
    ImageView redButton,blueButton,yellowButton,greenButton,numpadButton,menuButton;
    /**
     * Hidden in initViews and not touched again in this class.
     */
    LinearLayout topLayout;
    /**
     * Exactly one of these two is meant to be visible at a time; the numpad case in onClick
     * switches between them.
     */
    RelativeLayout upDownLayout,numbersLayout;
    /**
     * Created in onCreateView after initViews; until then it is null, and a send at that point
     * would end in the NullPointerException catch of sendIrCode.
     */
    InfraredEmitter mIrEmitter;
    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    AdDialog irSupportHelper;

    // IR codes keyed by button id, each as "frequency,data,...,data"
    SparseArray mIrCodes;
    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, so any
     * setup belongs in onCreateView rather than here.
     */
    public GoldMasterStb35000Fragment() {
    }
    /**
     * Must run after rootView is inflated, because every lookup goes through
     * rootView.findViewById; a missing id would leave a field null and the setOnClickListener
     * calls below would throw.
     */
    private void initViews() {
        // Built from the host activity, which is available here because onCreateView calls this
        // method.
        irSupportHelper = new AdDialog(getActivity());
        powerButton =   rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);

         avButton = rootView.findViewById(R.id.btn_av);
         channelListButton = rootView.findViewById(R.id.chanel_list);
         indexButton = rootView.findViewById(R.id.index);
        oneButton =rootView.findViewById(R.id.btn_one);
        twoButton =rootView.findViewById(R.id.btn_two);
        threeButton =rootView.findViewById(R.id.btn_three);
        fourButton = rootView.findViewById(R.id.btn_four);
        fiveButton = rootView.findViewById(R.id.btn_five);
        sixButton = rootView.findViewById(R.id.btn_six);
        sevenButton = rootView.findViewById(R.id.btn_seven);
          eightButton =rootView.findViewById(R.id.btn_eight);
        nineButton = rootView.findViewById(R.id.btn_nine);
        zeroButton = rootView.findViewById(R.id.btn_zero);
        topLayout=(LinearLayout)rootView. findViewById(R.id.top_layout);
        upDownLayout=(RelativeLayout)rootView. findViewById(R.id.buttons_layout_up_down);
        numbersLayout=(RelativeLayout)rootView. findViewById(R.id.numbers_layout);
        upButton=rootView.findViewById(R.id.button_up);
        leftButton=rootView.findViewById(R.id.button_left);
        rightButton=rootView.findViewById(R.id.button_right);
        downButton=rootView.findViewById(R.id.button_down);
        okButton=rootView.findViewById(R.id.button_ok);
        menuButton=rootView.findViewById(R.id.menu);
        redButton=rootView.findViewById(R.id.r_buttton);
        greenButton=rootView.findViewById(R.id.g_buttton);
        numpadButton=rootView.findViewById(R.id.numpad_buttton);
        yellowButton=rootView.findViewById(R.id.y_buttton);
        blueButton=rootView.findViewById(R.id.b_buttton);
        // Everything in this method after this line fills mIrCodes and wires the listeners, so the
        // layout's other views keep their XML visibility.
        topLayout.setVisibility(View.GONE);
        // populate ir codes
        mIrCodes = new SparseArray<>();  // IR codes array
        // Vol -
        mIrCodes.put(R.id.voldown, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FA 0156 0055 0015 0E4C"));

        // Vol +
        mIrCodes.put(R.id.volup, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));


        //  CH +
        mIrCodes.put(R.id.chanel_up, buildIrPulses("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));

        //  CH -
        mIrCodes.put(R.id.chanel_down, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));

        //  Mute
        mIrCodes.put(R.id.mute, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4C"));

        // AV
        mIrCodes.put(R.id.btn_av, buildIrPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // CH LIST
        mIrCodes.put(R.id.chanel_list, buildIrPulses("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        // INDEX
        mIrCodes.put(R.id.index, buildIrPulses("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));

        // ONE
        mIrCodes.put(R.id.btn_one, buildIrPulses("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));

        // Two
        mIrCodes.put(R.id.btn_two, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));

        // three
        mIrCodes.put(R.id.btn_three, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));

        // four
        mIrCodes.put(R.id.btn_four, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));

        // five
        mIrCodes.put(R.id.btn_five, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));

        // six
        mIrCodes.put(R.id.btn_six, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));

        // seven
        mIrCodes.put(R.id.btn_seven, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));

        // eight
        mIrCodes.put(R.id.btn_eight, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));

        // nine
        mIrCodes.put(R.id.btn_nine, buildIrPulses("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C"));

        // zero
        mIrCodes.put(R.id.btn_zero, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));

        // power
        mIrCodes.put(R.id.power, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));

        // menu
        mIrCodes.put(R.id.menu, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));

        // red
        mIrCodes.put(R.id.r_buttton, buildIrPulses("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C"));

        // green
        mIrCodes.put(R.id.g_buttton, buildIrPulses("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));

        // yellow
        mIrCodes.put(R.id.y_buttton, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));

        // blue
        mIrCodes.put(R.id.b_buttton, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));

        // UP
        mIrCodes.put(R.id.button_up, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        // DOWN
        mIrCodes.put(R.id.button_down, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        // left
        mIrCodes.put(R.id.button_left, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
        // right
        mIrCodes.put(R.id.button_right, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));

        // ok
        mIrCodes.put(R.id.button_ok, buildIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));

        // Each button, including numpad, routes its click to onClick below; numpad has no mIrCodes
        // entry because onClick handles it without sending.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this );
        volUpButton .setOnClickListener(this);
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
        okButton .setOnClickListener(this);
        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);

    }
    /**
     * Looks up the converted string for the key, splits it into frequency and pulses, and
     * transmits; any failure while parsing or sending is turned into a toast instead of crashing
     * the click.
     */
    private void sendIrCode(int key) {
        try {
            // Checked on every press rather than once, so a device without an emitter gets the
            // dialog each time a key is tapped.
            if (mIrEmitter.hasIrEmitter()) {
                String frequencyCode = String.valueOf(mIrCodes.get(key));
                if (frequencyCode != null) {
                    // String.split drops trailing empty strings, so the trailing comma left by
                    // buildIrPulses adds no empty token: "38028,8892,4446," splits into
                    // ["38028","8892","4446"].
                    String[] patterns = frequencyCode.split(",");
                    // The first token is the frequency, so the pulse array is one shorter than the
                    // token list; for the example above data becomes {8892, 4446}.
                    int[] data = new int[patterns.length - 1];
                    for (int i = 0; i < data.length; i++) {
                        data[i] = Integer.parseInt(patterns[i + 1]);
                    }
                    mIrEmitter.transmit(
                            Integer.parseInt(patterns[0]),
                            data);
                }
            } else {
                // Reached when the emitter check is false; the log is followed by the dialog so
                // the user sees why nothing was sent.
                Log.e("LOG", "not supported options");

                irSupportHelper.show();
             }
        } catch ( NullPointerException e) {
            // For example, when mIrEmitter or context has not been set yet.
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch ( Exception e) {
            // Covers NumberFormatException as well, which happens when buildIrPulses returned its
            // input unchanged: that text has spaces and no commas, so patterns[0] is the whole
            // string and cannot be parsed.
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Returns the cached rootView when there is one, so the buttons, their codes and the emitter
     * are set up once per fragment instance.
     */
    @Override

    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Re-read on each call, so context follows the activity the fragment is currently attached
        // to.
        context = getActivity();
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.activity_haier_1, container, false);

                // Runs before mIrEmitter is assigned; this is fine because clicks can only arrive
                // after the view has been returned.
                initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager)
                    context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // sendIrCode calls hasIrEmitter and transmit on this object on every press.
            mIrEmitter = InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();
            // Any exception while probing the emitter is ignored, so the view is still returned on
            // devices where the query fails.
            try{
            sb.append("ConsumerIrManager.hasIrEmitter()=").append(
                    mIrEmitter.hasIrEmitter());

            if (mIrEmitter.hasIrEmitter()) {
                // get supported IR frequencies
                ConsumerIrManager.CarrierFrequencyRange[] cfr = mIrEmitter.getCarrierFrequencies();

                for (ConsumerIrManager.CarrierFrequencyRange r : cfr) {
                    sb.append(r.getMinFrequency()).append("/")
                            .append(r.getMaxFrequency()).append(" : ");
                }
            }}catch (Exception ignored){
            }
        }
        return rootView;
    }
    /**
     * Converts a space-separated hex code into "frequency,pulse,pulse,...," for sendIrCode: the
     * first token is skipped, the second gives the frequency, the third and fourth are dropped,
     * and every later token becomes a decimal pulse length. Parsing errors are swallowed, and the
     * input is then returned as it was.
     */
    protected String buildIrPulses(String pattern) {
        // result is reassigned only after all parsing has succeeded, so the caller gets either the
        // complete converted string or the original input, never a partly built one.
        String result = pattern;  // on failure the input is returned unchanged
        try {
            List<String> pulses =
                    new ArrayList<>(Arrays.asList(pattern.split(" ")));
            // A pattern with fewer than four tokens makes one of these remove(0) calls throw
            // IndexOutOfBoundsException, which leaves result as the input.
            pulses.remove(0);  // remove first entry
            // Read as hex: "006D" gives 109, and 109 is the value used in the frequency formula
            // below.
            int frequencyCode = Integer.parseInt(pulses.remove(0), 16);
            // The third and fourth tokens are discarded unread, so the number of pulse tokens is
            // never checked against them.
            pulses.remove(0);  // unneeded
            pulses.remove(0);  // unneeded
            // Each remaining hex value is multiplied by 26: "0015" is 21, giving 546; "0156" is
            // 342, giving 8892; "00AB" is 171, giving 4446. A token that is not hex throws here,
            // and the input is returned unchanged.
            for (int i = 0; i < pulses.size(); i++) {  // gather pattern
                pulses.set(i, Integer.toString(
                        Integer.parseInt(pulses.get(i), 16) * 26));
            }
            double irTOMS = 0.241246;
            // With frequencyCode 109 the product is 109 × 0.241246 = 26.2958…, and 1000000 /
            // 26.2958… = 38028.8, which the cast truncates to 38028. A frequency code of 0 divides
            // by zero in double arithmetic, giving Infinity, and the cast turns that into
            // Integer.MAX_VALUE.
            int mHz = (int) (1000000 / (frequencyCode * irTOMS));
            // The frequency goes in front so that sendIrCode can read it as patterns[0].
            pulses.add(0, Integer.toString(mHz));

            // pattern in form of "frequencyCode,data,.......data,"
            result = "";
            // Every token, the last one included, is followed by a comma, so a code looks like
            // "38028,8892,4446,546,...,"; sendIrCode relies on split dropping the final empty
            // piece.
            for (String s : pulses) {
                result = result + s + ",";
            }
        } catch (Exception e) {

        }
        return result;
    }
    /**
     * Does nothing at all, not even vibrating, below API 19 (KitKat), the level at which
     * ConsumerIrManager was added.
     */
    public void onIrButtonPressed(int key) {
        // Transmit this code
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // sendIrCode already catches its own exceptions; this outer catch also covers a
            // failure while it shows a toast or the dialog.
            try {
                sendIrCode(key);
            } catch (Exception ignored) {

            }
            // Vibrates after the send attempt whatever its outcome, so the user gets feedback even
            // when nothing was transmitted.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Vibrates for 100 ms; -1 is VibrationEffect.DEFAULT_AMPLITUDE, and the else
                // branch uses the older vibrate(long) call for devices below API 26.
                v.vibrate(VibrationEffect.createOneShot(100, -1));
            }else {
                //noinspection deprecation
                v.vibrate(100);

            }
        }
    }
    /**
     * Routes every click registered in initViews: key buttons go to onIrButtonPressed, and the
     * numpad button toggles the pads.
     */
    @Override
    public void onClick(View et) {
        // Each transmitting case passes the clicked view's own id, which is also that button's key
        // in mIrCodes; an id that matches no case is ignored.
        switch (et.getId()) {
        case R.id.btn_av:{
            onIrButtonPressed(R.id.btn_av);
            break;
        }case R.id.chanel_list:{
            onIrButtonPressed(R.id.chanel_list);
            break;
        }
            case R.id.index:{
                onIrButtonPressed(R.id.index);
                break; }

            case  R.id.btn_one:{
                onIrButtonPressed(R.id.btn_one);
                break; }
            case  R.id.mute:{
                onIrButtonPressed(R.id.mute);
                break;       }
            case  R.id.btn_two:{
                onIrButtonPressed(R.id.btn_two);
                break; }
            case  R.id.btn_three:{
                onIrButtonPressed(R.id.btn_three);
                break; }
            case  R.id.btn_four:{
                onIrButtonPressed(R.id.btn_four);
                break; }
            case  R.id.btn_five:{
                onIrButtonPressed(R.id.btn_five);
                break;       }
            case  R.id.btn_six:{
                onIrButtonPressed(R.id.btn_six);
                break; }
            case  R.id.btn_seven:{
                onIrButtonPressed(R.id.btn_seven);
                break; }
            case  R.id.btn_eight:{
                onIrButtonPressed(R.id.btn_eight);
                break; }
            case  R.id.btn_nine:{
                onIrButtonPressed(R.id.btn_nine);
                break;  }
            case  R.id.btn_zero:{
                onIrButtonPressed(R.id.btn_zero);
                break; }
            case  R.id.power:{
                onIrButtonPressed(R.id.power);
                break; }
            case  R.id.menu:{
                onIrButtonPressed(R.id.menu);
                break; }
            case  R.id.r_buttton:{
                onIrButtonPressed(R.id.r_buttton);
                break; }
            case  R.id.g_buttton:{
                onIrButtonPressed(R.id.g_buttton);
                break; }
            case  R.id.y_buttton:{
                onIrButtonPressed(R.id.y_buttton);
                break;       }
            case  R.id.b_buttton:{
                onIrButtonPressed(R.id.b_buttton);
                break; }
            case  R.id.button_up:{
                onIrButtonPressed(R.id.button_up);
                break; }
            case  R.id.button_down:{
                onIrButtonPressed(R.id.button_down);
                break; }
            case  R.id.button_left:{
                onIrButtonPressed(R.id.button_left);
                break; }
            case  R.id.button_right:{
                onIrButtonPressed(R.id.button_right);
                break;      }
            case  R.id.button_ok:{
                onIrButtonPressed(R.id.button_ok);
                break;       }
            case  R.id.volup:{
                onIrButtonPressed(R.id.volup);
                break;   }
            case  R.id.voldown:{
                onIrButtonPressed(R.id.voldown);
                break;         }
            case  R.id.chanel_up:{
                onIrButtonPressed(R.id.chanel_up);
                break;         }
            case  R.id.chanel_down:{
                onIrButtonPressed(R.id.chanel_down);
                break;         }
            // isShown is true only when upDownLayout and all its ancestors are visible, so a
            // hidden parent also leads to the else branch, which shows the navigation pad.
            case  R.id.numpad_buttton:{
                // toggle between the navigation pad and the number pad
                if (upDownLayout.isShown()){
                    // Visibility is switched first, so the pads change even if the animation calls
                    // below throw.
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of MD_Select_tv_Brands; if using
                        // them throws, the exception is ignored and only the visibility change
                        // remains.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception ignored){
                    }
                    // Set after the try, so the number pad appears even when the animation calls
                    // fail.
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else{
                    // Shows the navigation pad and hides the number pad before animating, so a
                    // failed animation still leaves a consistent state.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);

                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception ignored){
                    }

                }
                // Without this break, control would run to the end of the switch anyway, since
                // this is the last case.
                break;        }
    }
}
    }
