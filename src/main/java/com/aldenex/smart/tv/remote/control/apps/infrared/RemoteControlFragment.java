/*
 * Turns taps on the fragment's remote-control buttons into infrared transmissions. On the first
 * onCreateView, initViews looks up the buttons, fills a table keyed by view id with codes
 * converted by convertProntoCode, and makes the fragment the click listener for every button. A
 * click goes from onClick to pressKey, which on KitKat and later calls sendIrCode and then
 * vibrates. sendIrCode splits the stored string into a carrier frequency and a pulse pattern and
 * hands them to the InfraredEmitter, or shows a dialog when the device reports no emitter. The
 * numpad button sends nothing and instead swaps which of two button layouts is visible.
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
 * One instance implements View.OnClickListener for all of its buttons, so onClick has to tell them
 * apart by view id.
 */
public class RemoteControlFragment extends Fragment implements View.OnClickListener {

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
    /**
     * Raw SparseArray keyed by view id; each value is the comma-separated String built by
     * convertProntoCode, with the frequency in Hz first and the pulse lengths after it.
     */
    SparseArray commandCodes;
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
     * Inflated only once and kept, so later onCreateView calls return the same view and skip
     * initViews.
     */
    View rootView;
    LinearLayout topLayout;
    RelativeLayout upDownLayout;
    RelativeLayout numbersLayout;
    /**
     * Set in onCreateView after initViews runs; sendIrCode reads it on every press, so a press
     * needs onCreateView to have finished first.
     */
    InfraredEmitter irEmitter;
    /**
     * Shown by sendIrCode when the emitter reports no IR hardware.
     */
    AdDialog unsupportedNotifier;
    /**
     * Taken from getActivity() in onCreateView and used for toasts and the vibrator service.
     */
    Context context;
    /**
     * Needs rootView to be inflated already, because every lookup goes through
     * rootView.findViewById. It builds the notifier dialog, hides the top layout, fills
     * commandCodes and registers the listeners.
     */
    private void initViews(){
        unsupportedNotifier = new AdDialog(getActivity());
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
        // Only topLayout is hidden here; which of upDownLayout and numbersLayout shows at the
        // start comes from the layout file until the numpad button toggles them.
        topLayout.setVisibility(View.GONE);
        //populate the SparseArray with the IR codes of each button
        commandCodes = new SparseArray();
        // The keys must be the same ids that onClick passes to pressKey, since sendIrCode looks
        // codes up by that id. Converting here means each press only has to split and parse a
        // string. numpad_buttton has no entry because onClick never sends a code for it.
        commandCodes.put(R.id.voldown, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.volup, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.chanel_up, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.chanel_down, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.mute, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.btn_av, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.chanel_list, convertProntoCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        commandCodes.put(R.id.index, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.btn_one, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.btn_two, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.btn_three, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.btn_four, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.btn_five, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.btn_six, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.btn_seven, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.btn_eight, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.btn_nine, convertProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.btn_zero, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.power, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.menu, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
         commandCodes.put(R.id.r_buttton, convertProntoCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
        commandCodes.put(R.id.g_buttton, convertProntoCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
        commandCodes.put(R.id.y_buttton, convertProntoCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
        commandCodes.put(R.id.b_buttton, convertProntoCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05C4"));
        commandCodes.put(R.id.button_up, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.button_left, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.button_right, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.button_down, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
        commandCodes.put(R.id.button_ok, convertProntoCode("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));



        // Thirty buttons, numpad included, all route to this fragment's onClick.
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
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);


    }

    /**
     * Takes a view id, reads its converted code string, parses it into a frequency and an int
     * array of pulse lengths, and transmits. Any exception during lookup, parsing or transmission
     * ends in a long toast instead of reaching the caller.
     */
    private void sendIrCode(int buttonId){
        try {

            // The hardware check comes before any parsing, so devices without an emitter get the
            // dialog rather than a transmit attempt.
            if (irEmitter.hasIrEmitter()) {
                // The table holds Strings, so this turns the stored value back into text for
                // splitting.
                String temp = String.valueOf(commandCodes.get(buttonId));
                if (temp != null) {
                    // convertProntoCode ends its string with a comma; String.split drops trailing
                    // empty strings, so code_data holds only the frequency followed by the pulse
                    // values.
                    String[] code_data = temp.split(",");
                    // One slot fewer than the split pieces, because element 0 is the frequency and
                    // not a pulse.
                    int[] code = new int[code_data.length - 1]; //Array of pulse lengths

                    for (int i = 0; i < code_data.length - 1; i++) //The whole array except for the first item is the transmission string
                    {
                        code[i] = Integer.parseInt(code_data[i + 1]);
                    }

                    // If the stored string was the unconverted Pronto text (convertProntoCode's
                    // failure path), it has no commas, so code_data[0] is the whole
                    // space-separated text and parseInt throws, which ends in the toast below.
                    irEmitter.transmit(Integer.parseInt(code_data[0]), code); //Transmit the IR code using the frequency of the first array item, in Hz
                }
            } else {
                // No emitter: the press is only logged and the dialog shown; nothing is
                // transmitted.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.show();
            }

        }catch (NullPointerException nullPointerException){
            // Both catch branches show the same toast, so a missing table entry, a bad number or
            // an emitter error look the same to the user.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception antouherException){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds the view on the first call only. Later calls update context but return the cached
     * rootView without touching the buttons, table or emitter again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Guards the one-time setup; without it every re-creation would inflate a new view and
        // rebuild all thirty listeners and the code table.
        if (rootView == null) {
            // attachToRoot is false, so the fragment machinery attaches the returned view itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Called right after inflation, since initViews looks up its views through rootView.
            initViews();


            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews; this order works because initViews only stores codes and
            // does not touch the emitter.
            irEmitter = InfraredEmitter.create(context);


            // Collects a text of the form "ConsumerIrManager.hasIrEmitter()=" plus each carrier
            // range as "min/max : " from the emitter; any exception while querying the emitter is
            // swallowed so view creation still returns normally.
            StringBuilder str = new StringBuilder();
            try {
                str.append("ConsumerIrManager.hasIrEmitter()=");
                str.append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    // Ranges are listed only when an emitter exists, so getCarrierFrequencies is
                    // never called on a device without one.
                    for (ConsumerIrManager.CarrierFrequencyRange r : irEmitter.getCarrierFrequencies()) {
                        str.append(r.getMinFrequency());
                        str.append("/");
                        str.append(r.getMaxFrequency());
                        str.append(" : ");
                    }
                }


            } catch (Exception e) {

            }
        }

        // Returned whether or not the emitter query above failed.
        return rootView;
    }
    /**
     * Turns a space-separated Pronto hex string into "frequencyHz,pulse,pulse,...," with a
     * trailing comma. The first four words form the header: word 0 and words 2 and 3 are dropped,
     * word 1 becomes the frequency, and every later word becomes a pulse length. Any exception
     * returns the input unchanged.
     */
    protected String convertProntoCode(String input)
    {
        try
        {
            //Let's split the input into an array
            List<String> ir_code_split = new ArrayList<String>(Arrays.asList(input.split(" ")));

            // After this removal the former word 1 is at index 0, so each following remove(0)
            // takes the next header word in turn.
            ir_code_split.remove(0); //Remove the 1st element in the array

            // Parsed as hex; with fewer than two words remove(0) throws and the catch returns the
            // original input.
            int frequency = Integer.parseInt(ir_code_split.remove(0), 16);
            ir_code_split.remove(0); //We don't care about the number of pulse pairs, as this is included in the string anyway

            // After the four removals only the pulse words are left, in their original order.
            ir_code_split.remove(0); //Remove the 1st element in the array

            //OK, so now the array just contains the code without the "header"
            //Let's convert the hex to decimal
            for (int x = 0; x < ir_code_split.size(); x++)
            {
                // Each word is parsed as hex and scaled by 26, for example "0010" is 16 and
                // becomes "416". A word that is not valid hex throws NumberFormatException and the
                // whole input comes back unconverted.
                ir_code_split.set(x, Integer.toString(Integer.parseInt(ir_code_split.get(x), 16) * 26));
            }

            //Finally, add the frequency to the start of the code. Input needs to be in Hz, so let's convert the frequency.
            frequency = (int)((1000000 / (frequency * 0.241246)));
            // The arithmetic is in double and the cast truncates: a header word of 100 gives
            // 1000000 / 24.1246 ≈ 41451.46, stored as 41451. A header word of zero divides by 0.0,
            // which gives Infinity, and the cast turns that into Integer.MAX_VALUE.
            ir_code_split.add(0, Integer.toString(frequency));

            input = ""; //Make input empty
            // Each piece gets a comma after it, including the last, which is why sendIrCode relies
            // on split dropping the trailing empty piece.
            for(String txc: ir_code_split) { input += txc + ","; } //Convert the array into a single string

            return input;
        }
        catch(Exception e) //Something went wrong. Return the input string unchanged
        {
            // Returning the raw input keeps the table entry non-null, but the string then fails to
            // parse at press time, so the user sees the toast.
            return input;
        }

    }
    /**
     * Sends the code for the given view id and then gives a 100 ms vibration. Before KitKat the
     * whole body is skipped, so the press does nothing at all.
     */
    public void pressKey(int id){
        // ConsumerIrManager, which the emitter and onCreateView's carrier-range query use, only
        // exists from KitKat onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            try
            {
                // sendIrCode already catches its own exceptions, so the vibration below runs
                // whether or not the transmission worked.
                sendIrCode(id);
            }catch (Exception e){}

            // The vibrator comes from the context saved in onCreateView, so this needs
            // onCreateView to have run.
            Vibrator temp = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // From Android O the one-shot VibrationEffect with default amplitude is used; older
            // versions fall back to the plain millisecond overload with the same 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                temp.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                temp.vibrate(100);
            }
        }
    }



    /**
     * Sends the code for every button by passing its own view id to pressKey, so a new button only
     * needs a matching case here, a listener in initViews and an entry in commandCodes.
     */
    @Override
    public void onClick(View view) {

        // Each case passes the id it matched, so the id in the case and the commandCodes key must
        // be identical or sendIrCode finds no code.
        switch (view.getId()){
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.menu:
                pressKey(R.id.menu);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.btn_one:
                pressKey(R.id.btn_one);
                break;
            case R.id.btn_four:
                pressKey(R.id.btn_four);
                break;
            case R.id.btn_three:
                pressKey(R.id.btn_three);
                break;
            case R.id.btn_two:
                pressKey(R.id.btn_two);
                break;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
                break;
            case R.id.btn_five:
                pressKey(R.id.btn_five);
                break;
            case R.id.btn_seven:
                pressKey(R.id.btn_seven);
                break;
            case R.id.btn_six:
                pressKey(R.id.btn_six);
                break;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                break;
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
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
                // The numpad button transmits nothing; it switches which of upDownLayout and
                // numbersLayout is on screen.
                case R.id.numpad_buttton:
                    // isShown is true only if the view and all of its ancestors are visible, so
                    // this branch is taken when the up/down layout is currently on screen.
                    if (upDownLayout.isShown()){
                        upDownLayout.setVisibility(View.GONE);

                        try {
                            // The animations are static fields of MD_Select_tv_Brands; any
                            // exception while applying them is ignored, so the visibility switch
                            // still completes without animation.
                            upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                            numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        }catch (Exception e){

                        }
                        numbersLayout.setVisibility(View.VISIBLE);
                    }else {
                        // Reverse direction: the up/down layout fades in and the numbers layout is
                        // hidden, with the fade-out animation set on it.
                        upDownLayout.setVisibility(View.VISIBLE);
                        numbersLayout.setVisibility(View.GONE);
                        try {
                            upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                            numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        }catch (Exception e){

                        }
                    }
                    break;
            // The four colour buttons use the same pressKey path as the other buttons, only with
            // their own codes from commandCodes.
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;

        }
    }

}
