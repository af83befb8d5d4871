/*
 * Turns the buttons of a TV remote screen into infrared transmissions. initViews looks up the
 * buttons and converts one Pronto-style hex string per button into a comma-separated text of
 * carrier frequency and durations with buildIrPattern. It stores these in irCodes, keyed by view
 * id, and registers the fragment as every button's click listener. onClick passes the clicked id
 * to pressButton, which calls transmitIrCode and then vibrates; transmitIrCode splits the stored
 * text back into a frequency and an int array for irTransmitter. The numpad button has no code and
 * instead swaps the navigation pad and the number pad.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * One instance is the single click listener for all of its buttons, so onClick must dispatch on
 * view id. Its state lives in fields that onCreateView and initViews fill once and then keep for
 * later view creations of the same instance.
 */
public class PolaroidPage4Fragment extends Fragment implements View.OnClickListener {
    /**
     * Dialog shown by transmitIrCode when hasIrEmitter() returns false. It is built from
     * getActivity() at the start of initViews.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog notSupportedHandler;
    /**
     * Raw SparseArray from button view id to the text made by buildIrPattern, such as
     * "41451,416,832,", with the frequency first and the durations after it. Values come back as
     * Object, so transmitIrCode turns them into text with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView right after initViews. Both the hardware check and every
     * transmission go through it.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter irTransmitter;
    /**
     * Activity captured at the start of every onCreateView call. It is used for the error toast
     * and for looking up the vibrator service.
     */
    Context context;
    /**
     * Stays null until the first onCreateView inflates it. From then on it is non-null, which
     * makes later onCreateView calls skip inflation, initViews and emitter creation.
     */
    View rootView;
    ImageView powerButton;
    ImageView volumeDownButton;
    ImageView volumeUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView channelListButton;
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
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;
    ImageView menuButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;
    /**
     * Shares screen space with numbersLayout; the numpad button shows one of the two and hides the
     * other.
     */
    RelativeLayout upDownLayout;
    RelativeLayout numbersLayout;
    LinearLayout topLayout;

    /**
     * Must run after rootView is inflated, because every lookup goes through it. If an id is
     * missing from the layout, its field stays null and the matching setOnClickListener call below
     * throws.
     */
    private void initViews() {
        notSupportedHandler = new com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog(getActivity());
        // Find the views in the layout
        powerButton = rootView.findViewById(R.id.power);
        volumeDownButton = rootView.findViewById(R.id.voldown);
        volumeUpButton = rootView.findViewById(R.id.volup);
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
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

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

        topLayout.setVisibility(View.GONE);
        // Keys are view ids. The same id must be used as the put key here, as the listener target
        // below and as the onClick branch, or a press sends nothing.
        irCodes = new SparseArray();


        // Map each button id to its IR pattern
        irCodes.put(R.id.voldown,
                buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E44"));
        // Every entry is converted here, when the view is set up, and a malformed string is not
        // reported at this point. buildIrPattern returns the raw text unchanged, and the failure
        // only appears as the error toast when that button is pressed.
        irCodes.put(R.id.volup,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));
        irCodes.put(R.id.chanel_up,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));
        irCodes.put(R.id.chanel_down,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));
        irCodes.put(R.id.mute,
                buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
        irCodes.put(R.id.btn_av,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));
        irCodes.put(R.id.chanel_list,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));
        irCodes.put(R.id.index,
                buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_one,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));
        irCodes.put(R.id.btn_two,
                buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
        irCodes.put(R.id.btn_three,
                buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
        irCodes.put(R.id.btn_four,
                buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
        irCodes.put(R.id.btn_five,
                buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
        irCodes.put(R.id.btn_six,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));
        irCodes.put(R.id.btn_seven,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));
        irCodes.put(R.id.btn_eight,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
        irCodes.put(R.id.btn_nine,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));
        irCodes.put(R.id.btn_zero,
                buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));
        irCodes.put(R.id.power,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));
        irCodes.put(R.id.menu,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));
        irCodes.put(R.id.r_buttton,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));
        irCodes.put(R.id.g_buttton,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
        irCodes.put(R.id.y_buttton,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));
        irCodes.put(R.id.b_buttton,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
        irCodes.put(R.id.button_up,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));
        irCodes.put(R.id.button_left,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));
        irCodes.put(R.id.button_right,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));
        irCodes.put(R.id.button_down,
                buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E44"));
        irCodes.put(R.id.button_ok,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));


        // Assign listeners for codes
        powerButton.setOnClickListener(this);
        volumeDownButton.setOnClickListener(this);
        volumeUpButton.setOnClickListener(this);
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
        // Wired like the transmitting buttons, but it has no irCodes entry; onClick handles its id
        // by toggling panels instead of calling pressButton.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Does the reverse of buildIrPattern: field 0 becomes the carrier frequency and the remaining
     * fields become the int pattern. For "41451,416,832," split drops the trailing empty field and
     * gives ["41451","416","832"], so pat is {416, 832} and transmit receives 41451.
     */
    private void transmitIrCode(int id) {
        try {
            // When hasIrEmitter() returns false, nothing is sent; the log line and the
            // notSupportedHandler dialog are the only result.
            if (irTransmitter.hasIrEmitter()) {
                String pattern;
                // String.valueOf turns a missing entry into the text "null" rather than null. That
                // text, or a raw hex string left by a failed buildIrPattern, then fails
                // Integer.parseInt below and ends in the generic catch.
                pattern = String.valueOf(irCodes.get(id));
                if (pattern != null) {
                    String[] split = pattern.split(",");
                    // The array is one element shorter than the field count because field 0 holds
                    // the frequency. An entry holding only a frequency gives an empty pattern.
                    int[] pat = new int[split.length - 1];
                    for (int i = 0; i < pat.length; ++i) {
                        pat[i] = Integer.parseInt(split[i + 1]);
                    }
                    irTransmitter.transmit(
                            Integer.parseInt(split[0]),
                            pat);
                }
            } else {
                Log.e("LOG", "not supported options");
                notSupportedHandler.show();
            }

        } catch (NullPointerException e) {
            // Every failure in this method, whether a null dereference or bad number text, ends in
            // the same long toast. Nothing is rethrown to pressButton.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the cached rootView when one exists, so the code table, listeners and emitter
     * survive a view recreation for the same fragment instance. Only context is refreshed on every
     * call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();

        if (rootView == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Runs before the emitter is created; it needs rootView but not irTransmitter.
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irTransmitter = com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter.create(context);

            StringBuilder sb = new StringBuilder();
            // Builds a text of the hasIrEmitter() result followed by each supported carrier range
            // as "min/max : ". Any exception while querying the hardware is swallowed, so view
            // creation still returns rootView.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange r :
                            irTransmitter.getCarrierFrequencies()) {
                        sb.append(r.getMinFrequency()).append("/").append(r.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception ex) {
            }

        }
        return rootView;
    }

    /**
     * Helper method to build the raw pattern required for the ConsumerIrManager#transmit method.
     */
    protected String buildIrPattern(String pronto) {

        // Reads space-separated hex words. Word 0 is dropped, word 1 is the carrier value, words 2
        // and 3 are dropped, and every later word is a duration. Example "0000 0064 0001 0000 0010
        // 0020": the carrier is 0x64 = 100, the durations are 0x10*26 = 416 and 0x20*26 = 832, and
        // the frequency is (int)(1000000 / (100 * 0.241246)) = (int) 41451.46 = 41451. The result
        // is "41451,416,832,".
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the remove(0) calls below would throw on it.
            List<String> items = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
            // Each remove(0) shifts the list left, so the following remove(0) calls take the next
            // words in order. With fewer than four words, one of them throws
            // IndexOutOfBoundsException and the catch returns the input.
            items.remove(0); // pronto
            int carrier = Integer.parseInt(items.remove(0), 16); // carrier
            items.remove(0); // count
            items.remove(0); // count

            // Each duration word is replaced in place with its decimal value times 26, so the
            // words keep their order. A word that is not hex throws NumberFormatException here.
            for (int i = 0; i < items.size(); i++) {
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16) * 26));
            }

            // carrier * 0.241246 is a double, so the division is floating point and the cast
            // truncates the result. A carrier word of 0000 gives Infinity, which the int cast
            // turns into Integer.MAX_VALUE.
            Integer frequency = (int) (1000000 / (carrier * 0.241246));
            // Placed at index 0 so that transmitIrCode reads the frequency as the first comma
            // field.
            items.add(0, frequency.toString());

            // Every value is followed by a comma, including the last one; String.split in
            // transmitIrCode discards the trailing empty field this leaves.
            String result = "";
            for (String x : items) {
                result += x + ",";
            }
            return result;
        } catch (Exception ex) {
            // On any error, such as a non-hex word, too few words or a null input, the input comes
            // back unchanged. That text is not in the comma format, so it fails later in
            // transmitIrCode.
            return pronto;
        }
    }

    /**
     * Sends the code stored under a view id and gives haptic feedback. Below API 19 it does
     * nothing at all, not even vibrate. Otherwise it vibrates after the attempt even when no
     * emitter exists or sending failed, because transmitIrCode catches its own exceptions.
     */
    public void pressButton(int id) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                transmitIrCode(id);
            } catch (Exception ex) {
            }

            final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and later get a 100 ms one-shot VibrationEffect at default amplitude; older
            // versions use vibrate(long) with the same 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each transmitting branch passes the clicked id straight to pressButton. Adding a button
        // therefore needs an irCodes key, a listener in initViews and a branch here. An id with no
        // branch does nothing.
        int i = v.getId();
        if (i == R.id.voldown) {
            pressButton(R.id.voldown);
        } else if (i == R.id.volup) {
            pressButton(R.id.volup);
        } else if (i == R.id.power) {
            pressButton(R.id.power);
        } else if (i == R.id.btn_six) {
            pressButton(R.id.btn_six);
        } else if (i == R.id.btn_av) {
            pressButton(R.id.btn_av);
        } else if (i == R.id.btn_four) {
            pressButton(R.id.btn_four);
        } else if (i == R.id.index) {
            pressButton(R.id.index);
        } else if (i == R.id.btn_two) {
            pressButton(R.id.btn_two);
        } else if (i == R.id.btn_eight) {
            pressButton(R.id.btn_eight);
        } else if (i == R.id.btn_nine) {
            pressButton(R.id.btn_nine);
        } else if (i == R.id.btn_five) {
            pressButton(R.id.btn_five);
        } else if (i == R.id.btn_seven) {
            pressButton(R.id.btn_seven);
        } else if (i == R.id.chanel_list) {
            pressButton(R.id.chanel_list);
        } else if (i == R.id.btn_one) {
            pressButton(R.id.btn_one);
        } else if (i == R.id.btn_three) {
            pressButton(R.id.btn_three);
        } else if (i == R.id.btn_zero) {
            pressButton(R.id.btn_zero);
        } else if (i == R.id.chanel_down) {
            pressButton(R.id.chanel_down);

        } else if (i == R.id.mute) {
            pressButton(R.id.mute);
        } else if (i == R.id.chanel_up) {
            pressButton(R.id.chanel_up);

        } else if (i == R.id.b_buttton) {
            pressButton(R.id.b_buttton);
        } else if (i == R.id.y_buttton) {
            pressButton(R.id.y_buttton);
        } else if (i == R.id.r_buttton) {
            pressButton(R.id.r_buttton);
        } else if (i == R.id.g_buttton) {
            pressButton(R.id.g_buttton);

        } else if (i == R.id.numpad_buttton) {
            // isShown() picks the direction: if the navigation panel is showing, it is hidden and
            // the number panel is shown; otherwise the reverse happens. The fade animations come
            // from static fields of MD_Select_tv_Brands. Exceptions from them are swallowed, and
            // in both branches the visibility change happens outside the try, so the panels still
            // switch.
            if (upDownLayout.isShown()) {
                upDownLayout.setVisibility(View.GONE);
                try {
                    upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                } catch (Exception ex) {
                }
                numbersLayout.setVisibility(View.VISIBLE);

            } else {
                // Both visibilities are set before the animations here, while the other branch
                // makes numbersLayout visible only after its try block.
                upDownLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                try {
                    upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                } catch (Exception ex) {
                }
            }
        } else if (i == R.id.menu) {
            pressButton(R.id.menu);
        } else if (i == R.id.button_left) {
            pressButton(R.id.button_left);

        } else if (i == R.id.button_up) {
            pressButton(R.id.button_up);

        } else if (i == R.id.button_ok) {
            pressButton(R.id.button_ok);

        } else if (i == R.id.button_right) {
            pressButton(R.id.button_right);

        } else if (i == R.id.button_down) {
            pressButton(R.id.button_down);
        }
    }
}
