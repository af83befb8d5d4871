/*
 * Shows a TV remote screen whose buttons each send one fixed infrared pattern through
 * InfraredEmitter, with a short vibration. On first view creation, initViews looks up the buttons,
 * registers this fragment as their click listener and fills irCodes with one pattern per button
 * id, each converted by buildIrPattern from space-separated hex into a comma-separated decimal
 * string. A click goes from onClick to sendWithVibration, then to transmitIrCode, which splits the
 * stored string back into a carrier frequency and a duration array for the emitter. The view id is
 * used both as the switch case and as the irCodes key, so a new button needs a map entry, a
 * listener and a case. The numpad button sends nothing and instead swaps the arrow-key layout for
 * the digit layout.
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

public class WharFedaleGenericFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView after initViews has run; clicks arrive only after the view is returned,
     * so transmitIrCode finds it assigned.
     */
    InfraredEmitter irManager;

    /**
     * Cached so that views, listeners and codes are built only once; later onCreateView calls
     * return the same inflated tree.
     */
    View rootView;
    /**
     * Taken from getContext() in onCreateView and used later for toasts and for fetching the
     * vibrator service.
     */
    Context context;

    /**
     * Raw SparseArray keyed by view id; each value is the comma-separated string made by
     * buildIrPattern, not a parsed array, so transmitIrCode reparses it on every press.
     */
    SparseArray irCodes;

    /**
     * Looked up only so initViews can hide it; no listener is attached.
     */
    LinearLayout topLayout;


    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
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
     * The two panels that the numpad button swaps between, showing exactly one of them after each
     * toggle.
     */
    RelativeLayout upDownLayout;
    RelativeLayout numbersLayout;
    /**
     * Dialog shown by transmitIrCode when the emitter reports no IR hardware.
     */
    AdDialog unsupportedNotifier;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup happens in onCreateView instead.
     */
    public WharFedaleGenericFragment() {
    }

    /**
     * Must run after rootView is inflated, because every lookup searches that tree; an id missing
     * from the layout gives a null view, and its setOnClickListener call below would then throw.
     */
    private void initViews() {
        // Built from getContext() directly, since initViews is called after the context field is
        // set but reads the fragment's context itself.
        unsupportedNotifier = new AdDialog(this.getContext());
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

        // The top bar is removed from the layout here, so it takes no space on this remote.
        topLayout.setVisibility(View.GONE);
        // The map is rebuilt from scratch, but this only happens once because onCreateView guards
        // on a cached rootView.
        irCodes = new SparseArray();
        // Each entry converts its hex text at startup, so a press only splits and parses decimals;
        // if a string fails to convert, the raw hex text is stored and the press later fails in
        // transmitIrCode with the error toast.
        irCodes.put(R.id.voldown,
                this.buildIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AE 00AC 0018 003F 0018 0E87"));
        irCodes.put(R.id.volup,
                this.buildIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0041 0015 0041 0015 05F2 00AE 00AC 0018 003F 0018 0E8A"));
        irCodes.put(R.id.chanel_up,
                this.buildIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88"));
        irCodes.put(R.id.chanel_down,
                this.buildIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87"));
        irCodes.put(R.id.mute,
                this.buildIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0014 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0014 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F0 00AF 00AC 0018 003F 0018 0E86"));
        // These shorter strings use a different header but go through the same conversion, which
        // discards the same leading tokens and scales every remaining one.
        irCodes.put(R.id.btn_av,
                this.buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0431"));
        irCodes.put(R.id.chanel_list,
                this.buildIrPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C1"));
        irCodes.put(R.id.index,
                this.buildIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        irCodes.put(R.id.btn_one,
                this.buildIrPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89"));
        irCodes.put(R.id.btn_two,
                this.buildIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        irCodes.put(R.id.btn_three,
                this.buildIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0018 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0017 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0018 0015 0042 0015 0018 0015 0017 0015 0017 0015 0042 0015 0042 0015 0017 0015 0042 0015 0016 0015 0041 0015 0041 0015 0042 0015 05F1 00AF 00AC 0018 003F 0018 0E8D"));
        irCodes.put(R.id.btn_four,
                this.buildIrPattern("0000 006D 0022 0003 00B0 00AD 0015 0018 0015 0017 0015 0017 0015 0042 0015 0018 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0042 0015 0017 0014 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0042 0014 0018 0015 0018 0015 0018 0015 0018 0015 0017 0015 0042 0014 0042 0015 0018 0015 0042 0015 0042 0015 0041 0015 0042 0015 0042 0015 05F2 00AF 00AC 0018 003F 0018 0E8C"));
        irCodes.put(R.id.btn_five,
                this.buildIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        irCodes.put(R.id.btn_six,
                this.buildIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0041 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88"));
        irCodes.put(R.id.btn_seven,
                this.buildIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
        irCodes.put(R.id.btn_eight,
                this.buildIrPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89"));
        irCodes.put(R.id.btn_nine,
                this.buildIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        irCodes.put(R.id.btn_zero,
                this.buildIrPattern("0000 006D 0022 0003 00B1 00AC 0015 0018 0015 0018 0015 0018 0015 0042 0014 0018 0015 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0016 0015 0042 0015 0017 0015 0018 0015 0017 0015 0018 0015 0016 0015 0042 0015 0017 0015 0042 0015 0017 0015 0016 0015 0018 0015 0018 0015 0042 0015 0017 0015 0042 0015 0016 0015 0042 0015 0042 0015 0042 0015 0041 0015 05F3 00AF 00AC 0018 003F 0018 0E8E"));
        irCodes.put(R.id.power,
                this.buildIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0018 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0042 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0014 05F3 00B0 00AC 0018 003F 0018 05F3"));
        irCodes.put(R.id.menu,
                this.buildIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0041 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        irCodes.put(R.id.r_buttton,
                this.buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
        irCodes.put(R.id.g_buttton,
                this.buildIrPattern("0000 0068 0000 000D 005F 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
        irCodes.put(R.id.y_buttton,
                this.buildIrPattern("0000 0068 0000 000D 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
        irCodes.put(R.id.b_buttton,
                this.buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
        // Arrow and OK keys use the same conversion; the numpad button has no entry because
        // onClick handles it without transmitting.
        irCodes.put(R.id.button_up, buildIrPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EE 00AF 00AC 0018 003F 0018 0E87"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));
        // One listener, this fragment, serves every button; onClick tells them apart by view id.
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
        // Registered like the others, but its click toggles layouts instead of reaching
        // sendWithVibration.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Turns a stored "frequency,d1,d2,...," string back into numbers and sends it. Any exception,
     * including parse failures and a null emitter, is caught and shown as a generic error toast
     * rather than crashing the click.
     */
    private void transmitIrCode(int entry) {
        try {
            // Checked on every press, so a device without IR gets the dialog each time instead of
            // a silent no-op.
            if (irManager.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text "null", so an unmapped id
                // reaches the parse below and ends in the catch, not in this if.
                String code = String.valueOf(irCodes.get(entry));
                if (code != null) {
                    // The trailing comma left by buildIrPattern yields no empty last element,
                    // because String.split drops trailing empty strings; for "38028,4602,4446,"
                    // this gives three tokens.
                    String[] split = code.split(",");
                    // One slot fewer than the tokens because the first token is the frequency, not
                    // a duration.
                    int[] arr = new int[split.length - 1];
                    for (int i = 0; i < arr.length; i++) {
                        // Shifted by one so that arr[0] holds the first duration, e.g. 4602 from
                        // the example above.
                        arr[i] = Integer.parseInt(split[i + 1]);
                    }
                    // Frequency goes as the first argument and the durations as the array,
                    // matching the order buildIrPattern wrote them in.
                    irManager.transmit(Integer.parseInt(split[0]), arr);
                }
            }else {
                // Logged and then shown to the user through the dialog created in initViews.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.show();
            }

        } catch (NullPointerException e) {
            // Both catch blocks show the same message, so callers cannot tell a missing emitter
            // object from a malformed pattern.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and sets up the remote only when rootView is still null; afterwards it returns the
     * cached view, so listeners and codes are not registered twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        if (this.rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            this.initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) this.context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The emitter is obtained here rather than in initViews, so it must be assigned before
            // any button press reaches transmitIrCode.
            this.irManager = InfraredEmitter.create(context);
            StringBuilder msg = new StringBuilder();
            // Queries emitter presence and its supported carrier ranges into a status text; any
            // failure while querying is swallowed so the view is still returned.
            try {
                msg.append("ConsumerIrManager.hasIrEmitter()=").append(this.irManager.hasIrEmitter());
                if (this.irManager.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange r : this.irManager.getCarrierFrequencies()) {
                        msg.append(r.getMinFrequency()).append("/").append(r.getMaxFrequency()).append(" : ");
                    }

                }

            } catch (Exception e) {

            }
        }

        // Returns the same instance on every call once inflated.
        return this.rootView;
    }

    // Converts a space-separated hex IR code into a comma-separated list:
    // carrier frequency first, then the scaled pulse durations.
    protected String buildIrPattern(String source) {
        // Starts as the input so that, if any step throws, the original hex text is returned
        // unchanged.
        String builder = source;

        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // the remove calls below would throw on it.
            List<String> pattern = new ArrayList((Arrays.asList(source.split(" "))));
            // Drops the first token; the next one, parsed as hex, becomes the frequency value,
            // e.g. "006D" gives 109.
            pattern.remove(0);
            double freq = Integer.parseInt(pattern.remove(0), 16); // frequency
            // The third and fourth tokens are discarded too, so every token left is treated as a
            // duration.
            pattern.remove(0);
            pattern.remove(0);
            // Each remaining hex token is scaled by 26, e.g. "00B1" is 177 and becomes "4602", and
            // "0015" is 21 and becomes "546".
            for (int i = 0; i < pattern.size(); i++) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            }
            // Frequency is computed as 1000000 divided by (freq times 0.241246) and truncated; for
            // 109 that is 1000000 / 26.295814, about 38028.9, stored as "38028" at the front.
            pattern.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
            builder = "";
            // Joins all tokens with a comma after each, so the result ends in a comma, e.g.
            // "38028,4602,4446,...,".
            for (String msg: pattern) {
                builder += msg + ",";
            }
        } catch (Exception e) {

        }
        // Either the comma list or, after an exception, the untouched source string.
        return builder;
    }

    /**
     * Sends the pattern for a view id and then vibrates for 100 ms. Below KitKat nothing happens
     * at all, not even the vibration; transmit failures do not stop the vibration, because
     * transmitIrCode handles its own errors.
     */
    public void sendWithVibration(int key) {

        // KitKat is the API level where ConsumerIrManager appeared, so older devices skip both
        // sending and feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                transmitIrCode(key);
            }catch (Exception e) {

            }
            // Looked up on each press from the context captured in onCreateView.
            Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from Oreo on; older versions fall back to the millisecond
            // overload of vibrate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id doubles as the irCodes key, so each case passes its own id through
        // unchanged.
        int id = v.getId();
        // Any id with no case, such as a view that is not a button, is ignored.
        switch (id) {
            case R.id.index:
                sendWithVibration(R.id.index);
                break;
            case R.id.btn_av:
                sendWithVibration(R.id.btn_av);
                break;
            case R.id.power:
                sendWithVibration(R.id.power);
                break;
            case R.id.chanel_list:
                sendWithVibration(R.id.chanel_list);
                break;
            case R.id.chanel_up:
                sendWithVibration(R.id.chanel_up);
                break;
            case R.id.voldown:
                sendWithVibration(R.id.voldown);
                break;
            case R.id.mute:
                sendWithVibration(R.id.mute);
                break;
            case R.id.volup:
                sendWithVibration(R.id.volup);
                break;
            case R.id.chanel_down:
                sendWithVibration(R.id.chanel_down);
                break;
            case R.id.btn_one:
                sendWithVibration(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendWithVibration(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendWithVibration(R.id.btn_three);
                break;
            case R.id.btn_six:
                sendWithVibration(R.id.btn_six);
                break;
            case R.id.btn_five:
                sendWithVibration(R.id.btn_five);
                break;
            case R.id.btn_four:
                sendWithVibration(R.id.btn_four);
                break;
            case R.id.btn_nine:
                sendWithVibration(R.id.btn_nine);
                break;
            case R.id.btn_eight:
                sendWithVibration(R.id.btn_eight);
                break;
            case R.id.btn_seven:
                sendWithVibration(R.id.btn_seven);
                break;
            case R.id.btn_zero:
                sendWithVibration(R.id.btn_zero);
                break;
            case R.id.button_up:
                sendWithVibration(R.id.button_up);
                break;
            case R.id.button_down:
                sendWithVibration(R.id.button_down);
                break;
            case R.id.button_left:
                sendWithVibration(R.id.button_left);
                break;
            case R.id.button_right:
                sendWithVibration(R.id.button_right);
                break;
            case R.id.button_ok:
                sendWithVibration(R.id.button_ok);
                break;
            case R.id.menu:
                sendWithVibration(R.id.menu);
                break;
            case R.id.r_buttton:
                sendWithVibration(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendWithVibration(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendWithVibration(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendWithVibration(R.id.b_buttton);
                break;
            // The only case that sends no IR code; it switches which of the two button panels is
            // visible.
            case R.id.numpad_buttton:
                // isShown is also false when an ancestor is hidden, so in that state this takes
                // the else branch and shows the arrow panel.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // Animations are static fields on another class; if using them throws, the
                    // error is ignored and only the visibility change happens.
                    try{
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){

                    }
                    // Set after the animation, so the digit panel becomes visible even when the
                    // fade-in could not be applied.
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    // Reverse swap: the arrow panel returns and the digit panel is hidden before
                    // the fades are started.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try{
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){

                    }
                }
                break;
        }
    }
}
