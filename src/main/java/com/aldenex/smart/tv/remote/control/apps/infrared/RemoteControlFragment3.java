/*
 * Drives an on-screen infrared TV remote. onCreateView inflates the layout once, caches it in
 * rootView and calls initViews, which looks up each key view, fills irCodes with one converted
 * pattern string per key id, and registers the fragment as each key's click listener. A click
 * flows from onClick to onKeyPressed to sendIrCode, which looks up the key's string, splits it
 * into a carrier frequency and a duration list, and passes both to the InfraredEmitter; a 100 ms
 * vibration follows. The numpad key sends nothing and instead swaps the visible layout between the
 * arrow block and the number block. The shared fields context, irTransmitter and irCodes are set
 * in onCreateView, so clicks rely on it having run first.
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
 * The fragment is its own click listener, so one onClick serves every key, and the clicked view's
 * id selects what is sent.
 */
public class RemoteControlFragment3 extends Fragment implements View.OnClickListener{
    ImageView powerButton, volUpButton, volDownButton, channelUpButton, channelDownButton,
            muteButton, avButton, channelListButton, indexButton;
    ImageView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton;
    ImageView upButton, leftButton, rightButton, downButton, okButton, menuButton;

    ImageView redButton, greenButton, numpadButton, yellowButton, blueButton;

    LinearLayout topLayout;
    RelativeLayout buttonsUpDownLayout;
    RelativeLayout numbersLayout;
    /**
     * Created in onCreateView on its first pass; sendIrCode and the emitter queries in
     * onCreateView both call it.
     */
    InfraredEmitter irTransmitter;
    /**
     * Raw SparseArray keyed by view id. Each value is the String from buildIrPattern: either
     * "frequency,duration,...," or the unconverted input when parsing failed.
     */
    SparseArray irCodes;
    /**
     * Shown by sendIrCode when the emitter reports no IR hardware.
     */
    AdDialog unsupportedNotifier;
    /**
     * Captured in onCreateView and used for toasts and the vibrator service, so it is null until
     * the view is first created.
     */
    Context context;


    /**
     * Cached inflated layout. Once it is set, later onCreateView calls return it without
     * re-inflating or re-registering listeners.
     */
    View rootView;

    /**
     * Must run after rootView is inflated, because every lookup goes through
     * rootView.findViewById. An id missing from the layout yields null, and the matching
     * setOnClickListener call below would then throw.
     */
    private void initViews() {
        unsupportedNotifier = new AdDialog(getContext());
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
        buttonsUpDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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

        // The top row is hidden for this layout, and nothing in this class makes it visible again.
        topLayout.setVisibility(View.GONE);
        // Each entry is converted once here at setup, so a click only has to split the stored
        // string instead of reparsing hex.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, buildIrPattern(""));
        irCodes.put(R.id.volup, buildIrPattern(""));
        // Longer source strings give longer duration arrays: buildIrPattern keeps every token
        // after the fourth, so a 76-token string yields 72 durations plus the frequency.
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006D 002F 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0003 0001 0055 0015 0E60 0155 0055 0015 0E60"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0640 0155 0055 0015 0E41"));
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 064B 0156 0055 0016 0E41"));

        irCodes.put(R.id.btn_one, buildIrPattern("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0003 0001 0011 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0014 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        // Entries are keyed by the same view ids that onClick forwards, so a key only transmits if
        // its id was stored here.
        irCodes.put(R.id.power, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));

        irCodes.put(R.id.menu, buildIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up, buildIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

        // Every key shares this fragment as its listener, and onClick tells them apart by view id.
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
        // The numpad key has no entry in irCodes; onClick toggles layouts for it instead of
        // sending.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Looks up the stored string for keyId, splits it on commas, takes the first token as the
     * carrier frequency and the rest as durations, and hands both to the emitter. Example:
     * "38000,416,208," splits to three tokens because split drops the trailing empty string,
     * giving frequency 38000 and pattern {416, 208}.
     */
    private void sendIrCode(int keyId) {
        try {
            // With no emitter reported, control skips this block and reaches the log call and the
            // dialog.
            if (irTransmitter.hasIrEmitter()) {
                String data = String.valueOf(irCodes.get(keyId));
                if (data != null) {
                    // This local array shadows the irCodes field for the rest of the block.
                    String[] irCodes = data.split(",");
                    // One slot fewer than the token count, because token 0 is the frequency.
                    int[] pattern = new int[irCodes.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(irCodes[i + 1]);
                    }
                    // A string that buildIrPattern could not convert still contains spaces and hex
                    // digits, so parseInt throws here and the generic catch shows the error toast.
                    irTransmitter.transmit(Integer.parseInt(irCodes[0]), pattern);
                    return;
                }
                return;
            }
            Log.e("LOG", "not supported options");
            unsupportedNotifier.show();
        }catch (NullPointerException nullPointerException) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong),
                    Toast.LENGTH_LONG).show();
        }catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is reused.
        context = getContext();
        // Inflation, view setup and emitter creation run only on the first call; later calls
        // return the same view with the same listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created only on this first pass; clicks that reach sendIrCode depend on it existing.
            irTransmitter = InfraredEmitter.create(context);
            StringBuilder irFreqBuilder = new StringBuilder();

            // Each emitter query sits in its own try block, so an exception here never stops the
            // fragment from returning its view.
            try {
                irFreqBuilder.append("ConsumerIrManager.hasIrEmitter()=");
                irFreqBuilder.append(irTransmitter.hasIrEmitter());
            } catch (Exception e) {
            }
            try {
                // Appends each supported carrier range as "min/max : ", and only when an emitter
                // is reported.
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange cfr :
                            irTransmitter.getCarrierFrequencies()) {
                        irFreqBuilder.append(cfr.getMinFrequency());
                        irFreqBuilder.append("/");
                        irFreqBuilder.append(cfr.getMaxFrequency());
                        irFreqBuilder.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form;
    // returns the input unchanged if it cannot be parsed.
    protected String buildIrPattern(String pattern) {
        StringBuilder data = new StringBuilder();
        try {
            // Tokens are separated by single spaces. Token 1 is read as the hex frequency word,
            // tokens 0, 2 and 3 are dropped, and every later token becomes a duration.
            String[] tokens = pattern.split(" ");
            // Copied into an ArrayList because the Arrays.asList view cannot shrink, and the
            // remove calls below need a resizable list.
            List values = new ArrayList(Arrays.asList(tokens));
            values.remove(0);
            // Read after only the first removal, so this is the second original token, parsed as
            // hex.
            double freq = Integer.parseInt((String) values.remove(0), 16);
            values.remove(0);
            values.remove(0);
            for (int i = 0; i < values.size(); i++) {
                String str = (String) values.get(i);
                // Each hex count is multiplied by 26 and stored back as a decimal string; for
                // example, "0010" is 16, which gives 416.
                values.set(i, Integer.toString(Integer.parseInt(str, 16) * 26));
            }
            // The frequency is inserted at index 0 so sendIrCode reads it first. For a frequency
            // word of 0x64 (100), 1000000 / (100 × 0.241246) is about 41451.46, and the int cast
            // truncates it to 41451.
            values.add(0, Integer.toString((int) (1000000.0d / ((freq * 0.241246d) * 1.0d))));
            data = new StringBuilder();
            Iterator it = values.iterator();
            // Every value, including the last, is followed by a comma; sendIrCode relies on split
            // discarding the trailing empty token.
            while (it.hasNext()) {
                data.append((String) it.next()).append(",");
            }
            return data.toString();
        } catch (Exception e) {
            return pattern;
        }
    }

    /**
     * Sends the key's code and then vibrates for 100 ms; below KitKat, nothing happens at all.
     */
    public void onKeyPressed(int keyId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already handles its own errors; this extra catch lets the vibration
                // run even if an exception escapes it.
                sendIrCode(keyId);
            } catch (Exception e) {
            }
            // The vibration runs whether or not the send succeeded or an emitter exists.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect is used from API 26 onwards; older versions fall back to the
            // millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100,
                        VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each IR key case forwards its own view id, which is also its key in irCodes.
        switch (view.getId()) {
            case R.id.power:
                onKeyPressed(R.id.power);
                break;
            case R.id.voldown:
                onKeyPressed(R.id.voldown);
                break;
            case R.id.volup:
                onKeyPressed(R.id.volup);
                break;
            case R.id.chanel_up:
                onKeyPressed(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                onKeyPressed(R.id.chanel_down);
                break;
            case R.id.mute:
                onKeyPressed(R.id.mute);
                break;
            case R.id.btn_av:
                onKeyPressed(R.id.btn_av);
                break;
            case R.id.chanel_list:
                onKeyPressed(R.id.chanel_list);
                break;
            case R.id.index:
                onKeyPressed(R.id.index);
                break;

            case R.id.btn_one:
                onKeyPressed(R.id.btn_one);
                break;
            case R.id.btn_two:
                onKeyPressed(R.id.btn_two);
                break;
            case R.id.btn_three:
                onKeyPressed(R.id.btn_three);
                break;
            case R.id.btn_four:
                onKeyPressed(R.id.btn_four);
                break;
            case R.id.btn_five:
                onKeyPressed(R.id.btn_five);
                break;
            case R.id.btn_six:
                onKeyPressed(R.id.btn_six);
                break;
            case R.id.btn_seven:
                onKeyPressed(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                onKeyPressed(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                onKeyPressed(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                onKeyPressed(R.id.btn_zero);
                break;

            case R.id.button_up:
                onKeyPressed(R.id.button_up);
                break;
            case R.id.button_left:
                onKeyPressed(R.id.button_left);
                break;
            case R.id.button_right:
                onKeyPressed(R.id.button_right);
                break;
            case R.id.button_down:
                onKeyPressed(R.id.button_down);
                break;
            case R.id.button_ok:
                onKeyPressed(R.id.button_ok);
                break;
            case R.id.menu:
                onKeyPressed(R.id.menu);
                break;
            case R.id.r_buttton:
                onKeyPressed(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                onKeyPressed(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                onKeyPressed(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                onKeyPressed(R.id.b_buttton);
                break;
            // Swaps between the arrow block and the number block. isShown also requires every
            // ancestor to be visible, so a hidden parent sends control to the else branch.
            case R.id.numpad_buttton:
                if (buttonsUpDownLayout.isShown()) {
                    buttonsUpDownLayout.setVisibility(View.GONE);
                    // Animation errors are swallowed so that the numbers block below is still made
                    // visible.
                    try {
                        buttonsUpDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Restores the arrow block and hides the numbers, and mirrors the fades of the
                    // branch above.
                    buttonsUpDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsUpDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                    break;
                }
                break;
        }
    }
}
