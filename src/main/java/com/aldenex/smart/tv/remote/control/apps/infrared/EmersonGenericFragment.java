/*
 * Drives an on-screen TV remote that sends infrared codes. initViews looks up each button and
 * builds a table that maps view ids to comma-separated transmit strings made by parseIrPattern. It
 * then registers the fragment as the click listener. onClick routes a button id to sendKeyPress,
 * which calls sendIrCode and then vibrates; sendIrCode splits the stored string into a carrier
 * frequency and a duration array for the InfraredEmitter, or shows a dialog when no emitter
 * exists. The numpad button instead swaps which button panel is visible, and onCreateView must run
 * first because it sets context, inflates the view once and creates irManager.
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
 * The fragment is its own click listener for every button, so a single onClick dispatches by view
 * id, while all view and IR state lives in fields that onCreateView and initViews fill.
 */
public class EmersonGenericFragment extends Fragment implements View.OnClickListener {
    /**
     * Set from getActivity() on every onCreateView call, including calls that reuse the cached
     * view; used for system services and toasts.
     */
    Context context;
    ImageView powerButton;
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
    /* Extra Button ids*/
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;
    ImageView menuButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView yellowButton;
    ImageView blueButton;
    ImageView numpadButton;

    /**
     * Kept across onCreateView calls so the layout is inflated and wired only once per fragment
     * instance.
     */
    View rootView;
    AdDialog irSupportHelper;// shown when no IR emitter is available
    /**
     * Hidden in initViews and not shown again anywhere in this class.
     */
    LinearLayout topLayout;
    /**
     * The numpad case in onClick shows one of these two layouts and hides the other.
     */
    RelativeLayout upDownLayout;
    RelativeLayout numbersLayout;
    /**
     * Raw SparseArray keyed by view id whose values are the strings returned by parseIrPattern,
     * such as "38380,572,572,"; sendIrCode reads it back by the same id.
     */
    SparseArray irCodes;

    /**
     * Assigned in onCreateView only after initViews, so any use before then is a null reference
     * that sendIrCode's NullPointerException handler would catch.
     */
    InfraredEmitter irManager;


    /**
     * Needs rootView to be inflated first. Finds every view, hides the top bar, converts every
     * code once into irCodes, and only then attaches the listeners.
     */
    private void initViews() {
        // Built with the hosting activity; sendIrCode shows it when the device reports no IR
        // emitter.
        irSupportHelper=new AdDialog(getActivity());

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
        topLayout=rootView.findViewById(R.id.top_layout);
        upDownLayout=rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout=rootView.findViewById(R.id.numbers_layout);

        /* Extra Button ids*/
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
        // The top bar is removed from layout entirely (GONE), not just made invisible.
        topLayout.setVisibility(View.GONE);

        // Codes are converted once here instead of on each press; a string that parseIrPattern
        // cannot parse is stored exactly as given.
        irCodes = new SparseArray();
        // Each string is four header words followed by hex duration words; parseIrPattern reads
        // the frequency from the second header word and discards the other three.
        irCodes.put(R.id.voldown, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.volup, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_up, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_down, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.mute, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_av, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_list, parseIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irCodes.put(R.id.index, parseIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irCodes.put(R.id.btn_one, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_two, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_three, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_four, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_five, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_six, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_seven, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_eight, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_nine, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_zero, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.power, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.menu, parseIrPattern(""));
        irCodes.put(R.id.r_buttton, parseIrPattern(""));
        irCodes.put(R.id.g_buttton, parseIrPattern(""));
        irCodes.put(R.id.y_buttton, parseIrPattern(""));
        irCodes.put(R.id.b_buttton, parseIrPattern(""));
        irCodes.put(R.id.button_up, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_left, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_right, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_down, parseIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_ok, parseIrPattern(""));


        // The same listener serves every button; the numpad button has no irCodes entry and is
        // handled separately in onClick.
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
/* Extra Button ids*/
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
     * Looks up the precomputed string for the view id, splits it on commas, and sends the first
     * field as the carrier frequency and the remaining fields as the on/off duration pattern.
     */
    private void sendIrCode(int selectedButton){
        try{
            // Emitter presence is checked on every press, so a missing emitter is reported each
            // time a button is tapped.
            if (irManager.hasIrEmitter()) {
                // Converts the stored object to its string form before splitting.
                String tmpStr=String.valueOf(irCodes.get(selectedButton));
                if (tmpStr!=null) {
                    // For "38380,572,572," the split gives ["38380","572","572"], because
                    // String.split drops trailing empty strings, so the trailing comma adds no
                    // element.
                    String[] split = tmpStr.split(",");
                    // One slot fewer than the fields, because field 0 is the frequency; in the
                    // example the pattern has length 2.
                    int[] pattern = new int[split.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        // Reads from i + 1 to skip the frequency field; a field that is not a
                        // number throws NumberFormatException, which the catch below turns into a
                        // toast.
                        pattern[i] = Integer.parseInt(split[i + 1]);// pattern[0 to n-1]
                    }
                    // The frequency is parsed only after the whole pattern has parsed, so a bad
                    // duration stops the call before anything is transmitted.
                    irManager.transmit(Integer.parseInt(split[0]), pattern);
                }
            }else{
                // Without an emitter nothing is transmitted; the failure is logged and the support
                // dialog is shown instead.
                Log.e("LOG","not supported options");
                irSupportHelper.show();
            }

        } catch (NullPointerException e) {
            // A NullPointerException and any other exception end in the same long toast and are
            // not rethrown, so one bad code never stops later presses.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Called each time the fragment needs a view; it inflates and wires the layout only on the
     * first call and returns the cached view after that.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Refreshed even when the view is reused, so toasts and services use the current activity.
       context=getActivity();
        // The guard keeps initViews from adding a second set of listeners and rebuilding irCodes
        // on a reused view.
        if (rootView==null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();

                ConsumerIrManager ir =  (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
                // Created after initViews, so irManager is ready before this method returns the
                // view and clicks can reach sendIrCode.
                irManager = InfraredEmitter.create(context);
                StringBuilder sb = new StringBuilder();
            // Emitter presence and carrier ranges are queried inside a try whose exceptions are
            // ignored, so a failing query still lets the view be returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irManager.hasIrEmitter());
                if (irManager.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irManager.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }

            } catch (Exception e) {
            }
        }
        // Returns the same View instance on every call once it has been inflated.
        return rootView;
    }

    // converts a Pronto hex code into "frequency,duration,duration,...," (returns the input unchanged on failure)
    protected String parseIrPattern(String dataStr) {
        // Starts as the input so that any parse failure returns the original text.
        String result=dataStr;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
            // remove would throw UnsupportedOperationException.
            List<String> split = new ArrayList<>(Arrays.asList(dataStr.split(" ")));
            // "0000 006C 0022 0002 0155 00A9 0016 0018 .....
            split.remove(0);// type,not required
            // Parsed as hex: "006C" is 108, and 108 × 0.241246 = 26.0546, so 1000000 / 26.0546
            // truncates to 38380, which is later put first as the frequency.
            int freq = Integer.parseInt(split.remove(0), 16);// frequency code
            // The third and fourth header words are dropped; every remaining word is converted,
            // whatever those two header words say.
            split.remove(0);// not required
            split.remove(0);// not required

            // Rewrites the list in place, so after the loop each entry is a decimal string.
            for (int i = 0; i < split.size(); i++) {
                // Each hex word is multiplied by a fixed 26, whatever the frequency word is:
                // "0016" is 22 and becomes 572, and "00AD" is 173 and becomes 4498.
                split.set(i, Integer.toString((int) Integer.parseInt(split.get(i), 16) * 26));
            }
            // add frequency information to pattern
            split.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

            // Cleared only after every word has parsed, so an exception in the loops above leaves
            // result equal to the input.
            result="";
            for (String s : split) {
                // Each value is followed by a comma, so the result ends with a trailing comma,
                // which the split in sendIrCode ignores.
                result+=s+",";
            }
        }catch (Exception e){
        }
        // Gives the comma-joined string, frequency first, or the unchanged input if parsing
        // failed.
        return result;
    }

    /**
     * Sends the code for one view id and then gives haptic feedback.
     */
    public void sendKeyPress(int selectedButton){
        // ConsumerIrManager exists only from KitKat (API 19) onward; on older releases a press
        // neither transmits nor vibrates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Any exception from sending is swallowed here so that the vibration below still
                // runs.
                sendIrCode(selectedButton);
            }catch (Exception e){}
            // vibrate the device
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // VibrationEffect exists only from Android O onward, so older releases fall back to
            // the duration-only vibrate call.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A single 100 ms pulse at the device's default strength.
                vibrator.vibrate(VibrationEffect.createOneShot(100,VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // The same 100 ms pulse using the older API.
                vibrator.vibrate(100);
            }
        }
    }



    /**
     * Each case passes its own id to sendKeyPress, so the id of the button that was clicked is
     * also the key looked up in irCodes.
     */
    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; ids without a case fall through to the empty
        // default.
        switch (view.getId()){
            case R.id.power:
                sendKeyPress(R.id.power);
                break;
            case R.id.voldown:
                sendKeyPress(R.id.voldown);
                break;
            case R.id.volup:
                sendKeyPress(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKeyPress(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKeyPress(R.id.chanel_down);
                break;
            case R.id.btn_av:
                sendKeyPress(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendKeyPress(R.id.chanel_list);
                break;
            case R.id.mute:
                sendKeyPress(R.id.mute);
                break;
            case R.id.index:
                sendKeyPress(R.id.index);
                break;
            case R.id.btn_one:
                sendKeyPress(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKeyPress(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKeyPress(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKeyPress(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKeyPress(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKeyPress(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKeyPress(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKeyPress(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKeyPress(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendKeyPress(R.id.btn_zero);
                break;

            /* Extra Button ids*/
            case R.id.button_up:
                sendKeyPress(R.id.button_up);
                break;
            case R.id.button_left:
                sendKeyPress(R.id.button_left);
                break;
            case R.id.button_right:
                sendKeyPress(R.id.button_right);
                break;
            case R.id.button_down:
                sendKeyPress(R.id.button_down);
                break;
            case R.id.button_ok:
                sendKeyPress(R.id.button_ok);
                break;
            case R.id.menu:
                sendKeyPress(R.id.menu);
                break;
            case R.id.r_buttton:
                sendKeyPress(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKeyPress(R.id.g_buttton);
                break;
            case R.id.numpad_buttton:
                // isShown is true only if this layout and all of its ancestors are visible, so a
                // hidden parent also sends control to the else branch.
                if (upDownLayout.isShown()) {
                    // The arrow pad is set to GONE before the animations start, and the digit pad
                    // is made visible after the try, so a failed animation still leaves the panels
                    // swapped.
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of MD_Select_tv_Brands; any
                        // exception while starting them is ignored.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){}
                    // Set outside the try so the digit pad appears even if starting the animations
                    // threw.
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    // The reverse swap: visibility changes first, then the animations, so the
                    // panels change even if animating fails.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        // fadeIn is started on the arrow pad here; setAnimation on the digit pad
                        // only attaches the fade-out without starting it.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){}
                }
                break;
            case R.id.y_buttton:
                sendKeyPress(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKeyPress(R.id.b_buttton);
                break;
            // Clicks from views with no case do nothing.
            default:
        }
    }
}
