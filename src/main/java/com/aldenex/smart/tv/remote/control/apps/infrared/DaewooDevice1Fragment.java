/*
 * Drives an infrared TV remote screen. onCreateView inflates the layout once, and initViews binds
 * the buttons, hides the top row and fills irCodes with one Pronto hex string per button, each
 * converted by parsePronto into a comma-joined carrier frequency and list of durations. Each click
 * reaches onClick, which either swaps the arrow pad for the number pad or passes the view id to
 * vibrateAndSend. vibrateAndSend calls sendIrCode, which splits the stored string back into a
 * frequency and an int pattern and hands them to the InfraredEmitter, or shows the AdDialog when
 * the device has no emitter. The view fields and irCodes are built once per inflated view and
 * shared by every later click.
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
 * The fragment itself is the click listener for every button, so all presses funnel into onClick
 * and are told apart only by view id.
 */
public class DaewooDevice1Fragment extends Fragment implements View.OnClickListener {
    /**
     * Set to the host activity at the start of onCreateView and used for system services and
     * toasts, so it is null until the view has been created.
     */
    Context context;

    /**
     * Created in onCreateView only after initViews has registered the listeners; clicks cannot
     * arrive before onCreateView returns, so sendIrCode finds it set.
     */
    InfraredEmitter irTransmitter;
    /**
     * Keyed by button view id; each value is the String returned by parsePronto, normally
     * "frequency,duration,duration,...," with a trailing comma, or the untouched Pronto text when
     * parsing failed.
     */
    SparseArray irCodes;

    /**
     * Kept across onCreateView calls so that inflation, the code table and the emitter are set up
     * only the first time.
     */
    View rootView;

    LinearLayout topLayout;
    RelativeLayout numbersLayout;
    /**
     * Arrow pad container; the numpad button swaps its visibility with numbersLayout.
     */
    RelativeLayout buttonsLayoutUpDown;

    /**
     * Shown by sendIrCode instead of transmitting when the device reports no IR emitter.
     */
    AdDialog unsupportedHandler;

    ImageView powerButton;
    ImageView menuButton;
    ImageView muteButton;
    ImageView volUpButton;
    ImageView volDownButton;
    ImageView chanelUpButton;
    ImageView chanelDownButton;
    ImageView avButton;
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;
    ImageView rButton;
    ImageView gButton;
    ImageView yButton;
    ImageView bButton;

    ImageView chanelListButton;
    ImageView numpadButton;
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

    /**
     * Requires rootView to be inflated already. Every looked-up button is dereferenced by
     * setOnClickListener below, so a layout lacking any of these ids ends in a
     * NullPointerException during setup.
     */
    private void initViews() {
        unsupportedHandler = new AdDialog(getActivity());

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

        // The top row is hidden for this remote; the layout keeps it but nothing here shows it
        // again.
        topLayout.setVisibility(View.GONE);

        // Built fresh on each call; its keys are the same R.id values that onClick passes on,
        // which is how sendIrCode finds the code for the pressed button.
        irCodes = new SparseArray();

        // Codes are converted once at setup, so each press only has to split an already prepared
        // decimal string instead of reparsing hex.
        irCodes.put(R.id.voldown, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.volup, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.chanel_up, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.chanel_down, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.mute, parsePronto("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AB 00AB 0015 0015 0015 0E68"));
        irCodes.put(R.id.btn_av, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        // parsePronto discards the pair-count words, so an entry whose header words differ from
        // the others still becomes one flat list of durations.
        irCodes.put(R.id.chanel_list, parsePronto("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));

        irCodes.put(R.id.btn_one, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.btn_two, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.btn_three, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.btn_four, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.btn_five, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.btn_six, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.btn_seven, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.btn_eight, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.btn_nine, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E69"));
        irCodes.put(R.id.btn_zero, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));

        irCodes.put(R.id.power, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E69"));
        irCodes.put(R.id.menu, parsePronto("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0371"));

        irCodes.put(R.id.r_buttton, parsePronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, parsePronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, parsePronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, parsePronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

        irCodes.put(R.id.button_up, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.button_left, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.button_right, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.button_down, parsePronto("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        irCodes.put(R.id.button_ok, parsePronto("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

        // The numpad button is registered like the others but has no entry in irCodes, because
        // onClick only uses it to toggle layouts.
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
     * Looks up the converted code for a view id, splits it on commas, parses the first field as
     * the carrier frequency and the rest as the on/off pattern, then transmits; any failure
     * becomes a toast.
     */
    private void sendIrCode(int aButtonId) {
        try {
            // With no emitter the lookup is skipped entirely and the dialog is shown instead.
            if (irTransmitter.hasIrEmitter()) {
                // Concatenating with "" turns the stored value into a String; an id missing from
                // the table becomes the text "null", whose parseInt below throws and lands in the
                // catch that shows the toast.
                String CodeText = irCodes.get(aButtonId) + "";

                if (CodeText != null) {
                    // String.split drops the trailing empty field left by parsePronto's final
                    // comma. Example: "41451,546,1638," splits into three parts, giving frequency
                    // 41451 and pattern [546, 1638].
                    String[] IrCodeParts = CodeText.split(",");
                    int PartCount = IrCodeParts.length;
                    // The pattern is one shorter than the part count because part 0 is the
                    // frequency. For the unparsed Pronto fallback there are no commas, so the
                    // length is 1, the pattern is empty and parsing part 0 throws, ending in the
                    // toast.
                    int[] IrPatternPart = new int[PartCount - 1];
                    for (int i = 0; i < PartCount - 1; i++) {
                        IrPatternPart[i] = Integer.parseInt(IrCodeParts[i + 1]);
                    }
                    irTransmitter.transmit(Integer.parseInt(IrCodeParts[0]), IrPatternPart);
                }
            } else {
                // Logs the missing hardware before showing the dialog; nothing is transmitted on
                // this path.
                Log.e("LOG", "not supported options");
                unsupportedHandler.show();
            }
        } catch (NullPointerException ex){
            // Both catch blocks show the same localized message with a long toast; they rely on
            // context having been set in onCreateView.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Refreshed on every call, so a later click uses the activity the fragment is currently
        // attached to.
        context = getActivity();

        // When the fragment's view is created again, the cached rootView is returned as is,
        // skipping inflation, initViews and emitter creation, so the earlier listeners, table and
        // emitter stay in use.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();

            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Emitter creation comes after initViews; the order is harmless because the listeners
            // cannot fire until this method has returned the view.
            irTransmitter = InfraredEmitter.create(context);

            // Probes emitter support and its carrier frequency ranges into a text buffer; any
            // exception from the probe is swallowed so view creation still returns the view.
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irTransmitter.hasIrEmitter());

                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] CarrRanges = irTransmitter.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : CarrRanges) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception ex) {
            }
        }
        return rootView;
    }

    /**
     * Converts a Pronto hex string into "frequency,duration,...," form. It drops the first word,
     * reads the second as the frequency word, drops the two pair counts, multiplies every
     * remaining hex word by 26, puts the computed carrier frequency at the front and joins
     * everything with trailing commas.
     */
    protected String parsePronto(String pPronto) {
        String Code;
        try {
            List<String> ProntoList = new ArrayList<String>(Arrays.asList(pPronto.split(" ")));
            ProntoList.remove(0);   //fjern prontoformat-spec
            // The frequency word is parsed as hex and used only in the carrier computation; the
            // burst words that follow are converted on their own.
            int IRBaseFreq = Integer.parseInt(ProntoList.remove(0), 16);
            // drop the two burst pair counts
            ProntoList.remove(0);
            ProntoList.remove(0);
            // Each burst word is multiplied by a fixed 26, whatever the frequency word is.
            // Example: 0015 is 21, giving 546, and 003F is 63, giving 1638.
            for (int i = 0; i < ProntoList.size(); i++) {
                ProntoList.set(i, Integer.toString((int) (Integer.parseInt(ProntoList.get(i), 16) * 26)));
            }
            // carrier frequency derived from the Pronto frequency word
            ProntoList.add(0, Integer.toString((int) (1000000 / (IRBaseFreq * 0.241246))));
            // Worked example: input "0000 0064 0000 0001 0015 003F" has frequency word 0x64 = 100;
            // 100 * 0.241246 = 24.1246 and 1000000 / 24.1246 truncates to 41451, so the result is
            // "41451,546,1638,".
            Code = "";
            for (String IRVal : ProntoList) {
                Code = Code + IRVal + ",";
            }
        } catch (Exception e) {
            // Any failure, such as a non-hex word or a string too short for the four header
            // removals, returns the input unchanged; sendIrCode then fails to parse it and shows
            // its toast.
            Code = pPronto;
        }
        return Code;
    }

    /**
     * Sends the code for the given button id and then buzzes the phone for 100 ms as press
     * feedback.
     */
    public void vibrateAndSend(final int id) {
        // Below KitKat nothing happens at all, neither send nor vibration; the consumer IR API
        // this class relies on starts at that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Any exception escaping sendIrCode is swallowed here so the vibration below still
                // runs.
                sendIrCode(id);
            } catch (Exception e){

            }
            // The vibration runs after the send attempt whether it transmitted, showed the dialog
            // or failed.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // From Oreo on a one-shot VibrationEffect at the default amplitude is used; older
            // versions fall back to the plain duration call with the same 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }


    /**
     * Every case except the numpad button forwards its own id to vibrateAndSend; ids with no case,
     * such as the top row's, are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.power:
                vibrateAndSend(R.id.power);
                break;
            case R.id.mute:
                vibrateAndSend(R.id.mute);
                break;


            case R.id.voldown:
                vibrateAndSend(R.id.voldown);
                break;
            case R.id.volup:
                vibrateAndSend(R.id.volup);
                break;

            case R.id.btn_av:
                vibrateAndSend(R.id.btn_av);
                break;
            // Toggles between the arrow pad and the number pad instead of sending a code, so this
            // button neither vibrates nor transmits.
            case R.id.numpad_buttton:

                // isShown is true only when the arrow pad and all its ancestors are visible, so a
                // hidden parent also leads to the else branch that shows the arrow pad.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);

                    // The fade animations come from static fields of MD_Select_tv_Brands; if using
                    // them throws, the error is ignored and the visibility change already made
                    // still stands.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Showing the arrow pad and hiding the number pad before animating means the
                    // swap completes even when the animations are unavailable.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){

                    }
                }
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


            case R.id.chanel_up:
                vibrateAndSend(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                vibrateAndSend(R.id.chanel_down);
                break;
            case R.id.chanel_list:
                vibrateAndSend(R.id.chanel_list);

                break;
            case R.id.index:
                vibrateAndSend(R.id.index);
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
            case R.id.menu:
                vibrateAndSend(R.id.menu);
                break;
            case R.id.button_ok:
                vibrateAndSend(R.id.button_ok);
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
        }
    }

}
