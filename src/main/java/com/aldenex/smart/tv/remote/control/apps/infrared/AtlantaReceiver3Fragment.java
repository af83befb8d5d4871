/*
 * Shows a remote-control keypad and sends a fixed infrared code for each key through
 * InfraredEmitter. onCreateView inflates the layout only once and calls bindViews. bindViews finds
 * the buttons, fills irCodes by passing each hex code string through parseIrCode, and registers
 * the fragment as every button's click listener. onClick routes a key's view id to pressKey, which
 * on KitKat or later calls sendIrCode and then vibrates briefly. sendIrCode splits the stored
 * comma list back into a carrier frequency and a pattern of durations before transmitting. The
 * numpad key sends nothing; it swaps the direction pad layout for the number layout and back.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.MD_Select_tv_Brands;
import com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog;
import com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AtlantaReceiver3Fragment extends Fragment implements View.OnClickListener {
    /**
     * Set from getActivity() on every onCreateView call, and used for system services and toasts;
     * pressKey and sendIrCode rely on it being set before any key is pressed.
     */
    Context context;
    /**
     * Cached inflated layout; once it is non-null, later onCreateView calls return it as is and
     * skip inflation, view binding and code parsing.
     */
    View rootView;
    /**
     * One field per key image; each is bound in bindViews and gets this fragment as its click
     * listener, so every press ends up in onClick.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton,
            upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton,numpadButton, yellowButton, blueButton;

/**
 * The direction pad layout and the number layout, which the numpad key shows one at a time.
 */
RelativeLayout upDownLayout,numbersLayout;
    /**
     * Bound only so bindViews can hide it; nothing else in this fragment uses it.
     */
    LinearLayout topLayout;


    /**
     * Raw SparseArray keyed by view id; each value is the String built by parseIrCode for that
     * key, either a comma list with the frequency first or, if parsing failed, the original hex
     * text.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after bindViews; sendIrCode asks it whether the device has an
     * emitter and hands it the frequency and pattern.
     */
    InfraredEmitter irTransmitter;
    /**
     * Shown by sendIrCode when the emitter reports no infrared hardware.
     */
    AdDialog unsupportedNotifier;

    /**
     * Must run after rootView is inflated, because every lookup goes through rootView. The layout
     * must contain all of these ids: findViewById returns null for a missing one, and the
     * setOnClickListener calls at the end would then throw a NullPointerException. Codes are
     * stored before the listeners are registered, so by the time any click can reach onClick the
     * map is complete.
     */
    private void bindViews() {


        // Built with the hosting activity, so this only works while the fragment is attached, as
        // it is during onCreateView.
        unsupportedNotifier = new AdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton = rootView.findViewById(R.id.chanel_list);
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
        numbersLayout= rootView.findViewById(R.id.numbers_layout);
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

        // Hidden at start-up and never shown again by this fragment.
        topLayout.setVisibility(View.GONE);


        // Filled with one entry per sending key, using the key's view id as the key. Each hex
        // string is converted once here by parseIrCode, so a press only has to split the stored
        // text. numpad_buttton gets no entry because onClick never sends it.
        irCodes = new SparseArray();


        //Volume Down

        irCodes.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0652 0156 0055 0015 0E4E"));
        //Volume Up
        irCodes.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0652 0156 0055 0015 0E4E"));
        //Channel Up
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
        //Channel Down
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
        //Mute
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 064F 0155 0055 0015 0E47"));

        //AV
        irCodes.put(R.id.btn_av, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));

        //Channel List
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        //Index
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 064F 0155 0055 0015 0E47"));

 //(1,2,3,4,5,6,7,8,9,0)

        //ONE
        irCodes.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
        //TWO
        irCodes.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
        //THREE
        irCodes.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
        //FOUR
        irCodes.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
        //FIVE
        irCodes.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));
        //SIX
        irCodes.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0652 0156 0055 0015 0E4E"));

        //SEVEN
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));


        // EIGHT
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0652 0156 0055 0015 0E4E"));
        //NINE
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));

        //ZERO
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0652 0156 0055 0015 0E4E"));


        //POWER
        irCodes.put(R.id.power, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 064F 0155 0055 0015 0E47"));
        //MENU
        irCodes.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 064E 0155 0055 0015 0E47"));

//R
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0652 0156 0055 0015 0E4E"));

        //G
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0652 0156 0055 0015 0E4E"));

        //Y
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0652 0156 0055 0015 0E4E"));

        //B
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0651 0156 0055 0015 0E4E"));


        // UP

        irCodes.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4E"));


        // LEFT

        irCodes.put(R.id.button_left, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0652 0156 0055 0015 0E4E"));


//Right
        irCodes.put(R.id.button_right, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0652 0156 0055 0015 0E4E"));

//Down
        irCodes.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0652 0156 0055 0015 0E4E"));

//Ok
        irCodes.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0156 0055 0015 0E4E"));

        // Click handling of the buttons

        powerButton.setOnClickListener(this);
        // All thirty key images share this fragment as listener; onClick tells them apart by view
        // id.
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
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
        okButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);

    }

    /**
     * Looks up the stored text for keyId, splits it on commas, and passes the first number as the
     * carrier frequency and the rest as the pattern. Any exception thrown on the way is caught
     * below and turns into a toast instead of a crash. This covers a bad number, a missing entry,
     * or a null emitter or context.
     */
    private void sendIrCode(int keyId) {
        try {
            // Checked on every press rather than once, so a device without an emitter shows the
            // dialog each time a key is tapped.
            if (irTransmitter.hasIrEmitter()) {


                // The raw SparseArray returns Object; String.valueOf turns the stored String into
                // the text to split.
                String irCode = String.valueOf(irCodes.get(keyId));

                if (irCode != null) {

                    // The trailing comma that parseIrCode leaves after the last value gives no
                    // extra element, because String.split drops trailing empty strings. For
                    // "38028,546,1638," the result is three elements, not four.
                    String[] irData = irCode.split(",");

                    // One slot fewer than the split elements, because element 0 is the frequency,
                    // not a duration.
                    int[] pattern = new int[irData.length - 1];

                    // Shifts by one while copying, so irData[1] goes to pattern[0]. An unconverted
                    // hex string has no commas and splits into one element, giving an empty
                    // pattern; its spaces then make parseInt fail and the catch shows the toast.
                    for (int i = 0; i < pattern.length; ++i)
                        pattern[i] = Integer.parseInt(irData[i + 1]);

                    // Frequency first and then the durations, in the order parseIrCode wrote them.
                    irTransmitter.transmit(Integer.parseInt(irData[0]), pattern);

                }

            }else{

                // No emitter: logs and shows unsupportedNotifier, without sending anything.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.show();

            }
        }catch (NullPointerException e){

            // Same toast as the general catch below; a null irTransmitter or context during a
            // press ends up here.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
        catch (Exception exception) {
            // Covers NumberFormatException from parseInt and any failure inside transmit.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and binds only the first time; on later calls the cached rootView is returned, so
     * bindViews never runs twice on one fragment instance. irTransmitter is created after
     * bindViews, which is fine because bindViews only stores codes and registers listeners and
     * never sends.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Refreshed on every call, even when the cached view is reused.
        context = getActivity();
        // Guards the whole set-up so the parsed codes and listeners are built once.
        if (rootView == null) {

            // Inflated with attachToRoot false; the fragment machinery attaches the returned view
            // to container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // get Views
            bindViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Must be set before any key is pressed; if it were left null, sendIrCode would hit
            // the NullPointerException catch and show a toast.
            irTransmitter = InfraredEmitter.create(context);

            StringBuilder str = new StringBuilder();
            try {
                str.append("ConsumerIrManager.hasIrEmitter()="+irTransmitter.hasIrEmitter());
            } catch (Exception e) { }

            try {

                if (irTransmitter.hasIrEmitter()) {

                    ConsumerIrManager.CarrierFrequencyRange[] freqs=irTransmitter.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange rn : freqs) {
                        str.append(rn.getMinFrequency());
                        str.append("/");
                        str.append(rn.getMaxFrequency());
                        str.append(" : ");
                    }
                }

            } catch (Exception e) { }

        }

        // On later calls this is the same view object built on the first call.
        return rootView;
    }


    /**
     * Converts a Pronto hex string into a comma-separated list of the carrier frequency
     * followed by the burst durations. Returns the input unchanged if it cannot be parsed.
     */

    protected String parseIrCode(String irCode){
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the remove and add calls below would throw UnsupportedOperationException on it.
            List<String> pronto = new ArrayList<>(Arrays.asList(irCode.split(" ")));
            int freq; // carrier frequency

            pronto.remove(0); // remove the pronto hex indicator from list.

            // Read as base 16, so "006D" becomes 109. The two count tokens that follow are thrown
            // away unread, so every remaining token is treated as a duration, whatever the counts
            // say.
            freq = Integer.parseInt(pronto.remove(0), 16); // carrier frequency
            pronto.remove(0); // burst pair count of sequence 1
            pronto.remove(0); // burst pair count of sequence 2

            // convert the burst durations from hex
            for(int i = 0; i < pronto.size(); i++){
                // Each hex token is multiplied by 26 and stored back as decimal text in the same
                // slot. For example "0015" is 21 and becomes "546", and "003F" is 63 and becomes
                // "1638". The largest token, FFFF, gives 1,703,910, which still fits in an int.
                pronto.set(i, Integer.toString(Integer.parseInt(pronto.get(i), 16)*26));
            }

            // Put at index 0 so the frequency comes before all durations. With freq 109 the
            // divisor is 109 × 0.241246 = 26.2958…, and 1,000,000 / 26.2958… is about 38028.9,
            // which the int cast truncates to 38028. With freq 0 the double division yields
            // Infinity and the cast gives Integer.MAX_VALUE instead of throwing.
            pronto.add(0, Integer.toString((int)((1000*1000) / (freq*0.241246))));

            // Built by repeated String concatenation; each value is followed by a comma, so the
            // result ends in a comma, which sendIrCode's split ignores.
            String irp = "";

            // join the values with a trailing comma each
            for(String i: pronto){
                irp+=(i + ",");
            }
            return irp;
        } catch (Exception e) {
            // Any failure returns the hex text unchanged. A string with fewer than three tokens
            // throws IndexOutOfBoundsException from remove, and a non-hex token throws
            // NumberFormatException. The stored entry then cannot be sent, and a press on that key
            // shows the error toast.
            return irCode;
        }
    }

    /**
     * Public entry for one key press: sends keyId's code and then vibrates for 100 ms. Below
     * KitKat it does nothing at all, with no send and no vibration.
     */
    public void pressKey(int key) {
        // treat this as a key press.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sent before the vibration; sendIrCode catches its own exceptions, so the vibration
            // still runs when sending fails.
            sendIrCode(key);

            // Fetched from the context on every press rather than stored in a field.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VibrationEffect needs API 26 (O); older releases take the deprecated
                // vibrate(long) in the else branch, with the same 100 ms.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Every case except numpad_buttton passes its own id to pressKey, and that id is also the
        // key into irCodes. An id with no case falls through the switch and does nothing.
        switch (v.getId()) {

            case R.id.voldown:pressKey(R.id.voldown);
                break;
            case R.id.volup:pressKey(R.id.volup);
                break;
            case R.id.power:pressKey(R.id.power);
                break;
            case R.id.chanel_up: pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down: pressKey(R.id.chanel_down);
                break;
            case R.id.btn_av: pressKey(R.id.btn_av);
                break;
            case R.id.chanel_list: pressKey(R.id.chanel_list);
                break;
            case R.id.mute: pressKey(R.id.mute);
                break;
            case R.id.index: pressKey(R.id.index);
                break;
            case R.id.btn_one: pressKey(R.id.btn_one);
                break;
            case R.id.btn_two: pressKey(R.id.btn_two);
                break;
            case R.id.btn_three: pressKey(R.id.btn_three);
                break;
            case R.id.btn_four: pressKey(R.id.btn_four);
                break;
            case R.id.btn_five: pressKey(R.id.btn_five);
                break;
            case R.id.btn_six: pressKey(R.id.btn_six);
                break;
            case R.id.btn_seven: pressKey(R.id.btn_seven);
                break;
            case R.id.btn_eight: pressKey(R.id.btn_eight);
                break;
            case R.id.btn_nine: pressKey(R.id.btn_nine);
                break;
            case R.id.btn_zero: pressKey(R.id.btn_zero);
                break;
            case R.id.r_buttton: pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton: pressKey(R.id.g_buttton);
                break;
            case R.id.y_buttton: pressKey(R.id.y_buttton);
                break;
            case R.id.b_buttton: pressKey(R.id.b_buttton);
                break;
            case R.id.menu: pressKey(R.id.menu);
                break;
            case R.id.button_ok: pressKey(R.id.button_ok);
                break;
            case R.id.button_up: pressKey(R.id.button_up);
                break;

            case R.id.button_left: pressKey(R.id.button_left);
                break;
            case R.id.button_right: pressKey(R.id.button_right);
                break;
            case R.id.button_down: pressKey(R.id.button_down);
                break;
            // Toggles between the two layouts using upDownLayout.isShown(). isShown is false if
            // the layout or any parent is not visible, so a hidden parent also leads to the else
            // branch.
            case R.id.numpad_buttton:
                // Direction pad showing: hide it and bring in the number layout.
                if (upDownLayout. isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // The animations are static fields of MD_Select_tv_Brands. Any exception here
                    // is swallowed, so the visibility change below still happens without
                    // animation.
                    try {upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only assigns the animation here; it takes effect when
                        // numbersLayout is next drawn, after the VISIBLE call below.
                        numbersLayout. setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){

                    }
                    // Set after the try, so the number layout appears whether or not the animation
                    // calls succeeded.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Otherwise the number layout is showing: restore the direction pad and hide
                    // the numbers before running the animations.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout. setVisibility(View.GONE);
                    // Wrapped in its own try for the same reason as the first branch; visibility
                    // is already switched above, so a failure here only loses the fade.
                    try{upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                    }catch (Exception e){}
                }
                // The numpad key never calls pressKey, so it sends no code and causes no
                // vibration.
                break;



        }
    }
}
