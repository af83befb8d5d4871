/*
 * Sends infrared remote-control bursts for one on-screen TV remote and gives a short vibration
 * after each press. onCreateView inflates the layout once and calls bindViews, which looks up
 * every button, converts each Pronto-style hex string into "frequency,duration,...," text with
 * parseIrSignal, stores it in irCodes under the button's view id, and registers the fragment as
 * the click listener. A click flows onClick, then onKeyPressed, then sendIr, which splits the
 * stored text back into integers and passes them to the InfraredEmitter's transmit. The
 * transmitter is created just after bindViews returns, before any click can reach sendIr, and
 * context is refreshed on every onCreateView. The numpad button makes no IR call; it swaps which
 * of two button panels is visible.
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
 * A fragment that is also the click listener for all of its own buttons, so every press arrives at
 * onClick and is dispatched by view id.
 */
public class VioreFragment1 extends Fragment implements View.OnClickListener {

    /**
     * Cached across onCreateView calls; while it is non-null the layout is not inflated again and
     * bindViews is not run again.
     */
    View rootView;
    /**
     * Created in onCreateView right after bindViews. sendIr reads it on every press.
     */
    InfraredEmitter transmitter;
    /**
     * Reassigned from getActivity on every onCreateView call. It is used for the error toasts, the
     * system service lookups and the vibrator.
     */
    Context context;
    /**
     * Raw-typed map from a button's view id to the comma-joined text that parseIrSignal builds.
     * sendIr looks codes up with the same ids that onClick passes through.
     */
    SparseArray irCodes;
    /**
     * upDownLayout and numbersLayout are the two panels the numpad button swaps. topLayout is
     * hidden as soon as it is found.
     */
    RelativeLayout upDownLayout, numbersLayout;
    LinearLayout topLayout;


    //UI
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton,
            channelListButton, indexButton;

    //Number buttons
    ImageView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton,
            nineButton, zeroButton;

    ImageView upButton, leftButton, rightButton, downButton, okButton;

    //Side buttons
    ImageView menuButton, rButton, gButton, numpadButton, yButton, bButton;

    /**
     * Shown by sendIr when the device reports no IR emitter. It is built from the host activity in
     * bindViews.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog notSupportedDialog;


    /**
     * Must run after rootView is inflated, because every lookup below goes through it. This is why
     * onCreateView calls it only inside the inflate branch.
     */
    private void bindViews() {
        // Runs during onCreateView, so getActivity refers to the host the fragment is attached to
        // at that time.
        notSupportedDialog = new AdDialog(getActivity());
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
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        // This is hidden on each inflation. Nothing else in this class makes it visible again.
        topLayout.setVisibility(View.GONE);

        // Every clickable button except the numpad gets an entry below, keyed by the same R.id
        // value that onClick forwards. A button id without an entry would reach sendIr with no
        // stored code.
        irCodes = new SparseArray<String>();

        // Worked example through parseIrSignal: the word "006d" (109) becomes 1000000 / (109 ×
        // 0.241246) ≈ 38028.87, which is truncated to 38028. The following words "0155" (341),
        // "00ab" (171) and "0016" (22) become 8866, 4446 and 572 after multiplying by 26. The
        // result therefore starts "38028,8866,4446,572,546,".
        irCodes.put(R.id.voldown, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        // The second word here is "0067" (103), so the frequency works out to 1000000 / (103 ×
        // 0.241246) ≈ 40244. The durations are still multiplied by the same fixed 26.
        irCodes.put(R.id.volup, parseIrSignal("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016" +
                " 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
        irCodes.put(R.id.chanel_up, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016" +
                " 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.chanel_down, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016" +
                " 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.mute, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016" +
                " 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.btn_av, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016" +
                " 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        // The third and fourth words are "0000 0022" instead of "0022 0002". parseIrSignal
        // discards both without reading them, so every word after them becomes a duration
        // regardless of what the counts say.
        irCodes.put(R.id.chanel_list, parseIrSignal("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 " +
                "0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014" +
                " 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014" +
                " 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        // This code is much shorter than the others. The number of durations sent is simply the
        // number of words left after the four header words, here 22.
        irCodes.put(R.id.index, parseIrSignal("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 " +
                "0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_one, parseIrSignal("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016" +
                " 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
        irCodes.put(R.id.btn_two, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016" +
                " 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.btn_three, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 " +
                "0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.btn_four, parseIrSignal("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016" +
                " 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
        irCodes.put(R.id.btn_five, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016" +
                " 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.btn_six, parseIrSignal("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
        irCodes.put(R.id.btn_seven, parseIrSignal("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016" +
                " 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
        irCodes.put(R.id.btn_eight, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016" +
                " 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.btn_nine, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 " +
                "0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.btn_zero, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016" +
                " 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.power, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016" +
                " 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.menu, parseIrSignal("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016" +
                " 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));
        // Upper-case hex words such as "006D" and "003F" parse the same as lower-case ones,
        // because Integer.parseInt with radix 16 accepts both. For example, "003F" (63) becomes
        // 1638.
        irCodes.put(R.id.r_buttton, parseIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 " +
                "0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040" +
                " 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015" +
                " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        irCodes.put(R.id.g_buttton, parseIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 " +
                "003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0040" +
                " 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015" +
                " 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.y_buttton, parseIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 " +
                "003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F" +
                " 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016" +
                " 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 05F7 0155 0055 0016 05F7"));
        irCodes.put(R.id.b_buttton, parseIrSignal("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 " +
                "003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F" +
                " 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016" +
                " 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.button_up, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016" +
                " 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.button_left, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016" +
                " 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.button_right, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016" +
                " 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.button_down, parseIrSignal("0000 006d 0022 0002 0155 00ab 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016" +
                " 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 05d5 0155 0055 0016 0e55"));
        irCodes.put(R.id.button_ok, parseIrSignal("0000 0067 0022 0002 0152 00ad 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015" +
                " 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016" +
                " 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0573 0152 0055 0016 0db7"));


        // The numpad button is registered too, but onClick handles it as a panel toggle rather
        // than an IR send.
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
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);


    }

    /**
     * Rebuilds the integer pattern from the text stored by bindViews and hands it to the emitter.
     * Every failure inside ends in the same toast, and the caller vibrates afterwards either way.
     */
    private void sendIr(int buttonId) {
        try {


            // The emitter check runs on every press, so a device without IR hardware gets the
            // dialog each time instead of an attempted transmit.
            if (transmitter.hasIrEmitter()) {
                // The raw SparseArray returns Object, so String.valueOf turns the stored value
                // into text for splitting.
                String irPulse = String.valueOf(irCodes.get(buttonId));
                if (irPulse != null) {
                    // The stored text ends with a comma. String.split drops trailing empty
                    // strings, so "38028,8866,4446," splits into exactly three parts.
                    String[] irSend = irPulse.split(",");
                    // One slot fewer than the parts, because part 0 is the frequency. In the
                    // example above this leaves the durations [8866, 4446].
                    int[] irSendInt = new int[irSend.length - 1];
                    for (int i = 0; i < irSendInt.length; i++) {
                        // The index is shifted by one to skip the frequency at part 0.
                        irSendInt[i] = Integer.parseInt(irSend[i + 1]);
                    }

                    // The frequency is parsed after the durations. A malformed part at either
                    // place throws a NumberFormatException, which the generic catch below turns
                    // into the toast.
                    int hertz = Integer.parseInt(irSend[0]);
                    // The pattern holds every duration after the frequency, both sequences of the
                    // code in order, sent as one call.
                    transmitter.transmit(hertz, irSendInt);
                }
            } else {
                // This is reached when the emitter reports no IR hardware. It logs the case and
                // shows the dialog built in bindViews.
                Log.e("LOG", "not supported options");
                notSupportedDialog.show();
            }
        } catch (NullPointerException e) {
            // A null transmitter or a null lookup result lands here. Both catch branches show the
            // same message.
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and binds only on the first call for this fragment instance; later calls return the
     * cached rootView with its existing bindings and codes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Because of this check, irCodes is built and listeners are registered once per fragment
        // instance, not once per view creation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned after bindViews. This is safe because bindViews does not touch the
            // transmitter and clicks are handled only after this method returns.
            transmitter = InfraredEmitter.create(context);
            StringBuilder out = new StringBuilder();
            try {

                // Collects the emitter state and its carrier frequency ranges into a local
                // builder. Any exception is swallowed, so a failing query never stops the view
                // from being returned.
                out.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(transmitter.hasIrEmitter());

                // Carrier ranges are only requested when an emitter is present.
                if (transmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = transmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        out.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception e) {


            }

        }
        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,...," form
    protected String parseIrSignal(String irCommand) {
        // Expects space-separated hex words. It drops the first word, converts the second into a
        // frequency, drops the next two, and multiplies each remaining word by 26. It then joins
        // the frequency and the durations with a comma after every entry. If any word fails to
        // parse, the exception is swallowed and the input string is returned unchanged, because
        // irCommand is only overwritten after all parsing succeeds.
        try {
            // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
            // would reject the remove and add calls below.
            List<String> out = new ArrayList<String>(Arrays.asList(irCommand.split(" ")));
            // The first word is discarded without being read, so its value never affects the
            // result.
            out.remove(0);
            // Reads the second word as hex. For example, "006d" gives 109.
            double carrierFrequency = Integer.parseInt(out.remove(0), 16);
            // Turns the word into a frequency: 1000000 / (109 × 0.241246) ≈ 38028.87. The cast on
            // insertion later truncates this to 38028.
            carrierFrequency = 1000000 / (carrierFrequency * 0.241246);
            // Discards the third and fourth words. Their values are never compared with the number
            // of words that follow.
            out.remove(0);
            out.remove(0);
            // After the four removals, index 0 is the first duration word, so every remaining
            // entry is scaled.
            for (int i = 0; i < out.size(); i++) {
                int num = Integer.parseInt(out.get(i), 16);
                // Uses the same factor of 26 whatever the frequency word was. For example, "0e55"
                // (3669) becomes 95394.
                double num1 = num * 26;
                out.set(i, Integer.toString((int) num1));
            }
            // The frequency is inserted only after the loop, so it is not multiplied by 26. It
            // ends up at index 0, where sendIr reads it.
            out.add(0, Integer.toString((int) carrierFrequency));
            // Rebuilds the string with a comma after every entry, including the last, for example
            // "38028,8866,...,95394,". sendIr depends on String.split dropping that trailing empty
            // part.
            irCommand = "";
            String separator = "";
            for (String entry : out) {
                irCommand += entry;
                separator = ",";
                irCommand += separator;
            }

        } catch (Exception e) {

        }
        return irCommand;
    }


    /**
     * Does nothing below KitKat, with neither a send nor a vibration. From KitKat on, it always
     * vibrates after the send attempt, whether that attempt succeeded, failed or showed the
     * dialog.
     */
    public void onKeyPressed(int buttonId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                // sendIr already catches its own failures. This outer catch also covers anything
                // thrown while sendIr shows its error toast, so the vibration below still runs.
                sendIr(buttonId);
            } catch (Exception e) {

            }


            // Gives a 100 ms vibration as feedback for the press, independent of whether any IR
            // was sent.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26, so older devices take the duration-only
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }


        }
    }

    @Override
    public void onClick(View v) {

        // Every IR case forwards its own id, so the effect is onKeyPressed(v.getId()) for those
        // buttons. Ids with no case are ignored, and the numpad case never reaches onKeyPressed.
        switch (v.getId()) {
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
            case R.id.numpad_buttton:

                // isShown is true only when the panel and all its ancestors are visible. In any
                // other state, the else branch runs and brings upDownLayout back.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // Any exception while starting the fade animations from MD_Select_tv_Brands is
                    // swallowed, so the visibility swap still completes without animation.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    // This is set after the try, so the number panel becomes visible even if an
                    // animation call threw.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // In this branch both visibilities are set before the animations start, so a
                    // failure in the try cannot leave both panels hidden.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }


                }


                break;
            // These last two colour-button cases follow the numpad case but forward their ids
            // exactly like the other IR buttons.
            case R.id.y_buttton:
                onKeyPressed(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                onKeyPressed(R.id.b_buttton);
                break;

        }

    }
}
