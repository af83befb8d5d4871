/*
 * Turns taps on an on-screen TV remote into infrared bursts sent through the device's IR emitter,
 * with a short vibration as feedback. On the first view creation, initViews makes this fragment
 * the click listener for thirty image buttons. It also fills irCodes with one pattern for each IR
 * key, converting every space-separated hex string once through toIrPattern into comma-separated
 * integers. A click then passes through onClick, sendKeyPress and sendIrCode, which looks up the
 * pattern by view id, parses it back into a carrier value and an int array, and hands both to the
 * shared InfraredEmitter. The numpad button sends nothing and instead swaps the directional pad
 * for the digit pad.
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
 * Acts as its own click listener, so every button registered in initViews reports here and is told
 * apart only by its view id.
 */
public class BauhnGenericFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept across view re-creations: onCreateView inflates and initializes only while this is
     * null, so later calls return the same tree without rebinding listeners or rebuilding irCodes.
     */
    View rootView;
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

    LinearLayout topLayout;
    /**
     * These two layouts are toggled by the numpad button so that, after the first toggle, only one
     * of them is visible at a time.
     */
    RelativeLayout upDownLayout;
    RelativeLayout numbersLayout;

    /**
     * Shown by sendIrCode when the emitter reports no IR hardware; it is created in initViews with
     * the hosting activity.
     */
    AdDialog irSupportDialog;
    /**
     * The hosting activity, reassigned on every onCreateView call; used for system services and
     * for toasts.
     */
    Context context;
    /**
     * Stays null until onCreateView has run past initViews; a send before that ends in the
     * NullPointerException handler of sendIrCode and shows the error toast.
     */
    InfraredEmitter irTransmitter;

    /**
     * Keyed by button view id, each value being the comma-separated string from toIrPattern rather
     * than an int array, so sendIrCode parses it again on every press.
     */
    SparseArray<String> irCodes;


    /**
     * Must run after rootView is inflated, since every lookup goes through it; an id absent from
     * the layout would leave its field null, and the matching setOnClickListener call below would
     * throw.
     */
    private void initViews() {
        irSupportDialog = new AdDialog(getActivity());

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

        // GONE rather than INVISIBLE, so this view takes no layout space in this remote.
        topLayout.setVisibility(View.GONE);

        // Rebuilt only on the first onCreateView, because initViews runs behind the rootView null
        // check.
        irCodes = new SparseArray<>();

        // Each string is converted here, at setup. If one fails to convert, toIrPattern returns it
        // unchanged, with spaces, and that key later fails to parse in sendIrCode, showing the
        // error toast instead of transmitting.
        irCodes.put(R.id.voldown, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0676 0156 0055 0015 0676"));
        irCodes.put(R.id.volup, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0675 0155 0055 0016 0675"));
        irCodes.put(R.id.chanel_up, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0672 0155 0055 0015 0E3B"));
        irCodes.put(R.id.chanel_down, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0676 0155 0055 0016 0E45"));
        irCodes.put(R.id.mute, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0E39"));
        irCodes.put(R.id.btn_av, toIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0672 0155 0055 0016 0672"));
        irCodes.put(R.id.chanel_list, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0670 0154 0055 0016 0670"));
        irCodes.put(R.id.index, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));
        irCodes.put(R.id.btn_one, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0015 0E43"));
        irCodes.put(R.id.btn_two, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E44"));
        irCodes.put(R.id.btn_three, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0155 0055 0016 0676"));
        irCodes.put(R.id.btn_four, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0155 0055 0015 0E45"));
        irCodes.put(R.id.btn_five, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0156 0055 0015 0E42"));
        irCodes.put(R.id.btn_six, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0156 0055 0016 0E46"));
        irCodes.put(R.id.btn_seven, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E46"));
        irCodes.put(R.id.btn_eight, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0678 0156 0055 0016 0678"));
        irCodes.put(R.id.btn_nine, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0675 0155 0055 0016 0E40"));
        irCodes.put(R.id.btn_zero, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0015 0E3D"));
        irCodes.put(R.id.power, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        irCodes.put(R.id.menu, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));

        // The colour keys use the same scheme: onClick passes each view's own id straight through
        // as the key, so the id here must match the one in the layout.
        irCodes.put(R.id.r_buttton, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));
        irCodes.put(R.id.g_buttton, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 066E 0154 0055 0016 066E"));
        irCodes.put(R.id.y_buttton, toIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066F 0154 0055 0016 066F"));
        irCodes.put(R.id.b_buttton, toIrPattern("0000 006D 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066D 0154 0055 0016 066D"));

        // Entries for the four direction keys and, below, OK; numpad_buttton is the only bound
        // button without an entry, because its click never reaches sendIrCode.
        irCodes.put(R.id.button_up, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0674 0156 0055 0016 0674"));
        irCodes.put(R.id.button_left, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));
        irCodes.put(R.id.button_right, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0676 0156 0055 0016 0676"));
        irCodes.put(R.id.button_down, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0676 0155 0055 0016 0E43"));

        irCodes.put(R.id.button_ok, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0677 0157 0055 0015 0677"));

        // Every bound button reports to this fragment's onClick, which decides per id whether to
        // transmit or to toggle the layouts.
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
        // Registered like the IR keys, but onClick handles this id separately to switch pads.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Sends the stored pattern for one view id: the first comma-separated field becomes the
     * carrier value and the remaining fields the timing array. Any failure in lookup, parsing or
     * transmission is caught here and turned into a generic toast, so callers never see an
     * exception from this method.
     */
    private void sendIrCode(int btnId) {
        try {
            // Checked on every press, so on a device without an emitter the dialog appears each
            // time a key is tapped.
            if (irTransmitter.hasIrEmitter()) {
                // Appending "" turns a missing key into the text "null", so an id with no entry
                // continues past the next check and ends in the Exception handler when parseInt
                // meets that text.
                String code = irCodes.get(btnId) + "";
                if (code != null) {
                    // String.split drops trailing empty strings, so the trailing comma left by
                    // toIrPattern adds no empty field; for example "41451,52,78," gives three
                    // elements.
                    String[] codeArr = code.split(",");
                    // With that example, proto is 41451 and codeInt becomes {52, 78}.
                    int proto = Integer.parseInt(codeArr[0]);
                    // One slot fewer than the number of fields, because field 0 is the carrier; a
                    // string with one field yields an empty array.
                    int [] codeInt = new int [codeArr.length - 1];
                    int i = 0;
                    // Copies fields 1 through n-1 into slots 0 through n-2, shifting each one back
                    // by a position.
                    while (i + 1 < codeArr.length) {
                        codeInt[i] = Integer.parseInt(codeArr[i + 1]);
                        i++;
                    }
                    // The values go to the emitter exactly as parsed; this method does no range
                    // check on the carrier or on the durations.
                    irTransmitter.transmit(proto, codeInt);
                }
            } else {
                // Nothing is transmitted on this path; the dialog built in initViews is shown
                // instead.
                Log.e("LOG", "not supported options");
                irSupportDialog.show();
            }
        }catch (NullPointerException e){
            // Both handlers show the same message; Fragment.getResources needs the fragment to
            // still be attached, or this call itself throws.
            Toast.makeText(context , getResources().getString(R.string.opps_something_went_wrong) , Toast.LENGTH_LONG).show();
        }catch (Exception e) {
            Toast.makeText(context , getResources().getString(R.string.opps_something_went_wrong) , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and wires the view once, then fetches the IR emitter. Repeat calls on the same
     * fragment instance return the cached rootView and only refresh context and the emitter
     * reference.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigned before the null check, so context follows the current activity even when the
        // cached view is reused.
        context = getActivity();
        if (rootView == null) {
            // attachToRoot is false so that the fragment manager adds the view to the container
            // itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Runs before irTransmitter is assigned; initViews sends nothing, and clicks can only
            // arrive after this method has returned the view.
            initViews();


            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Obtained from the InfraredEmitter getInstance factory with the current activity;
            // every later send goes through this reference.
            irTransmitter = InfraredEmitter.getInstance(context);
            // Collects the emitter flag and each supported carrier range as min/max pairs
            // separated by " : ".
            StringBuilder sb = new StringBuilder();
            // Any exception from querying the hardware is swallowed, so view creation still
            // returns the layout.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange r : irTransmitter.getCarrierFrequencies()) {
                        sb.append(r.getMinFrequency()).append("/").append(r.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) { }
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." with durations in microseconds
    protected String toIrPattern(String s) {
        // Needs at least four space-separated hex words. The first word is discarded, the second
        // is parsed as hz, and the next two are discarded. Every remaining word is hex-parsed and
        // multiplied by 26. The computed tick value goes in front, and each field is followed by a
        // comma.
        try {
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list, which
            // would reject the remove and add calls below.
            ArrayList p = new ArrayList(Arrays.asList(s.split(" ")));
            // Each remove(0) shifts the list left, so after the four removals index 0 holds the
            // fifth word.
            p.remove(0);
            int hz = Integer.parseInt((String) p.remove(0), 16);
            p.remove(0);
            p.remove(0);
            // Example: for hz 0x64 = 100, tick = 1000000 / (100 × 0.241246) = 1000000 / 24.1246 ≈
            // 41451.46, which is truncated to 41451 when it is inserted below. A zero hz gives
            // Infinity, which the int cast turns into Integer.MAX_VALUE.
            double tick = 1000000.0d / (((double) hz) * 0.241246d);
            for (int i = 0; i < p.size(); i++) {
                // Every word is scaled by a fixed 26, whatever hz is; for example "0002" becomes
                // "52" and "0003" becomes "78".
                p.set(i, Integer.toString(Integer.parseInt((String) p.get(i), 16) * 26));
            }
            // Placed at index 0 so that sendIrCode reads it as the carrier field.
            p.add(0, Integer.toString((int) tick));
            String res = "";
            // Each element, tick included, is followed by a comma, so the output always ends with
            // one; split in sendIrCode ignores it.
            for (Object x : p) {
                res = res + (String) x + ",";
            }
            return res;
        } catch (Exception e) {
        }
        // Reached when any step throws, such as on a word that is not hex or on fewer than four
        // words, where a remove fails on the emptied list; the caller then stores the input
        // unchanged.
        return s;
    }

    /**
     * Tries the send and then vibrates for 100 ms whether the send worked or not, because
     * sendIrCode reports failures through its own toast rather than by throwing.
     */
    public void sendKeyPress(int btnId) {
        // Below API 19, where ConsumerIrManager first appeared, nothing happens: no send and no
        // vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                // sendIrCode already catches Exception, so this handler only guards against errors
                // thrown outside those handlers.
                sendIrCode(btnId);

            } catch (Exception e) {

            }
            // Uses the activity stored in onCreateView; this runs only after the send attempt has
            // returned.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26, so older releases use the plain duration
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //deprecated in API 26
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. Each IR key passes its own id through unchanged as the
     * irCodes key, so adding a key means adding an irCodes entry, a listener in initViews and a
     * case here. Ids that match no case are ignored.
     */
    @Override
    public void onClick(View getClicked) {
        switch (getClicked.getId()){
            case R.id.voldown :
                sendKeyPress(R.id.voldown);
                break;
            case R.id.chanel_down :
                sendKeyPress(R.id.chanel_down);
                break;
            case R.id.btn_av:
                sendKeyPress(R.id.btn_av);
                break;
            case R.id.b_buttton:
                sendKeyPress(R.id.b_buttton);
                break;
            case R.id.btn_five:
                sendKeyPress(R.id.btn_five);
                break;
            case R.id.index:
                sendKeyPress(R.id.index);
                break;
            case R.id.btn_four:
                sendKeyPress(R.id.btn_four);
                break;
            case R.id.chanel_list:
                sendKeyPress(R.id.chanel_list);
                break;
             case R.id.g_buttton:
                sendKeyPress(R.id.g_buttton);
                break;
            case R.id.menu:
                sendKeyPress(R.id.menu);
                break;
            case R.id.btn_six:
                sendKeyPress(R.id.btn_six);
                break;
            case R.id.btn_one:
                sendKeyPress(R.id.btn_one);
                break;
            case R.id.button_down:
                sendKeyPress(R.id.button_down);
                break;
            case R.id.r_buttton:
                sendKeyPress(R.id.r_buttton);
                break;
            case R.id.btn_nine:
                sendKeyPress(R.id.btn_nine);
                break;
            case R.id.btn_eight:
                sendKeyPress(R.id.btn_eight);
                break;
            case R.id.btn_two:
                sendKeyPress(R.id.btn_two);
                break;
            case R.id.y_buttton:
                sendKeyPress(R.id.y_buttton);
                break;
            case R.id.button_right:
                sendKeyPress(R.id.button_right);
                break;
            case R.id.chanel_up :
                sendKeyPress(R.id.chanel_up);
                break;
            case R.id.power :
                sendKeyPress(R.id.power);
                break;
            case R.id.button_ok:
                sendKeyPress(R.id.button_ok);
                break;
            case R.id.button_left :
                sendKeyPress(R.id.button_left);
                break;
            case R.id.button_up :
                sendKeyPress(R.id.button_up);
                break;
            case R.id.btn_zero :
                sendKeyPress(R.id.btn_zero);
                break;
            case R.id.btn_three :
                sendKeyPress(R.id.btn_three);
                break;
            case R.id.volup:
                sendKeyPress(R.id.volup);
                break;
            case R.id.mute :
                sendKeyPress(R.id.mute);
                break;
            case R.id.btn_seven:
                sendKeyPress(R.id.btn_seven);
                break;
            // Transmits nothing; it flips which of upDownLayout and numbersLayout is visible.
            case R.id.numpad_buttton:{
                // isShown is true only if the view and all of its ancestors are visible, so a
                // hidden parent also sends control to the else branch.
                if (upDownLayout.isShown()){

                    // Visibility changes first and the animation calls are wrapped, so a failure
                    // in the shared animations from MD_Select_tv_Brands still leaves the toggle
                    // complete.
                    upDownLayout.setVisibility(View.GONE);
                    try {

                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // Unlike startAnimation, setAnimation only attaches the animation, which
                        // then depends on the view being drawn after it becomes visible below.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                    } catch (Exception e) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {

                    // The reverse path: both visibilities change first, then the same shared
                    // animations are applied with their roles swapped.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {

                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                    } catch (Exception e) {

                    }
                }
                break;
            }
        }
    }
}
