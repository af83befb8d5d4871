/*
 * Drives an on-screen infrared remote. onCreateView inflates a layout once and caches it.
 * initViews binds the buttons, fills a SparseArray that maps each button's view id to a converted
 * IR pattern, and makes this fragment their click listener. A click goes from onClick to pressKey
 * to transmitKey, which looks up the pattern by that same view id, splits it into a carrier
 * frequency and pulse durations, and hands them to InfraredEmitter; pressKey then vibrates
 * briefly. The numpad button transmits nothing and instead swaps which button panel is visible.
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
 * One instance is the shared click listener for every remote button, so it holds all view
 * references, the code table and the emitter as plain fields.
 */
public class PrimaAlbaFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated once in onCreateView and kept; while it is non-null, later onCreateView calls
     * return the same view without rebinding buttons or rebuilding codes.
     */
    View rootView;
    /**
     * Set from getActivity() on every onCreateView call; the vibrator lookup and the error toasts
     * go through it, so both need the fragment attached.
     */
    Context context;

    /**
     * Hidden in initViews and not touched again in this class.
     */
    LinearLayout topLayout;
    /**
     * These two panels are swapped by the numpad button, and onClick checks whether this one is
     * shown to decide which way to swap.
     */
    RelativeLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;

    /**
     * Each of these is bound in initViews and reports its clicks to this fragment; its view id is
     * also its key in irCodes.
     */
    ImageView power, volDown, volUp, channel_up, channel_down, mute, btn_av, chanel_list, index, btn_one, btn_two, btn_three, btn_four, btn_five, btn_six,
            btn_seven, btn_eight, btn_nine, btn_zero;
    /**
     * numpad_buttton is the only button here with no entry in irCodes; clicking it toggles panels
     * instead of transmitting.
     */
    ImageView button_up, button_left, button_right, button_down, button_ok, menu, r_buttton, g_buttton, numpad_buttton, y_buttton, b_buttton;


    /**
     * Shown by transmitKey when the device reports no IR emitter.
     */
    AdDialog feedbackHelper;
    /**
     * Created in onCreateView after initViews has run; transmitKey dereferences it, and if it were
     * null the NullPointerException branch would show a toast.
     */
    InfraredEmitter irTransmitter;
    /**
     * Raw SparseArray from view id to the comma-separated string built by buildIrPattern; get
     * returns Object, so transmitKey turns the value into a String before splitting it.
     */
    SparseArray irCodes;

    /**
     * Needs rootView to be inflated already, because every lookup below goes through it; an id
     * missing from the layout would leave its field null, and the matching setOnClickListener call
     * would then throw.
     */
    private void initViews() {

        // Built with the hosting activity; transmitKey calls show() on it when no emitter is
        // present.
        feedbackHelper = new AdDialog(getActivity());

        power = this.rootView.findViewById(R.id.power);
        volDown = this.rootView.findViewById(R.id.voldown);
        volUp = this.rootView.findViewById(R.id.volup);
        channel_up = this.rootView.findViewById(R.id.chanel_up);
        channel_down = this.rootView.findViewById(R.id.chanel_down);
        mute = this.rootView.findViewById(R.id.mute);
        btn_av = this.rootView.findViewById(R.id.btn_av);
        chanel_list = this.rootView.findViewById(R.id.chanel_list);
        index = this.rootView.findViewById(R.id.index);
        btn_one = this.rootView.findViewById(R.id.btn_one);
        btn_two = this.rootView.findViewById(R.id.btn_two);
        btn_three = this.rootView.findViewById(R.id.btn_three);
        btn_four = this.rootView.findViewById(R.id.btn_four);
        btn_five = this.rootView.findViewById(R.id.btn_five);
        btn_six = this.rootView.findViewById(R.id.btn_six);
        btn_seven = this.rootView.findViewById(R.id.btn_seven);
        btn_eight = this.rootView.findViewById(R.id.btn_eight);
        btn_nine = this.rootView.findViewById(R.id.btn_nine);
        btn_zero = this.rootView.findViewById(R.id.btn_zero);

        topLayout = rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        button_up = this.rootView.findViewById(R.id.button_up);
        button_left = this.rootView.findViewById(R.id.button_left);
        button_right = this.rootView.findViewById(R.id.button_right);
        button_down = this.rootView.findViewById(R.id.button_down);
        button_ok = this.rootView.findViewById(R.id.button_ok);
        menu = this.rootView.findViewById(R.id.menu);
        r_buttton = this.rootView.findViewById(R.id.r_buttton);
        g_buttton = this.rootView.findViewById(R.id.g_buttton);
        numpad_buttton = this.rootView.findViewById(R.id.numpad_buttton);
        y_buttton = this.rootView.findViewById(R.id.y_buttton);
        b_buttton = this.rootView.findViewById(R.id.b_buttton);

        // Runs on every fresh inflation, so the top layout always starts out hidden.
        topLayout.setVisibility(View.GONE);

        // Each put converts its Pronto hex string now, so a click only has to split and parse; a
        // string that fails conversion is stored unchanged and later fails to parse in
        // transmitKey, which shows a toast.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.volup, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, buildIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0016 0010 003D 0010 003D 0010 0016 0010 003D 0010 003D 0010 0015 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.btn_one, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.power, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.menu, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        // The colour keys use shorter strings than the others, but the same conversion applies,
        // since buildIrPattern reads only the second word and drops the first four.
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.button_up, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D"));


        // Every bound button, numpad included, routes its click to onClick below.
        power.setOnClickListener(this);
        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
        channel_up.setOnClickListener(this);
        channel_down.setOnClickListener(this);
        mute.setOnClickListener(this);
        btn_av.setOnClickListener(this);
        chanel_list.setOnClickListener(this);
        index.setOnClickListener(this);
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        btn_five.setOnClickListener(this);
        btn_six.setOnClickListener(this);
        btn_seven.setOnClickListener(this);
        btn_eight.setOnClickListener(this);
        btn_nine.setOnClickListener(this);
        btn_zero.setOnClickListener(this);
        button_up.setOnClickListener(this);
        button_left.setOnClickListener(this);
        button_right.setOnClickListener(this);
        button_down.setOnClickListener(this);
        button_ok.setOnClickListener(this);
        menu.setOnClickListener(this);
        r_buttton.setOnClickListener(this);
        g_buttton.setOnClickListener(this);
        numpad_buttton.setOnClickListener(this);
        y_buttton.setOnClickListener(this);
        b_buttton.setOnClickListener(this);

    }

    /**
     * Checks for an emitter first; without one it logs and shows the dialog instead of
     * transmitting. With one, element 0 of the split pattern is the carrier frequency in hertz and
     * the rest are alternating on and off durations in microseconds, passed as an int array. Any
     * exception, including a number-format error from a pattern that was never converted, ends in
     * a long toast rather than reaching pressKey.
     */
    private void transmitKey(int keyID) {
        try {
            if (irTransmitter.hasIrEmitter()) {

                // The stored values are Strings, so valueOf returns the stored text itself.
                String data = String.valueOf(irCodes.get(keyID));

                if (data != null) {
                    String pat = data;
                    // The pattern ends with a comma, but String.split drops trailing empty
                    // strings, so the array holds only the frequency and the durations; for
                    // example "41451,385,771," splits into three items.
                    String[] numbersArray = pat.split(",");
                    // One slot fewer than the split result, because element 0 is the frequency,
                    // not a duration.
                    int[] ints = new int[numbersArray.length - 1];
                    for (int i = 0; i < ints.length; i++) {
                        ints[i] = Integer.parseInt(numbersArray[i + 1]);
                    }
                    // The frequency goes as its own argument, and ints keeps the durations in
                    // pattern order.
                    irTransmitter.transmit(Integer.parseInt(numbersArray[0]), ints);
                }

            } else {
                // No emitter: nothing is sent, and the user sees the dialog instead.
                Log.e("LOG", "not supported options");
                feedbackHelper.show();
            }

        }catch (NullPointerException e){
            // Shows the same toast as the general branch below; it is listed separately but
            // handled identically.
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

        return;
    };

    /**
     * Caches rootView, so repeated calls on this instance return the same inflated view; initViews
     * and the emitter setup run only on the first call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        if(rootView == null) {
            // The container supplies layout params only; false leaves attaching the view to the
            // fragment machinery.
            rootView = inflater.inflate(R.layout.activity_haier_1 , container,false);

            // Must follow the inflate, since initViews reads every view from rootView.
            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Clicks are handled on the same main thread, so none can reach transmitKey before
            // this assignment.
            irTransmitter = InfraredEmitter.create(context);
            StringBuilder msg = new StringBuilder();
            // Any exception while querying the emitter or its frequency ranges is swallowed, so
            // view creation still returns the layout.
            try {
                msg.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] cf = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : cf) {
                        msg.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            }
            catch (Exception ex) {
                // ignore
            }

        }

        // On later calls this returns the cached view unchanged.
        return  rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildIrPattern(String ircode) {
        // Word 0 is dropped, word 1 is read as the hex frequency factor, and words 2 and 3 are
        // dropped, leaving only burst durations. Worked example, for input "0000 0064 0000 0001
        // 0010 0020": the factor is 0x64 = 100, so the period is 24.1246 µs; 0x10 = 16 becomes
        // (int)385.99 = 385, 0x20 = 32 becomes (int)771.99 = 771, and the prepended frequency is
        // (int)(1E6 / 24.1246) = 41451, giving "41451,385,771,".
        try {
            String tmp = ircode;
            String[] array = tmp.split(" ");
            List ir = new ArrayList<>(Arrays.asList(array));
            ir.remove(0);
            // With word 0 already removed, the factor word is now at index 0; it is parsed as hex.
            int factor = Integer.parseInt((String) ir.remove(0), 16);
            // The third and fourth header words are discarded unread, so every word after them is
            // treated as a duration, whatever counts those two words hold.
            ir.remove(0); ir.remove(0);
            for (int i = 0; i < ir.size(); i++) {
                // Each count is multiplied by the carrier period, factor * 0.241246 µs, and stored
                // as a decimal string, replacing the hex word in place.
                ir.set(i, Integer.toString((int) (Integer.parseInt((String) ir.get(i), 16) * factor * 0.241246D))); }
            // Hertz is 1E6 divided by the period in microseconds; inserting at index 0 puts it
            // first, where transmitKey expects it. A factor of 0 makes the division infinite, and
            // the int cast yields Integer.MAX_VALUE rather than throwing.
            ir.add(0, Integer.toString((int) (1E6D / (factor * 0.241246D))));
            String tmpstr = "";
            // Every item, the last one included, gets a trailing comma; transmitKey's split
            // tolerates that.
            for (Iterator localIterator = ir.iterator(); localIterator.hasNext(); ) { String s = (String) localIterator.next();
                tmpstr = tmpstr + s + ",";
            }
            return tmpstr;
        }
        catch (Exception e) {
        }
        // Reached on any failure, such as a non-hex word or fewer than four words (an index error
        // when removing the header). The input comes back unchanged, spaces and all, so
        // transmitKey cannot parse it and shows its toast.
        return ircode;
    }

    /**
     * Below KitKat it returns before transmitting or vibrating. Otherwise it transmits, then
     * vibrates for 100 ms every time, even when transmitKey showed the no-emitter dialog or an
     * error toast.
     */
    public void pressKey(int keyID) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // ConsumerIrManager, which the emitter path uses, exists only from API 19 (KitKat).
        if (sdk < Build.VERSION_CODES.KITKAT)
            return;
        try {
            // transmitKey handles its own exceptions; this catch also keeps any that escape from
            // skipping the vibration below.
            transmitKey(keyID);
        } catch (Exception e) {
        }

        // Fetched on every press through context, which must still be non-null, so a press after
        // detachment would fail here.
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older devices use the plain milliseconds overload
        // with the same 100 ms length.
        if (sdk >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public void onClick(View view) {
        // Every case except numpad passes its own view id, which is also its irCodes key; an id
        // not listed here does nothing.
        int view_id = view.getId();
        switch (view_id) {
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.btn_one:
                pressKey(R.id.btn_one);
                break;
            case R.id.btn_two:
                pressKey(R.id.btn_two);
                break;
            case R.id.btn_three:
                pressKey(R.id.btn_three);
                break;
            case R.id.btn_four:
                pressKey(R.id.btn_four);
                break;
            case R.id.btn_five:
                pressKey(R.id.btn_five);
                break;
            case R.id.btn_six:
                pressKey(R.id.btn_six);
                break;
            case R.id.btn_seven:
                pressKey(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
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
            case R.id.menu:
                pressKey(R.id.menu);
                break;
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible; while the
                // numbers panel is up it is false, so the next press brings the arrow panel back.
                if(buttonsLayoutUpDown.isShown()){

                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // The animations come from static fields on another class; any exception is
                    // swallowed, so the visibility change below still runs.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only attaches the fade; it plays when the panel is next
                        // drawn, which happens once it becomes visible just below.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {}
                    numbersLayout.setVisibility(View.VISIBLE);

                }else{

                    // Here visibility is set before the animations, the reverse of the branch
                    // above, so the panels switch even if the animation calls throw.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {}
                }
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
