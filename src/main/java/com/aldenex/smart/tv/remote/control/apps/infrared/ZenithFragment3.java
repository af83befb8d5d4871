/*
 * Runs an infrared TV remote screen. onCreateView inflates the layout once and calls bindViews,
 * which looks up each button, hides the top row, fills irCodes with one converted code string per
 * button keyed by the button's view id, and makes this fragment every button's click listener.
 * onClick passes the clicked id to pressKey, which on KitKat and later calls sendIrCode and then
 * vibrates. sendIrCode splits the stored string back into a carrier frequency and an int duration
 * pattern and gives both to the emitter wrapper. The numpad button does not transmit; it swaps the
 * navigation layout and the number layout instead.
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

public class ZenithFragment3 extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity() in onCreateView and used for the toasts and the vibrator service, so
     * pressKey assumes onCreateView has already run.
     */
    Context context;
    /**
     * Created in onCreateView after bindViews; sendIrCode asks it whether an emitter exists before
     * each transmit.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter irTransmitter;
    /**
     * Raw SparseArray whose keys are view ids and whose values are the comma-separated strings
     * made by convertProntoCode; sendIrCode turns values back into text with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Inflated only once; a non-null value makes later onCreateView calls skip inflation, binding
     * and emitter setup.
     */
    View rootView;
    /**
     * Shown by sendIrCode when the emitter wrapper reports no emitter.
     */
    AdDialog unsupportedNotifier;
    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView channelDownButton;
    ImageView channelUpButton;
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
    /**
     * Set to GONE in bindViews, so it takes no space in the layout.
     */
    LinearLayout topLayout;
    /**
     * Navigation block that onClick swaps with numbersLayout when the numpad button is pressed.
     */
    RelativeLayout upDownLayout;
    RelativeLayout numbersLayout;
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
     * Must run after rootView is inflated. Each findViewById result is used without a null check,
     * so a layout missing any of these ids makes the setOnClickListener calls at the end throw.
     * onCreateView calls it only once per fragment instance.
     */
    private void bindViews() {
        // Built from the hosting activity; it is only shown, from sendIrCode, when no emitter is
        // reported.
        unsupportedNotifier = new AdDialog(getActivity());

        this.powerButton = rootView.findViewById(R.id.power);
        this.volDownButton = rootView.findViewById(R.id.voldown);
        this.volUpButton = rootView.findViewById(R.id.volup);
        this.channelUpButton = rootView.findViewById(R.id.chanel_up);
        this.channelDownButton = rootView.findViewById(R.id.chanel_down);
        this.muteButton = rootView.findViewById(R.id.mute);
        this.avButton = rootView.findViewById(R.id.btn_av);
        this.channelListButton = rootView.findViewById(R.id.chanel_list);
        this.indexButton = rootView.findViewById(R.id.index);
        this.oneButton = rootView.findViewById(R.id.btn_one);
        this.twoButton = rootView.findViewById(R.id.btn_two);
        this.threeButton = rootView.findViewById(R.id.btn_three);
        this.fourButton = rootView.findViewById(R.id.btn_four);
        this.fiveButton = rootView.findViewById(R.id.btn_five);
        this.sixButton = rootView.findViewById(R.id.btn_six);
        this.sevenButton = rootView.findViewById(R.id.btn_seven);
        this.eightButton = rootView.findViewById(R.id.btn_eight);
        this.nineButton = rootView.findViewById(R.id.btn_nine);
        this.zeroButton = rootView.findViewById(R.id.btn_zero);
        topLayout = rootView.findViewById(R.id.top_layout);
        this.upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        this.numbersLayout = rootView.findViewById(R.id.numbers_layout);//numbers_layout

        this.upButton = rootView.findViewById(R.id.button_up);
        this.leftButton = rootView.findViewById(R.id.button_left);
        this.rightButton = rootView.findViewById(R.id.button_right);
        this.downButton = rootView.findViewById(R.id.button_down);
        this.okButton = rootView.findViewById(R.id.button_ok);
        this.menuButton = rootView.findViewById(R.id.menu);
        this.redButton = rootView.findViewById(R.id.r_buttton);
        this.greenButton = rootView.findViewById(R.id.g_buttton);
        this.numpadButton = rootView.findViewById(R.id.numpad_buttton);
        this.yellowButton = rootView.findViewById(R.id.y_buttton);
        this.blueButton = rootView.findViewById(R.id.b_buttton);
        topLayout.setVisibility(View.GONE);

        // Keys are the same view ids that onClick passes to pressKey, so a button's id is also its
        // lookup key. Each string is converted once here, so a press only needs to split and
        // parse.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        irCodes.put(R.id.volup, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));

        irCodes.put(R.id.chanel_up, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));

        irCodes.put(R.id.chanel_down, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        irCodes.put(R.id.mute, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        irCodes.put(R.id.btn_av, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        irCodes.put(R.id.chanel_list, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        irCodes.put(R.id.index, convertProntoCode("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));

        irCodes.put(R.id.btn_one, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));

        irCodes.put(R.id.btn_two, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        irCodes.put(R.id.btn_three, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        irCodes.put(R.id.btn_four, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        irCodes.put(R.id.btn_five, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        irCodes.put(R.id.btn_six, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));

        irCodes.put(R.id.btn_seven, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));

        irCodes.put(R.id.btn_eight, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        irCodes.put(R.id.btn_nine, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));

        irCodes.put(R.id.btn_zero, convertProntoCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AA 00AA 0015 0040 0015 0E44"));

        irCodes.put(R.id.power, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));

        irCodes.put(R.id.menu, convertProntoCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        irCodes.put(R.id.r_buttton, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));

        irCodes.put(R.id.g_buttton, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));

        irCodes.put(R.id.y_buttton, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));

        irCodes.put(R.id.b_buttton, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));

        irCodes.put(R.id.button_up, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 060C 0156 0055 0015 0E5B"));

        irCodes.put(R.id.button_left, convertProntoCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));

        irCodes.put(R.id.button_right, convertProntoCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        irCodes.put(R.id.button_down, convertProntoCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E4F"));

        irCodes.put(R.id.button_ok, convertProntoCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));

        // Each button registered here except numpad_buttton has an entry in irCodes; onClick
        // handles numpad_buttton separately as a layout toggle.
        this.powerButton.setOnClickListener(this);
        this.volDownButton.setOnClickListener(this);
        this.volUpButton.setOnClickListener(this);
        this.channelUpButton.setOnClickListener(this);
        this.channelDownButton.setOnClickListener(this);
        this.muteButton.setOnClickListener(this);
        this.avButton.setOnClickListener(this);
        this.channelListButton.setOnClickListener(this);
        this.indexButton.setOnClickListener(this);
        this.oneButton.setOnClickListener(this);
        this.twoButton.setOnClickListener(this);
        this.threeButton.setOnClickListener(this);
        this.fourButton.setOnClickListener(this);
        this.fiveButton.setOnClickListener(this);
        this.sixButton.setOnClickListener(this);
        this.sevenButton.setOnClickListener(this);
        this.eightButton.setOnClickListener(this);
        this.nineButton.setOnClickListener(this);
        this.zeroButton.setOnClickListener(this);
        this.upButton.setOnClickListener(this);
		this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.downButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
        this.redButton.setOnClickListener(this);
		this.greenButton.setOnClickListener(this);
        this.numpadButton.setOnClickListener(this);
		this.yellowButton.setOnClickListener(this);
        this.blueButton.setOnClickListener(this);
    }

    /**
     * Takes a view id, reads the converted string stored under it and transmits it. Example: a
     * stored "259071,52,78," splits to ["259071","52","78"] because split drops the trailing empty
     * string, giving pattern [52,78] and frequency 259071.
     */
    private void sendIrCode(int keyCodeIndex) {
        try {
            // Checked before any parsing, so a device without an emitter only gets the notifier
            // and never reaches transmit.
            if (irTransmitter.hasIrEmitter()) {
                String irCode = String.valueOf(irCodes.get(keyCodeIndex));
                if (irCode != null) {
                    String[] pattern = irCode.split(",");
                    // One slot fewer than the split result, because element 0 is the carrier
                    // frequency and the durations start at index 1.
                    int[] irCodePattern = new int[pattern.length - 1];
                    for (int i = 0; i < irCodePattern.length; i++) {
                        irCodePattern[i] = Integer.parseInt(pattern[i + 1]);
                    }
                    // If convertProntoCode failed and kept the original space-separated text, the
                    // split gives a single element, so this parse throws and the catch below shows
                    // the error toast.
                    int carrierFrequency = Integer.parseInt(pattern[0]);
                    irTransmitter.transmit(carrierFrequency, irCodePattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                unsupportedNotifier.show();
            }
        } catch (NullPointerException e) {
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the cached rootView when it already exists, so a recreated view hierarchy reuses the
     * same buttons, listeners and code map.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        this.context = getActivity();
        if (this.rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself; passing the container still lets the root's layout parameters
            // resolve.
            this.rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();
            ConsumerIrManager irManager = (ConsumerIrManager) this.context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after bindViews, so the code map is already filled by the time the emitter
            // exists.
            irTransmitter = InfraredEmitter.create(this.context);
            StringBuilder irFeature = new StringBuilder();
            // Builds a text description of the emitter and of each carrier frequency range as
            // min/max pairs. Exceptions are swallowed so a failing emitter query never stops the
            // view from being returned.
            try {
                irFeature.append("ConsumerIrManager.hasIrEmitter()=");
                irFeature.append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange freqRange : irTransmitter.getCarrierFrequencies()) {
                        irFeature.append(freqRange.getMinFrequency());
                        irFeature.append("/");
                        irFeature.append(freqRange.getMaxFrequency());
                        irFeature.append(" : ");
                    }
                }
            } catch (Exception ex) {
            }
        }
        // On later calls this is the view inflated the first time.
        return this.rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed.
    protected String convertProntoCode(String pronto) {
        // Starts as the input, so any exception below returns the original text unchanged.
        String result = pronto;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // the remove calls below would throw UnsupportedOperationException.
            List<String> codes = new ArrayList<>(Arrays.asList(pronto.split(" ")));
            // The first word is discarded without being read.
            codes.remove(0);
            // The second word is parsed as hex and kept for the frequency calculation, e.g. "0010"
            // gives 16.
            int khz = Integer.parseInt(codes.remove(0), 16);
            // The third and fourth words are also dropped unread, so every remaining word is
            // treated as a duration and no count in the header is checked against the number of
            // words.
            codes.remove(0);
            codes.remove(0);
            for (int i = 0; i < codes.size(); i++) {
                // Each remaining hex word is multiplied by 26, e.g. "0002" becomes 52 and "0003"
                // becomes 78; an input with fewer than four words fails earlier on remove and
                // falls into the catch.
                codes.set(i, Integer.toString(Integer.parseInt(codes.get(i), 16) * 26));
            }
            double factor = 0.241246;
            // Puts the frequency in front of the durations. With khz 16: 16 × 0.241246 = 3.859936,
            // and 1e6 / 3.859936 ≈ 259071.6, truncated to 259071. If khz is 0 the division gives
            // Infinity, which the int cast turns into Integer.MAX_VALUE.
            codes.add(0, Integer.toString((int) (1.0E6D / (khz * factor))));
            StringBuilder sb = new StringBuilder();
            for (String code : codes) {
                // Leaves a trailing comma, e.g. "259071,52,78,"; String.split in sendIrCode drops
                // the empty last piece, so the extra comma is harmless.
                sb.append(code).append(",");
            }
            result = sb.toString();
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Does nothing below KitKat, where ConsumerIrManager does not exist, so older devices get
     * neither a transmission nor vibration.
     */
    public void pressKey(int keyCodeIndex)
	{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			 try {
                sendIrCode(keyCodeIndex);
            } catch (Exception e) {

            }
            // Vibration happens after every press on KitKat and later, even when sending failed or
            // no emitter exists, because sendIrCode reports problems itself and does not return a
            // status.
            Vibrator v = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 100 ms one-shot at the default amplitude; the return stops the older vibrate
                // overload below from also running.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                return;
            }
            // Pre-Oreo path through the long-duration overload, with the same 100 ms length.
            v.vibrate(100);
        }
    }

    @Override
    public void onClick(View v) {
        // Each transmitting case passes its own id, which is also its irCodes key. An id not
        // listed here leaves the switch without doing anything.
        switch (v.getId()) {
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                return;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                return;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                return;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                return;
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
                return;
            case R.id.btn_five:
                pressKey(R.id.btn_five);
                return;
            case R.id.btn_four:
                pressKey(R.id.btn_four);
                return;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                return;
            case R.id.btn_one:
                pressKey(R.id.btn_one);
                return;
            case R.id.btn_seven:
                pressKey(R.id.btn_seven);
                return;
            case R.id.btn_six:
                pressKey(R.id.btn_six);
                return;
            case R.id.btn_three:
                pressKey(R.id.btn_three);
                return;
            case R.id.btn_two:
                pressKey(R.id.btn_two);
                return;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
                return;
            case R.id.button_down:
                pressKey(R.id.button_down);
                return;
            case R.id.button_left:
                pressKey(R.id.button_left);
                return;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                return;
            case R.id.button_right:
                pressKey(R.id.button_right);
                return;
            case R.id.button_up:
                pressKey(R.id.button_up);
                return;
            case R.id.index:
                pressKey(R.id.index);
                return;
            case R.id.menu:
                pressKey(R.id.menu);
                return;
            case R.id.mute:
                pressKey(R.id.mute);
                return;
            case R.id.power:
                pressKey(R.id.power);
                return;
            case R.id.voldown:
                pressKey(R.id.voldown);
                return;
            case R.id.volup:
                pressKey(R.id.volup);
                return;
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                return;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                return;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                return;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                return;
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible, so the
                // first branch runs when the navigation block is actually on screen and swaps in
                // the number pad; otherwise the navigation block is restored.
                if (upDownLayout.isShown()) {//this is navigation_layout
                    upDownLayout.setVisibility(View.GONE);
					
					// The animations are static fields of another class; any exception here is
					// swallowed, so the visibility change still happens when an animation cannot
					// be started.
					try{
						upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
						numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
					}catch(Exception ex){}
                    // Made visible after the animation calls, whereas the else branch sets both
                    // visibilities before animating.
                    numbersLayout.setVisibility(View.VISIBLE);
                    
                } else {
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
					
					try{
					
					    // Fades the navigation block in; setAnimation on numbersLayout only
					    // attaches the fade-out, and the view is already GONE at this point.
					    upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
						numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
					}catch(Exception ex){}
                }
                // Only the numpad button reaches this point; it swaps the layouts and sends no
                // infrared code.
                return;
        }
    }
}
