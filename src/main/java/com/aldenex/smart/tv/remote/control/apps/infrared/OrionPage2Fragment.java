/*
 * Drives one infrared remote-control screen: it inflates a button layout, maps each button's view
 * id to an IR pattern, and on a click sends that pattern and vibrates. onCreateView inflates the
 * layout once and keeps it in rootView. It then runs initViews, which binds the views, fills
 * irCodes and registers this fragment as the click listener, and finally creates irEmitter.
 * buildIrPattern turns each hex code into a comma-separated string during setup. onClick passes
 * the view id through pressButton to sendIrCode, which splits the string back into a frequency and
 * a duration array for the emitter; the numpad button instead swaps which of two button groups is
 * visible.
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

/**
 * The fragment is its own click listener, so the single onClick below serves every button
 * registered in initViews.
 */
public class OrionPage2Fragment extends Fragment implements View.OnClickListener {

    /**
     * Raw SparseArray keyed by view id; each value is the string built by buildIrPattern, of the
     * form "frequency,duration,duration,...," with a trailing comma.
     */
    SparseArray irCodes;
    /**
     * Reassigned from getActivity on every onCreateView call, and used later for toasts and the
     * vibrator service.
     */
    Context context;
    /**
     * Inflated once and reused; while it is non-null, onCreateView skips inflation and setup.
     */
    View rootView;
    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView chanelUpButton;
    ImageView chanelDownButton;
    ImageView muteButton;
    ImageView avButton;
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
    ImageView buttonUpButton;
    ImageView buttonLeftButton;
    ImageView buttonRightButton;
    ImageView buttonDownButton;
    ImageView buttonOkButton;
    ImageView menuButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;
    /**
     * The number pad group, swapped against upDownLayout by the numpad button in onClick.
     */
    RelativeLayout numbersLayout;
    RelativeLayout upDownLayout;
    /**
     * Looked up only to be hidden in initViews.
     */
    LinearLayout topLayout;

    /**
     * Created in initViews and shown by sendIrCode when irEmitter reports no emitter.
     */
    AdDialog unsupportedNotifier;
    /**
     * Created in onCreateView after initViews has run; it is used only from click handling, so
     * that order is enough.
     */
    InfraredEmitter irEmitter;

    /**
     * Must run after rootView is inflated, because every lookup goes through it. Each bound field
     * is dereferenced below without a null check, so every id must exist in the inflated layout.
     */
    private void initViews() {

        // Built from the hosting activity; nothing here shows it except the missing-emitter branch
        // of sendIrCode.
        unsupportedNotifier = new AdDialog(getActivity());


        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chanelUpButton = rootView.findViewById(R.id.chanel_up);
        chanelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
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
        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        buttonUpButton = rootView.findViewById(R.id.button_up);
        buttonLeftButton = rootView.findViewById(R.id.button_left);
        buttonRightButton = rootView.findViewById(R.id.button_right);
        buttonDownButton = rootView.findViewById(R.id.button_down);
        buttonOkButton = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);


        // This screen hides the top layout; nothing in this class makes it visible again.
        topLayout.setVisibility(View.GONE);
        // A new map on each call; onCreateView's rootView guard means this normally happens once
        // per fragment instance.
        irCodes = new SparseArray<>();


        // Each code is converted once, here, so a click only has to split an already-built string.
        // Every key is the same view id that onClick passes to pressButton, and numpad_buttton has
        // no entry because it toggles layouts instead of sending.
        irCodes.put(R.id.voldown, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0155 0055 0015 0E4A"));
        irCodes.put(R.id.volup, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0155 0055 0015 0E4A"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D4 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_one, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.power, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.menu, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D1 0155 0055 0015 0E4A"));
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.button_up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        // Registers all 30 image buttons, numpad included, with this fragment; onClick then tells
        // them apart by view id.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        chanelUpButton.setOnClickListener(this);
        chanelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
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
        buttonUpButton.setOnClickListener(this);
        buttonLeftButton.setOnClickListener(this);
        buttonRightButton.setOnClickListener(this);
        buttonDownButton.setOnClickListener(this);
        buttonOkButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);

    }

    /**
     * Looks up the pattern stored for keyCode, turns it back into a frequency and an int array of
     * durations, and hands both to irEmitter. Every failure ends in a toast or the dialog rather
     * than an exception reaching the caller.
     */
    private void sendIrCode(int keyCode) {
        try {
            String pattern;
            // The emitter check comes before the lookup, so a device without an emitter gets the
            // dialog for any key and transmits nothing.
            if (!irEmitter.hasIrEmitter()) {
                Log.e("LOG", "not supported options");
                unsupportedNotifier.show();
                return;
            }
            // Because irCodes is a raw SparseArray, get returns Object, and String.valueOf turns
            // it into the text that is parsed below.
            pattern = String.valueOf(irCodes.get(keyCode));
            if (pattern != null) {
                // String.split drops trailing empty strings, so the trailing comma from
                // buildIrPattern adds no empty element; for example, "41451,260,520," gives three
                // elements.
                String patternx[] = pattern.split(",");
                // One slot shorter than the parts, because element 0 holds the frequency rather
                // than a duration.
                int patt[] = new int[patternx.length - 1];

                for (int i = 0; i < patt.length; i++) {
                    // The index is offset by one to skip the frequency; for example,
                    // "41451,260,520," gives patt {260, 520}.
                    patt[i] = Integer.parseInt(patternx[i + 1]);
                }

                // The first element is passed as the frequency and the durations follow in their
                // stored order.
                irEmitter.transmit(Integer.parseInt(patternx[0]), patt);

            }
        } catch (NullPointerException np) {
            // Both handlers show the same toast, so a bad stored string or a failure inside the
            // emitter surfaces to the user instead of crashing the fragment.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * On the first call this inflates the layout, runs initViews, creates irEmitter and probes it;
     * later calls return the cached view and repeat none of that setup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed before the guard, so context follows the current activity even when the cached
        // view is reused.
        context = getActivity();
        // The guard keeps irCodes, the listeners and irEmitter from being rebuilt when the view is
        // requested again.
        if (rootView == null) {
            // Inflated without attaching to container (false), as onCreateView requires; the
            // fragment framework adds the returned view itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews; sendIrCode and pressButton use it only in response to
            // clicks.
            irEmitter = InfraredEmitter.create(context);
            StringBuilder s = new StringBuilder();
            // Any exception from probing the emitter or reading its carrier frequency ranges is
            // swallowed, so the view is still returned on devices where the probe fails.
            try {
                s.append("ConsumerIrManager.hasIrEmitter()=" + irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange r : irEmitter.getCarrierFrequencies())
                        s.append(r.getMinFrequency() + "/" + r.getMaxFrequency() + " : ");
                }
            } catch (Exception e) {
            }
        }

        // After the first call this is the same view instance, with its listeners and codes
        // already in place.
        return rootView;
    }

    // Converts a space-separated hex IR code into "frequency,duration,duration,..." form.
    protected String buildIrPattern(String input) {

        // Any parse failure falls into the catch, which returns the input untouched. The result is
        // then a single string with no commas, which sendIrCode cannot parse, so the user sees its
        // error toast.
        try {

            // Tokens are split on single spaces, so a doubled space would produce an empty token
            // whose hex parse fails.
            String arr[] = input.split(" ");

            // Copied into an ArrayList because Arrays.asList is fixed-size and the remove and add
            // calls below would fail on it.
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(arr));

            // The first token is dropped without being read.
            list.remove(0);

            // After the first removal, the frequency word is now at index 0 and is parsed as hex.
            int frequency = Integer.parseInt(list.remove(0), 16);

            // For a made-up frequency word "0064" (100): 100 × 0.241246 = 24.1246, and 1000000 /
            // 24.1246 ≈ 41451.46, which the cast truncates to 41451.
            int freq = (int) (1000000 / (frequency * 0.241246));

            // Two more tokens are discarded unread, so the list now holds only the duration words
            // in their original order.
            list.remove(0);
            list.remove(0);

            int temp;

            for (int i = 0; i < list.size(); i++) {
                // Each hex word is scaled by 26 and replaced in place with its decimal text; for
                // example, "000A" (10) becomes "260" and "0014" (20) becomes "520".
                temp = Integer.parseInt(list.get(i), 16) * 26;
                list.set(i, Integer.toString(temp));
            }

            // The frequency goes back to the front, which is where sendIrCode reads it from.
            list.add(0, Integer.toString(freq));

            String result = "";

            // Every entry, the last included, gets a comma after it; for the example this yields
            // "41451,260,520,".
            for (String str : list) {
                result += str + ",";
            }

            return result;
        } catch (Exception e) {
            // The untouched input is returned, so the map still gets a value; it just cannot be
            // transmitted.
            return input;
        }

    }

    /**
     * Does nothing on releases below KitKat (API 19), the level at which the platform's
     * ConsumerIrManager appeared. On newer releases it attempts the send and then always vibrates
     * for 100 ms.
     */
    public void pressButton(int keyCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already handles its own exceptions, so this outer catch only guards
                // against anything that escapes them.
                sendIrCode(keyCode);

            } catch (Exception exception) {
            }

            // The vibration runs after the send attempt whatever its outcome, so the user still
            // gets feedback when the unsupported dialog or error toast appears.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Android O (API 26) and later use a one-shot VibrationEffect at the default
            // amplitude.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Before O, only the older duration-only vibrate call is available.
                v.vibrate(100);
            }
        }

    }

    /**
     * Each case except numpad forwards its own view id, which is also that button's key in
     * irCodes; an id with no case is ignored.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.power:
                pressButton(R.id.power);
                break;
            case R.id.voldown:
                pressButton(R.id.voldown);
                break;
            case R.id.volup:
                pressButton(R.id.volup);
                break;
            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                break;
            case R.id.mute:
                pressButton(R.id.mute);
                break;

            case R.id.btn_av:
                pressButton(R.id.btn_av);
                break;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                break;
            case R.id.index:
                pressButton(R.id.index);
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
            case R.id.btn_zero:
                pressButton(R.id.btn_zero);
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
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;
            // Toggles between the direction pad group and the number pad group instead of sending
            // a code.
            case R.id.numpad_buttton:
                // isShown is true only if the view and all of its ancestors are visible, so a
                // hidden parent also sends the toggle to the else branch.
                if (upDownLayout.isShown()) {

                    // The visibility change happens before the animations, so the swap still takes
                    // effect if the shared animation objects fail.
                    upDownLayout.setVisibility(View.GONE);

                    // Errors from the static animations kept on MD_Select_tv_Brands are ignored;
                    // only the fades are lost.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ex) {
                    }
                    // The number pad is made visible after the animations are set, completing the
                    // swap.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // This reverses the first branch: the direction pad is shown and the number
                    // pad hidden before the fades are applied.
                    upDownLayout.setVisibility(View.VISIBLE);

                    numbersLayout.setVisibility(View.GONE);
                    // As in the first branch, an animation failure is swallowed and the visibility
                    // swap already made stands.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ex) {
                    }
                }
                break;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
        }
    }
}
