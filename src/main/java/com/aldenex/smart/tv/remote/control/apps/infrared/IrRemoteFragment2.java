/*
 * Shows a remote-control screen whose buttons send infrared commands through the device's emitter.
 * On the first view creation, initViews binds the button views and converts a Pronto hex string
 * for each sending button with parseProntoCode. It stores the resulting "frequency,duration,..."
 * text in a SparseArray keyed by that button's view id and registers the fragment as click
 * listener, after which the emitter object is created. A click reaches onClick, which forwards the
 * view id to pressButton; that calls sendIrCode to look up, split and transmit the stored pattern,
 * then vibrates briefly. The numpad button instead swaps which of two button panels is visible.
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
 * Acts as its own click listener, so one switch in onClick serves every button, and the view ids
 * double as keys into codes.
 */
public class IrRemoteFragment2 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept in the fragment instance; later onCreateView calls return this same
     * view without repeating initViews or emitter setup.
     */
    View rootView;
    /**
     * Each field is bound in initViews by view id; all except numpadButton have a matching pattern
     * in codes.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton,
            avButton, channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton,
            sixButton, sevenButton, eightButton, nineButton, zeroButton,
            upButton, leftButton, rightButton, downButton, okButton, menuButton,
            redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * Hidden in initViews, whatever the layout declares for it.
     */
    LinearLayout topLayout;
    /**
     * The two panels that the numpad button swaps between: the direction pad and the number keys.
     */
    RelativeLayout buttonsLayoutUpDown, numbersLayout;
    /**
     * Set in onCreateView only after initViews has registered the listeners; sendIrCode reads it
     * on every press, and a null value ends in the error toast through its NullPointerException
     * handler.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter transmitter;
    /**
     * Raw SparseArray mapping a button's view id to the comma-separated pattern text made by
     * parseProntoCode; sendIrCode reads entries back through String.valueOf.
     */
    SparseArray codes;

    /**
     * Shown by sendIrCode on every press while the emitter object reports no infrared emitter.
     */
    AdDialog unsupportedNotifier;
    /**
     * The hosting activity, refreshed on each onCreateView call; used for system services and
     * toasts.
     */
    Context context;

    /**
     * Must run after rootView is inflated, because every lookup goes through it; the code table is
     * filled before any listener is attached.
     */
    private void initViews() {
        //Pop up dialog to inform user that device have no IR and app doesn't work
        unsupportedNotifier = new AdDialog(getActivity());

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
        topLayout.setVisibility(View.GONE);

        codes = new SparseArray();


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

        // Each pattern is parsed once here rather than on every press. Tracing the shared header:
        // the second word 006D (109) yields frequency 38028, and the bursts 0015, 0040 and 0157
        // become 546, 1664 and 8918 after the ×26 scaling in parseProntoCode.
        codes.put(R.id.voldown, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        codes.put(R.id.volup, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.chanel_up, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.chanel_down, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));
        codes.put(R.id.mute, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        // Its third and fourth words read 0000 0022 instead of 0022 0002; parseProntoCode drops
        // both words whatever they hold, so this code still becomes a flat list of durations.
        codes.put(R.id.btn_av, parseProntoCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06EC"));
        codes.put(R.id.chanel_list, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        codes.put(R.id.index, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.btn_one, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.btn_two, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        codes.put(R.id.btn_three, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        codes.put(R.id.btn_four, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.btn_five, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        codes.put(R.id.btn_six, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        codes.put(R.id.btn_seven, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.btn_eight, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        codes.put(R.id.btn_nine, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        codes.put(R.id.btn_zero, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.power, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        codes.put(R.id.menu, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.r_buttton, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.g_buttton, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.y_buttton, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.b_buttton, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.button_up, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E40"));
        codes.put(R.id.button_left, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        codes.put(R.id.button_right, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));
        // The last word 0E3 has three digits; Integer.parseInt with radix 16 accepts it as 227, so
        // the final duration becomes 5902.
        codes.put(R.id.button_down, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3"));
        codes.put(R.id.button_ok, parseProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

        //set listeners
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
        // numpadButton shares this listener but has no pattern in codes; onClick handles its id by
        // toggling panels instead of sending.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);

    }

    /**
     * Transmits the stored pattern for a view id. Text such as "38028,8918,4446,546," splits on
     * commas into the frequency and the durations; String.split drops the empty piece after the
     * trailing comma, so every element after the first is a duration. Any exception, from parsing,
     * the emitter or a null field, ends in a long error toast instead of a crash.
     */
    private void sendIrCode(int id) {
        try {
            // Checked on each press, so on a device without an emitter the dialog appears again
            // every time a button is pressed.
            if (transmitter.hasIrEmitter()) {
                String codeRaw = String.valueOf(codes.get(id));
                if (codeRaw != null) {
            /*
             * Tx.Freq, CodeArray
             */
                    String[] fullCode = codeRaw.split(",");
                    // One slot fewer than the pieces, because piece 0 holds the frequency.
                    int[] codeCounts = new int[fullCode.length - 1];
                    for (int i = 0; i < codeCounts.length; i++) {
                        codeCounts[i] = Integer.parseInt(fullCode[i + 1]);
                    }

                    // For "38028,8918,4446,546," this sends frequency 38028 with durations [8918,
                    // 4446, 546]. A pattern that parseProntoCode left unconverted still has its
                    // spaces, so Integer.parseInt on piece 0 throws NumberFormatException and the
                    // generic handler shows the toast.
                    transmitter.transmit(Integer.parseInt(fullCode[0]), codeCounts);
                }
            } else {
                //if no ir send warning
                Log.e("LOG", "not supported options");
                unsupportedNotifier.show();
            }
        } catch (NullPointerException e) {
            // Both handlers show the same message; this branch is reached, among other cases, when
            // transmitter is still null.
            Toast toast = Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            Toast toast = Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG);
            toast.show();
        }

    }

    /**
     * Refreshes context on every call, but the layout, code table, listeners and emitter are set
     * up only while rootView is still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(context.CONSUMER_IR_SERVICE);
            // All capability checks and transmissions in this class go through this object, not
            // through the ConsumerIrManager fetched above.
            transmitter = InfraredEmitter.create(context);
            // Gathers emitter presence and each supported carrier range as "min/max : " text; an
            // exception while querying is swallowed, so view creation still returns rootView.
            StringBuilder msg = new StringBuilder();
            try {
                msg.append("ConsumerIrManager.hasIrEmitter()=").append(transmitter.hasIrEmitter());
                if (transmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = transmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        msg.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).
                                append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    protected String parseProntoCode(String rawCode) {
        // Starts as the input, so any failure below returns the string untouched; finalCode is
        // replaced only after every word has converted.
        String finalCode = rawCode;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and
            // cannot remove or insert elements.
            List<String> procode = new ArrayList<>(Arrays.asList(rawCode.split(" ")));

            // The first word is dropped without being inspected.
            procode.remove(0);
            // The second word is read as hex: 006D gives 109.
            int frequency = Integer.parseInt(procode.remove(0), 16);
            // The third and fourth words are discarded as well, so every remaining word, whatever
            // section it sits in, becomes one duration.
            procode.remove(0);
            procode.remove(0);

            // Each hex burst count is scaled by 26 in place: 0015 (21) becomes 546, and 05DA
            // (1498) becomes 38948.
            for (int i = 0; i < procode.size(); i++) {
                procode.set(i, Integer.toString(Integer.parseInt(procode.get(i), 16) * 26));
            }

            // Computed as 1000000 / (word × 0.241246) and truncated: 109 × 0.241246 = 26.2958, and
            // 1000000 / 26.2958 ≈ 38028.9, giving 38028. A word of 0 yields Infinity before the
            // cast, which the int cast turns into Integer.MAX_VALUE rather than throwing.
            int pulseLength = (int) ((1000000 / (frequency * 0.241246)));
            // Prepended so that the first comma-separated field is the frequency, the layout
            // sendIrCode expects.
            procode.add(0, Integer.toString(pulseLength));

            // Fields are joined with a comma after each one, leaving a trailing comma that
            // String.split in sendIrCode discards.
            finalCode = "";
            for (String c : procode) {
                finalCode += (c + ",");
            }
        } catch (Exception e) {
        }
        // A word that is not valid hex, or input with fewer than four words (remove on an empty
        // list), lands in the empty catch, and rawCode comes back unchanged.
        return finalCode;
    }

    /**
     * Sends the pattern and then gives haptic feedback. Below KitKat nothing happens at all,
     * neither transmission nor vibration. Above it, the vibration follows the send attempt even
     * when sending failed or no emitter exists.
     */
    public void pressButton(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(id);
            } catch (Exception e) {
            }
            // The 100 ms buzz uses VibrationEffect from Oreo on and the older duration-only call
            // before that.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }
        }
    }

    /**
     * Every case except numpad_buttton passes its own id straight to pressButton. Adding a remote
     * key therefore needs a codes entry, a listener and a case here, and ids without a case are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                break;
            case R.id.btn_nine:
                pressButton(R.id.btn_nine);
                break;
            case R.id.btn_eight:
                pressButton(R.id.btn_eight);
                break;
            case R.id.btn_seven:
                pressButton(R.id.btn_seven);
                break;
            case R.id.btn_six:
                pressButton(R.id.btn_six);
                break;
            case R.id.btn_five:
                pressButton(R.id.btn_five);
                break;
            case R.id.btn_four:
                pressButton(R.id.btn_four);
                break;
            case R.id.btn_three:
                pressButton(R.id.btn_three);
                break;
            case R.id.btn_two:
                pressButton(R.id.btn_two);
                break;
            case R.id.btn_zero:
                pressButton(R.id.btn_zero);
                break;
            case R.id.btn_one:
                pressButton(R.id.btn_one);
                break;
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
            case R.id.index:
                pressButton(R.id.index);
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
            case R.id.numpad_buttton:
                // isShown is true only while the panel and all its ancestors are visible, so a
                // hidden parent also sends the toggle into the else branch.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The animations come from static fields of MD_Select_tv_Brands; the
                        // visibility changes sit outside this try block, so a failure here does
                        // not stop the panel swap.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // Made visible after the try block, so the number keys appear even if the
                    // animations throw.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse swap: the direction panel returns and the number panel hides before
                    // the fade animations are applied.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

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
