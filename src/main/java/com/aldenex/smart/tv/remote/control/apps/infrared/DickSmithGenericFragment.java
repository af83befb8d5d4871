/*
 * Drives an on-screen infrared TV remote. The fragment inflates a button layout and builds a table
 * from each button's view id to a timing string. On each tap it turns that string into an int
 * array, sends it through InfraredEmitter, then vibrates. The hex codes are converted by
 * toIrTimings into "frequency,pulse,pulse,..." text once, when the view is first built, and
 * sendIrCode parses that text again on every press. onCreateView must run before any tap, because
 * it creates both the emitter and the table, and rootView is cached so this setup happens once per
 * fragment instance.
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
 * Acts as the click listener for every button itself, so one onClick handles all taps and tells
 * them apart by view id.
 */
public class DickSmithGenericFragment extends Fragment implements View.OnClickListener {

    /**
     * Looked up in initViews, which then sets this fragment as the click listener on each one, so
     * the layout must contain every one of these ids or setting the listener fails.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton,
            channelDownButton, muteButton, avButton, channelListButton,
            indexButton, oneButton, twoButton, threeButton, fourButton,
            fiveButton, sixButton, sevenButton, eightButton, nineButton,
            zeroButton, upButton, leftButton, rightButton, downButton,
            okButton, menuButton, redButton, greenButton, numpadButton,
            yellowButton, blueButton;
    /**
     * Holds the direction keys; the numpad button swaps its visibility with numbersLayout.
     */
    RelativeLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;
    /**
     * Hidden as soon as the views are bound and never shown again in this class.
     */
    LinearLayout topLayout;
    /**
     * Inflated once and reused, so later calls to onCreateView return the same view with its
     * listeners and code table already set.
     */
    View rootView;
    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    AdDialog unsupportedHelper;
    /**
     * Reset from getActivity on every onCreateView; used for the toasts and the vibrator service.
     */
    Context context;

    /**
     * Needs rootView already inflated, because every lookup below goes through it.
     */
    private void initViews() {
        unsupportedHelper = new AdDialog(getActivity());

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

        topLayout = rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        topLayout.setVisibility(View.GONE);
        // Keys are view ids and values are the comma-separated strings from toIrTimings, so
        // sendIrCode can look up a code directly from the id of the tapped view.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.voldown,toIrTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E46"));
        irCodes.put(R.id.volup,toIrTimings("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0016 0E44"));
        irCodes.put(R.id.chanel_up,toIrTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        irCodes.put(R.id.chanel_down,toIrTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));
        irCodes.put(R.id.mute,toIrTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43"));
        irCodes.put(R.id.btn_av,toIrTimings("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0625 0156 0055 0016 0625"));
        irCodes.put(R.id.chanel_list,toIrTimings("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));
        irCodes.put(R.id.index,toIrTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0016 0E43"));
        irCodes.put(R.id.btn_one,toIrTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 162E 0156 0055 0015 0E48"));
        irCodes.put(R.id.btn_two,toIrTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E49"));
        irCodes.put(R.id.btn_three,toIrTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        irCodes.put(R.id.btn_four,toIrTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0015 0E45"));
        irCodes.put(R.id.btn_five,toIrTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
        irCodes.put(R.id.btn_six,toIrTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0E46"));
        irCodes.put(R.id.btn_seven,toIrTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0623 0156 0055 0015 0E49"));
        irCodes.put(R.id.btn_eight,toIrTimings("0000 006D 0000 0022 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0016 0F78"));
        irCodes.put(R.id.btn_nine,toIrTimings("0000 006E 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 061E 0155 0055 0015 0E3B"));
        irCodes.put(R.id.btn_zero,toIrTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        irCodes.put(R.id.power,toIrTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        irCodes.put(R.id.menu,toIrTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));
        // These four colour keys map to an empty string; toIrTimings returns "" unchanged, and on
        // a press sendIrCode then fails to parse a frequency and shows the generic error toast.
        irCodes.put(R.id.r_buttton,toIrTimings(""));
        irCodes.put(R.id.g_buttton,toIrTimings(""));
        irCodes.put(R.id.y_buttton,toIrTimings(""));
        irCodes.put(R.id.b_buttton,toIrTimings(""));
        irCodes.put(R.id.button_up,toIrTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E46"));
        irCodes.put(R.id.button_left,toIrTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0155 0055 0016 0E42"));
        irCodes.put(R.id.button_right,toIrTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0E47"));
        irCodes.put(R.id.button_down,toIrTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0622 0155 0055 0015 0E43"));
        irCodes.put(R.id.button_ok,toIrTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
        // Registered after the table is filled, so a tap can never reach an id whose code has not
        // been stored yet.
        powerButton.setOnClickListener(this);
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
     * Stays null until onCreateView creates it; a press before that ends in sendIrCode's
     * NullPointerException handler.
     */
    InfraredEmitter irEmitter;
    /**
     * Raw type; every value put in it is a String produced by toIrTimings.
     */
    SparseArray irCodes;

    /**
     * Sends the stored code for one view id. It reparses the text each time: the first number
     * becomes the carrier frequency and the rest become the pulse array.
     */
    private void sendIrCode(int resId) {
        try {
            if (irEmitter.hasIrEmitter()) {

                String irCode = String.valueOf(irCodes.get(resId));
                if (irCode != null) {
                    // Java's split drops trailing empty strings, so the comma after the last value
                    // adds no element; "41451,416,832," gives three parts, a frequency of 41451
                    // and irData {416, 832}.
                    String[] split = irCode.split(",");
                    // One slot fewer than the parts, because part 0 is the frequency and is passed
                    // separately to transmit.
                    int[] irData = new int[split.length - 1];
                    for (int i = 0; i < irData.length; i++)
                        irData[i] = Integer.parseInt(split[i + 1]);
                    irEmitter.transmit(Integer.parseInt(split[0]), irData);
                }
            } else {
                Log.e("LOG", "not supported options");
                unsupportedHelper.show();
            }
        } catch (NullPointerException ex) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken again on every call, even when the cached view is returned, so the toasts and the
        // vibrator use the current activity.
        context = getActivity();
        // The view is inflated and wired only on the first call; a fragment whose view is
        // recreated reuses the old tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Fills the code table before the emitter exists; that is harmless because the table
            // does not need the emitter, and no tap can arrive before this method returns.
            initViews();

            ConsumerIrManager cir = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after the views, but still before the view is returned, so it is set before
            // any click can call sendIrCode.
            irEmitter = InfraredEmitter.create(context);
            StringBuilder msg = new StringBuilder();

            try {

                msg.append("ConsumerIrManager.hasIrEmitter()=");
                msg.append(irEmitter.hasIrEmitter());

                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        msg.append(range.getMinFrequency());
                        msg.append("/");
                        msg.append(range.getMaxFrequency());
                        msg.append(" : ");
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return rootView;
    }

    /**
     * Converts a Pronto hex code into a comma-separated list: the carrier frequency
     * followed by the pulse durations. Returns the input unchanged if it cannot be parsed.
     */
    protected String toIrTimings(String _raw) {
        // Starts as the input, so any failure below returns the original text untouched.
        String result = _raw;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
            // throw on remove.
            List<String> raw = new ArrayList<>(Arrays.asList(_raw.split(" ")));
            // The first word is discarded without being checked.
            raw.remove(0);
            // The second word is read as hexadecimal and kept for the frequency calculation at the
            // end.
            int frequencyCode = Integer.parseInt(raw.remove(0), 16);
            // The third and fourth words are also dropped, so every remaining word is treated as a
            // pulse, whatever counts those two words hold.
            raw.remove(0);
            raw.remove(0);
            for (int i = 0; i < raw.size(); i++)
                raw.set(i, Integer.toString(Integer.parseInt(raw.get(i), 16) * 26));
            // The frequency goes at index 0 so the output starts with it. For a frequency word of
            // "0064", 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.4, which is
            // truncated to 41451.
            raw.add(0, Integer.toString((int) (1000000 / (frequencyCode * 0.241246))));
            // Cleared only after all parsing has succeeded, so a partial result is never returned.
            result = "";
            // Every value gets a trailing comma, including the last; sendIrCode relies on split
            // ignoring that final empty piece.
            for (Object o : raw)
                result += o + ",";
        } catch (Exception ignored) {
        }
        // For "" the second remove throws IndexOutOfBoundsException, which is caught, so the empty
        // string is returned.
        return result;
    }


    /**
     * Below API 19 the press does nothing at all: nothing is sent and the phone does not vibrate.
     */
    public void pressButton(int btn_resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode handles its own exceptions, so the vibration below still runs even
                // when sending fails.
                sendIrCode(btn_resId);
            } catch (Exception e) {
            }
            // Vibrates for 100 ms after every press attempt, whether the code was sent, the dialog
            // was shown, or the error toast appeared.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26; older devices use the plain duration
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            else
                v.vibrate(100);
        }
    }

    @Override
    public void onClick(View v) {
        // Each transmit key passes its own id, so it finds its code under the same key used in
        // initViews; the numpad id has no table entry and is handled separately.
        switch (v.getId()) {
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case R.id.btn_zero:
                pressButton(R.id.btn_zero);
                break;
            case R.id.btn_one:
                pressButton(R.id.btn_one);
                break;
            case R.id.btn_two:
                pressButton(R.id.btn_two);
                break;
            case R.id.btn_three:
                pressButton(R.id.btn_three);
                break;
            case R.id.btn_four:
                pressButton(R.id.btn_four);
                break;
            case R.id.btn_five:
                pressButton(R.id.btn_five);
                break;
            case R.id.btn_six:
                pressButton(R.id.btn_six);
                break;
            case R.id.btn_seven:
                pressButton(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                pressButton(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                pressButton(R.id.btn_nine);
                break;
            case R.id.button_up:
                pressButton(R.id.button_up);
                break;
            case R.id.button_left:
                pressButton(R.id.button_left);
                break;
            case R.id.button_right:
                pressButton(R.id.button_right);
                break;
            case R.id.button_down:
                pressButton(R.id.button_down);
                break;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                break;
            case R.id.menu:
                pressButton(R.id.menu);
                break;
            case R.id.mute:
                pressButton(R.id.mute);
                break;
            case R.id.btn_av:
                pressButton(R.id.btn_av);
                break;
            case R.id.index:
                pressButton(R.id.index);
                break;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                break;
            case R.id.volup:
                pressButton(R.id.volup);
                break;
            case R.id.voldown:
                pressButton(R.id.voldown);
                break;
            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                break;
            case R.id.power:
                pressButton(R.id.power);
                break;
            // Swaps between the direction pad and the number pad instead of sending anything.
            case R.id.numpad_buttton:
                // isShown also checks ancestor visibility, so if the direction pad is hidden for
                // any reason this branch brings it back.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // Animation errors are swallowed so that the visibility switch still
                    // completes.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                    }
                    // Set after the animations, while the other branch hides numbersLayout before
                    // animating; either way both layouts end in opposite states.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }

}
