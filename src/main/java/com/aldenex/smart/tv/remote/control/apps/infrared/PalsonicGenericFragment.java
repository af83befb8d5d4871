/*
 * Turns a grid of on-screen remote keys into infrared transmissions. On the first view creation,
 * initViews binds each key image, registers this fragment as their click listener and fills a
 * SparseArray that maps each key's view id to a command string built by convertPronto. A click
 * goes through onClick to sendKeyWithVibration, which calls sendIrCode and then vibrates briefly.
 * sendIrCode looks up the string, splits it into a carrier frequency and a pulse pattern, and
 * hands both to the InfraredEmitter. The numpad key instead swaps which of two button layouts is
 * visible. The view, the code table and the emitter are built once and kept in fields for later
 * clicks.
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
 * Fragment that is also the single click listener for every key it binds, so one switch on the
 * view id decides what each press does.
 */
public class PalsonicGenericFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated layout kept across onCreateView calls; while it is non-null the fragment skips
     * inflation and setup and returns this same view.
     */
    View rootView;

    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView chanelUpButton;
    ImageView chanelDownButton;
    ImageView muteButton;
    ImageView btnAv;
    ImageView chanelListButton;
    ImageView indexButton;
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
    ImageView menuButton;
    ImageView rButton;
    ImageView gButton;
    ImageView numpadButton;
    ImageView yButton;
    ImageView bButton;
    LinearLayout topLayout;
    RelativeLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;

    /**
     * Set from getActivity() at the start of each onCreateView and used for toasts and the
     * vibrator service, so it is null until the view has been created.
     */
    Context context;

    /**
     * Created in onCreateView after initViews; every send and every emitter query goes through it.
     */
    InfraredEmitter irHelper;

    /**
     * Raw SparseArray keyed by view id whose values are the comma-separated strings returned by
     * convertPronto.
     */
    SparseArray irCodes;

    /**
     * Dialog shown by sendIrCode when the emitter reports no IR hardware.
     */
    AdDialog notSupportedHandler;

    /**
     * Needs rootView already inflated, since every lookup reads from it; if the layout lacked one
     * of these ids, findViewById would return null and the listener registration below would
     * throw.
     */
    private void initViews() {

        // Created before the views are looked up, so it exists for any later send, including one
        // on a device without an emitter.
        notSupportedHandler = new AdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chanelUpButton = rootView.findViewById(R.id.chanel_up);
        chanelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        btnAv = rootView.findViewById(R.id.btn_av);
        chanelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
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

        // The top layout of the shared layout file is hidden for this remote, and nothing in this
        // class shows it again.
        topLayout.setVisibility(View.GONE);

        // Each put below converts its Pronto text once, here, so a click only splits and parses an
        // already converted string; a second put with the same id would replace the first.
        irCodes = new SparseArray();

        // Each stored value is the converted "frequency,durations" string, not the Pronto text; a
        // code that fails to convert is stored as its original text and fails only later, when its
        // key is pressed.
        irCodes.put(R.id.voldown, convertPronto("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.volup, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.chanel_up, convertPronto("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.chanel_down, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.mute, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_av, convertPronto("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_list, convertPronto("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.index, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_one, convertPronto("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_two, convertPronto("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_three, convertPronto("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_four, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_five, convertPronto("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_six, convertPronto("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_seven, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_eight, convertPronto("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_nine, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_zero, convertPronto("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        // Some entries differ from the rest in their third and fourth header words; convertPronto
        // drops those two words, so the difference does not reach the converted result.
        irCodes.put(R.id.power, convertPronto("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));
        irCodes.put(R.id.menu, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.r_buttton, convertPronto("0000 006D 0000 0024 0157 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0055 0015 04D8"));
        irCodes.put(R.id.g_buttton, convertPronto("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.y_buttton, convertPronto("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.b_buttton, convertPronto("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.button_up, convertPronto("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button_left, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button_right, convertPronto("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button_down, convertPronto("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button_ok, convertPronto("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        // The numpad key is registered too, but it has no entry in irCodes; onClick handles it as
        // a layout toggle rather than a send.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        chanelUpButton.setOnClickListener(this);
        chanelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        btnAv.setOnClickListener(this);
        chanelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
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

        menuButton.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }

    /**
     * Sends the stored command for one view id. The string is expected in the form
     * "frequency,duration,duration,...", for example "41451,260,260,". The first field becomes the
     * carrier frequency and the rest form the pattern passed to transmit. Any failure in lookup,
     * parsing or transmission ends in the same long toast instead of propagating to the click
     * handler.
     */
    private void sendIrCode(int resourceId) {
        try {
            // Checked on every press, so a device without an emitter gets the dialog instead of a
            // transmit attempt.
            if (irHelper.hasIrEmitter()) {
                // irCodes holds untyped Object values, so String.valueOf turns the stored entry
                // into the String that is split below.
                String irCode = String.valueOf(irCodes.get(resourceId));

                if (irCode != null) {
                    // The trailing comma left by convertPronto produces no empty last element,
                    // because String.split drops trailing empty strings; "41451,260,260," gives
                    // ["41451", "260", "260"].
                    String[] data = irCode.split(",");

                    // One slot fewer than data because data[0] is the frequency; with the example
                    // above data1 becomes {260, 260}.
                    int[] data1 = new int[data.length - 1];
                    for (int i = 0; i < data1.length; i++) {
                        data1[i] = Integer.parseInt(data[i + 1]);
                    }
                    // If convertPronto returned unparsed, space-separated text, data holds a
                    // single element, data1 is empty, and parsing data[0] throws
                    // NumberFormatException, which the generic catch turns into the toast.
                    irHelper.transmit(Integer.parseInt(data[0]), data1);
                }
            } else {
                // Logged and shown on every press while no emitter is reported; nothing is
                // transmitted in this branch.
                Log.e("LOG", "not supported options");
                notSupportedHandler.show();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the view only on the first call for this instance; later calls get the same cached
     * rootView with its listeners and code table intact.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is returned, so toasts and vibration
        // use the current activity.
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // initViews must follow the inflate because it reads every view from rootView.
            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created after initViews; clicks can only arrive once the returned view is on screen,
            // and by then this field is set.
            irHelper = InfraredEmitter.create(context);

            // Gathers the emitter's presence flag and each supported carrier range as "min/max : "
            // text; an exception from any of these queries is swallowed so the view is still
            // returned.
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irHelper.hasIrEmitter());

                if (irHelper.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] range = irHelper.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange r : range) {
                        sb.append(r.getMinFrequency());
                        sb.append("/");
                        sb.append(r.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        // On every call after the first, this is the view cached on the first call.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form;
    // returns the input unchanged if it cannot be parsed.
    protected String convertPronto(String prontoCode) {
        // result stays the original text until the whole parse succeeds, so an exception at any
        // step returns prontoCode unchanged.
        String result = prontoCode;
        try {
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list that would
            // reject the remove and add calls below.
            List<String> list = new ArrayList<String>(Arrays.asList(prontoCode.split(" ")));
            // Drops the first word; each remove(0) shifts the list, so the next call reads what
            // was the second word.
            list.remove(0);
            // The second word, read as hex, is the frequency word; for example "0064" gives 100.
            int frequency = Integer.parseInt(list.remove(0), 16);
            // This and the next remove drop the third and fourth words, leaving only the duration
            // words in the list.
            list.remove(0);
            list.remove(0);

            for (int i = 0; i < list.size(); i++) {
                // Each remaining hex word is scaled by 26; "000A" becomes 10 * 26 = 260, stored
                // back in place as decimal text.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            }

            // The frequency is inserted at the front as 1000000 / (word * 0.241246), truncated to
            // int. A word of 100 gives 1000000 / 24.1246 ≈ 41451.3, so "41451". A word of 0
            // divides by a double zero, which gives Infinity, and the int cast yields
            // Integer.MAX_VALUE instead of throwing.
            list.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
            // Only reached after every parse succeeded, so the input is replaced just when a full
            // conversion exists.
            result = "";
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                // Each element gets a trailing comma, so "41451", "260", "260" become
                // "41451,260,260,"; sendIrCode relies on split dropping the final empty field.
                result += iterator.next() + ",";
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Every key case passes its own view id, which is also its key in irCodes. Adding a key
     * therefore means registering its listener, putting its code and adding a case here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voldown:
                sendKeyWithVibration(R.id.voldown);
                break;
            case R.id.volup:
                sendKeyWithVibration(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKeyWithVibration(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKeyWithVibration(R.id.chanel_down);
                break;
            case R.id.mute:
                sendKeyWithVibration(R.id.mute);
                break;
            case R.id.btn_av:
                sendKeyWithVibration(R.id.btn_av);
                break;
            case R.id.power:
                sendKeyWithVibration(R.id.power);
                break;
            case R.id.chanel_list:
                sendKeyWithVibration(R.id.chanel_list);
                break;
            case R.id.index:
                sendKeyWithVibration(R.id.index);
                break;
            case R.id.btn_one:
                sendKeyWithVibration(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKeyWithVibration(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKeyWithVibration(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKeyWithVibration(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKeyWithVibration(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKeyWithVibration(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKeyWithVibration(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKeyWithVibration(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKeyWithVibration(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendKeyWithVibration(R.id.btn_zero);
                break;
            case R.id.button_left:
                sendKeyWithVibration(R.id.button_left);
                break;
            case R.id.button_right:
                sendKeyWithVibration(R.id.button_right);
                break;
            case R.id.button_up:
                sendKeyWithVibration(R.id.button_up);
                break;
            case R.id.button_down:
                sendKeyWithVibration(R.id.button_down);
                break;
            case R.id.button_ok:
                sendKeyWithVibration(R.id.button_ok);
                break;
            case R.id.menu:
                sendKeyWithVibration(R.id.menu);
                break;
            case R.id.r_buttton:
                sendKeyWithVibration(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKeyWithVibration(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendKeyWithVibration(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKeyWithVibration(R.id.b_buttton);
                break;
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible, so it
                // tells which layout is on screen now; the two branches swap the arrow pad and the
                // number pad.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);

                    try {
                        // The fade animations come from static fields of MD_Select_tv_Brands; any
                        // exception from them is swallowed, so the visibility change above still
                        // stands without animation.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Shows the arrow pad again and hides the numbers before animating, the
                    // reverse of the branch above.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }

                }
        }
    }

    /**
     * Runs only on API 19 (KitKat) and later, where ConsumerIrManager exists; below that a press
     * does nothing at all. The send is attempted first, and the 100 ms vibration follows whether
     * or not a code went out, since sendIrCode reports its own failures through the dialog or a
     * toast.
     */
    public void sendKeyWithVibration(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Any exception that escapes sendIrCode, for instance from its own catch handlers,
                // is ignored here so the vibration still runs.
                sendIrCode(id);

            } catch (Exception e) {

            }
            // Uses the context field set in onCreateView, so this path assumes the view has been
            // created.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // VibrationEffect exists from API 26; older releases fall back to the long-duration
            // overload, and both vibrate for 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }
        }

    }

}
