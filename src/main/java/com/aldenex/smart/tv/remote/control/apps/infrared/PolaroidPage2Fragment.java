/*
 * Builds a TV remote screen whose image buttons send infrared patterns through an InfraredEmitter.
 * On first view creation, initViews finds every button and converts a hex code string for each of
 * 29 button ids into a comma-separated frequency-and-timings string via buildPattern. It stores
 * each result in irCodes under the view id and makes this fragment the click listener. A click
 * goes from onClick to onButtonPressed, which calls transmitCode to parse the stored string into
 * an int frequency and int array for the emitter, then vibrates. The numpad button instead swaps
 * the direction-pad layout with the number layout.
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
 * Acts as the single click listener for all 30 buttons it wires up; views and derived state are
 * built once and kept while rootView stays cached.
 */
public class PolaroidPage2Fragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and reused; onCreateView checks it for null, so initViews and the emitter
     * setup run only on the first call for this fragment instance.
     */
    View rootView;

    /**
     * Reassigned from getActivity on every onCreateView; used for the error toasts and to fetch
     * the vibrator service.
     */
    Context context;
    /**
     * Raw SparseArray mapping a view id to the string returned by buildPattern; transmitCode reads
     * it back and converts the value with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView only after initViews returns; transmitCode dereferences it, and a
     * NullPointerException there is caught and shown as a toast.
     */
    InfraredEmitter irEmitter;
    /**
     * Shown by transmitCode whenever the emitter reports no IR hardware.
     */
    AdDialog unsupportedDialog;
    LinearLayout topLayout;
    /**
     * Swapped by the numpad button; after each toggle exactly one of these two is VISIBLE and the
     * other GONE.
     */
    RelativeLayout buttonsLayoutUpDown, numbersLayout;
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton;
    ImageView avButton, channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton;
    ImageView eightButton, nineButton, zeroButton, upButton, leftButton, rightButton, downButton, okButton;
    ImageView menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * Must run after rootView is inflated, since every lookup goes through it; findViewById
     * returns null for an id absent from the layout, which would make the later setVisibility or
     * setOnClickListener call throw.
     */
    private void initViews() {
        // The dialog is bound to the host activity returned by getActivity.
        unsupportedDialog = new AdDialog(getActivity());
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
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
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

//        hide layout
        topLayout.setVisibility(View.GONE);
        // Keys are the same R.id values that onClick passes on, so a button produces IR output
        // only if its id has an entry here.
        irCodes = new SparseArray<String>();

        // Each code is converted once, here, rather than on every press; every stored value has
        // the shape "frequency,timing,timing,...," with a trailing comma.
        irCodes.put(R.id.voldown, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.volup, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.chanel_up, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.chanel_down, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.mute, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_av, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.chanel_list, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));
        irCodes.put(R.id.index, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_one, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_two, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_three, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_four, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_five, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_six, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_seven, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_eight, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_nine, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.btn_zero, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.power, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.menu, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));
        irCodes.put(R.id.r_buttton, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));
        irCodes.put(R.id.g_buttton, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
        irCodes.put(R.id.y_buttton, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));
        irCodes.put(R.id.b_buttton, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));
        irCodes.put(R.id.button_up, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EA 0155 0055 0015 0E3D"));
        irCodes.put(R.id.button_left, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EA 0155 0055 0015 0E3D"));
        irCodes.put(R.id.button_right, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EA 0155 0055 0015 0E3D"));
        irCodes.put(R.id.button_down, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EA 0155 0055 0015 0E3D"));
        irCodes.put(R.id.button_ok, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EA 0155 0055 0015 0E3D"));

        // All 30 buttons, numpad included, route to onClick; a button left out of this list would
        // do nothing when tapped.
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
     * Treats the first comma-separated token of the stored string as the frequency and the rest as
     * the timing array, then sends them. Every exception inside is caught and shown as the generic
     * error toast, so callers never see a failure from here.
     */
    private void transmitCode(int id) {
        try {
            // Checked on each press rather than once, so a device without an emitter gets the
            // dialog every time an IR button is tapped.
            if (irEmitter.hasIrEmitter()) {
                String buildCode = String.valueOf(irCodes.get(id));

                if (buildCode != null) {
                    // String.split drops trailing empty strings, so the trailing comma from
                    // buildPattern adds no empty token: "259071,52,78," splits into three tokens.
                    String[] irfreqpattarn = buildCode.split(",");
                    // One slot fewer than the token count because token 0 is the frequency; the
                    // three-token example gives a length-2 array {52, 78}.
                    int[] pattarn = new int[irfreqpattarn.length - 1];
                    for (int i = 0; i < pattarn.length; i++) {
                        // Tokens here are decimal, unlike the hex input of buildPattern; if
                        // buildPattern fell back to the raw space-separated text, the single token
                        // is not a decimal integer, parseInt throws, and the toast below appears.
                        pattarn[i] = Integer.parseInt(irfreqpattarn[i + 1]);
                    }
                    // Hands the parsed frequency and timing array to the emitter.
                    irEmitter.transmit(Integer.parseInt(irfreqpattarn[0]), pattarn);
                }
            } else {
                Log.e("LOG", "not supported options");
                // Shown instead of transmitting; the press is not retried or queued.
                unsupportedDialog.show();
            }

        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Inflates and initialises only when rootView is null; on later calls the existing view, with
     * its listeners and codes, is returned and only context is refreshed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Has to follow inflation because every lookup in initViews goes through rootView.
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned after initViews, so nothing in initViews may use irEmitter.
            irEmitter = InfraredEmitter.create(context);

            StringBuilder buf = new StringBuilder();
            // Any exception while querying the emitter is swallowed, so a failure here does not
            // stop onCreateView from returning rootView.
            try {
                buf.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());

                // Carrier ranges are read only when an emitter exists, each appended as min/max
                // followed by a separator.
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies())
                        buf.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                }
            } catch (Exception ignored) {
            }
        }
        // Later calls return this same view, with listeners and irCodes set up by the first call.
        return rootView;
    }

    /**
     * Turns a space-separated hex code into a comma-separated decimal string: token 1 becomes the
     * frequency, tokens 0, 2 and 3 are dropped, and each later token is multiplied by 26. For
     * "0000 0010 0000 0000 0002 0003", 0x10 = 16 gives 1000000 / (16 × 0.241246) ≈ 259071.6,
     * truncated to 259071, and the timings become 52 and 78, so the result is "259071,52,78,". On
     * any exception the input is returned unchanged.
     */
    protected String buildPattern(String pattern) {
        try {

            String[] vals = pattern.split(" ");
            List<String> parts = new ArrayList<>(Arrays.asList(vals));

            // Each removal shifts the list, so these four remove(0) calls take the original tokens
            // 0, 1, 2 and 3 in that order.
            parts.remove(0);
            // Parsed as base 16 and held as a double so the scaling below keeps fractions until
            // the cast.
            double frequency = Integer.parseInt(parts.remove(0), 16);
            parts.remove(0);
            parts.remove(0);
            // Starts at the first timing because the four header tokens are already gone.
            for(int i = 0; i < parts.size(); i++) {
                // Hex value times 26 in int arithmetic; even FFFF gives 65535 × 26 = 1703910, well
                // within int range.
                int s = Integer.parseInt(parts.get(i), 16) * 26;
                parts.set(i, Integer.toString(s));
            }

            // Frequency word times 0.241246, then one million divided by that; a frequency word of
            // 0 makes this Infinity, which the int cast turns into Integer.MAX_VALUE.
            frequency *= 0.241246;
            frequency = 1000000 / frequency;
            // The cast truncates toward zero rather than rounding, so 259071.6 becomes 259071.
            int intFreq = (int) frequency;
            // Inserted at index 0 so transmitCode reads the frequency as the first comma-separated
            // token.
            parts.add(0, Integer.toString(intFreq));

            // Every token, including the last, gets a trailing comma; transmitCode relies on
            // String.split discarding the empty final piece this leaves.
            String finnalCode = "";
            Iterator<String> iterator = parts.iterator();
            while (iterator.hasNext()) {
                String part = iterator.next();
                part += ",";
                finnalCode += part;
            }
            return finnalCode;

        } catch (Exception e) {
        }
        // Reached only when parsing fails; the returned text is still space-separated, so
        // transmitCode cannot parse it and shows its error toast.
        return pattern;
    }

    /**
     * Does nothing below API 19 (KITKAT), the level where ConsumerIrManager appeared; from there
     * up it sends the code and then vibrates for 100 ms, whether or not the send succeeded,
     * because transmitCode catches its own failures.
     */
    public void onButtonPressed(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                transmitCode(id);
            } catch (Exception ignored) {
            }
            // Looked up on every press through the context stored by the last onCreateView.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26 (O); older versions use the duration-only vibrate
            // call, both lasting 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each IR case passes its own view id unchanged, so the id doubles as the key into
        // irCodes; only numpad_buttton behaves differently.
        switch (v.getId()) {
            case R.id.voldown:
                onButtonPressed(R.id.voldown);
                break;
            case R.id.volup:
                onButtonPressed(R.id.volup);
                break;
            case R.id.chanel_up:
                onButtonPressed(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                onButtonPressed(R.id.chanel_down);
                break;
            case R.id.mute:
                onButtonPressed(R.id.mute);
                break;
            case R.id.btn_av:
                onButtonPressed(R.id.btn_av);
                break;
            case R.id.chanel_list:
                onButtonPressed(R.id.chanel_list);
                break;
            case R.id.index:
                onButtonPressed(R.id.index);
                break;
            case R.id.btn_one:
                onButtonPressed(R.id.btn_one);
                break;
            case R.id.btn_two:
                onButtonPressed(R.id.btn_two);
                break;
            case R.id.btn_three:
                onButtonPressed(R.id.btn_three);
                break;
            case R.id.btn_four:
                onButtonPressed(R.id.btn_four);
                break;
            case R.id.btn_five:
                onButtonPressed(R.id.btn_five);
                break;
            case R.id.btn_six:
                onButtonPressed(R.id.btn_six);
                break;
            case R.id.btn_seven:
                onButtonPressed(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                onButtonPressed(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                onButtonPressed(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                onButtonPressed(R.id.btn_zero);
                break;
            case R.id.button_up:
                onButtonPressed(R.id.button_up);
                break;
            case R.id.button_left:
                onButtonPressed(R.id.button_left);
                break;
            case R.id.button_right:
                onButtonPressed(R.id.button_right);
                break;
            case R.id.button_down:
                onButtonPressed(R.id.button_down);
                break;
            case R.id.button_ok:
                onButtonPressed(R.id.button_ok);
                break;
            case R.id.power:
                onButtonPressed(R.id.power);
                break;
            case R.id.menu:
                onButtonPressed(R.id.menu);
                break;
            case R.id.r_buttton:
                onButtonPressed(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                onButtonPressed(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                onButtonPressed(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                onButtonPressed(R.id.b_buttton);
                break;

            // Toggles between the direction-pad layout and the numbers layout instead of sending a
            // code.
            case R.id.numpad_buttton:
                // isShown is true only if the view and all its ancestors are visible, so a hidden
                // parent sends the toggle down the else branch.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields on another class; the try keeps a
                        // failure there from skipping the visibility change that follows.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // Set after the animation attempt, so the numbers appear even if starting the
                    // animations throws.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // In this branch both visibilities are set before the animations, so the swap
                    // holds whatever happens in the try below.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }
}
