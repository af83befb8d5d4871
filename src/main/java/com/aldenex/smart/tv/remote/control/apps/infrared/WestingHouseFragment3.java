/*
 * Drives an on-screen infrared TV remote: the fragment inflates a layout of image buttons, builds
 * a table from each button's view id to a ready-to-send code string, and routes every click
 * through onClick to onButtonPressed and then sendIrCode. Codes are written as space-separated hex
 * timing words, and buildPattern converts each one during initViews into a comma-separated list
 * made of a carrier frequency followed by durations. sendIrCode splits that list back into
 * integers and passes it to the InfraredEmitter created in onCreateView, or shows the AdDialog
 * when the emitter reports no IR hardware. The inflated view, the code table and the emitter are
 * built only on the first onCreateView and then kept in fields. A numpad button swaps the
 * direction-pad group with the number group instead of sending a code.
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
 * Registered as the one click listener for every button, so all presses arrive in onClick. Fields
 * stay null until onCreateView runs initViews for the first time.
 */
public class WestingHouseFragment3 extends Fragment implements View.OnClickListener {

    /**
     * Non-null after the first inflation, and that is what makes onCreateView skip inflation,
     * initViews and emitter creation on later calls, so the views and code table are built once
     * per fragment instance.
     */
    View rootView;
    /**
     * Read by sendIrCode on every press; if it were still null there, the NullPointerException
     * branch would show the error toast.
     */
    InfraredEmitter irEmitter;
    /**
     * Shown by sendIrCode each time the emitter reports no IR hardware; built in initViews from
     * the hosting activity.
     */
    AdDialog unsupportedHandler;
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
     * The numpad button toggles this group and numbersLayout so that after a press one is VISIBLE
     * and the other GONE.
     */
    RelativeLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;
    /**
     * Hidden unconditionally in initViews and never shown again in this class.
     */
    LinearLayout topLayout;
    /**
     * Reassigned from getActivity on each onCreateView call; used for system services and toasts.
     */
    Context context;
    /**
     * Raw SparseArray keyed by button view id, holding the comma-separated strings from
     * buildPattern, so get returns Object and sendIrCode converts it with String.valueOf.
     */
    SparseArray irCodes;

    /**
     * Must run after rootView is inflated, because every lookup goes through it; it binds views,
     * hides the top layout, converts all codes into irCodes and registers click listeners, in that
     * order.
     */
    private void initViews() {
        // Built from getActivity, so the fragment has to be attached when this runs.
        unsupportedHandler = new AdDialog(getActivity());

        // Each id has to exist in the inflated layout; a missing one leaves its field null and the
        // matching setOnClickListener call below throws.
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
        upButton  = rootView.findViewById(R.id.button_up);
        leftButton  = rootView.findViewById(R.id.button_left);
        rightButton  = rootView.findViewById(R.id.button_right);
        downButton  = rootView.findViewById(R.id.button_down);
        okButton  = rootView.findViewById(R.id.button_ok);
        menuButton  = rootView.findViewById(R.id.menu);
        redButton  = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);

        topLayout.setVisibility(View.GONE);

        //      Initialize the remote IR mapping
        irCodes = new SparseArray();
        // Each code is converted once here, not on every press. The key is the same view id that
        // onClick later passes on, so the table and the switch must be changed together. Traced
        // through buildPattern, this string starts as "38028,4420,4420,546,1664,..." because 00AA
        // is 170 and 170 * 26 = 4420, 0015 is 21 and becomes 546, and 0040 is 64 and becomes 1664.
        String volDownPattern = "000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB";
        irCodes.put(R.id.voldown, buildPattern(volDownPattern));
        String volUpPattern = "0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 06EA";
        irCodes.put(R.id.volup, buildPattern(volUpPattern));
        String chanelUpPattern = "0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9";
        irCodes.put(R.id.chanel_up, buildPattern(chanelUpPattern));
        String chanelDownPattern = "0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9";
        irCodes.put(R.id.chanel_down, buildPattern(chanelDownPattern));
        String mutePattern = "0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED";
        irCodes.put(R.id.mute, buildPattern(mutePattern));
        String videoPattern = "0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 06E9";
        irCodes.put(R.id.btn_av, buildPattern(videoPattern));
        String listPattern = "0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 06E9";
        irCodes.put(R.id.chanel_list, buildPattern(listPattern));
        // The third and fourth words differ from the other entries, but buildPattern drops both
        // without reading them, so every word after them is converted like any other duration.
        String homePattern = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48";
        irCodes.put(R.id.index, buildPattern(homePattern));
        String onePattern = "0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EA";
        irCodes.put(R.id.btn_one, buildPattern(onePattern));
        String twoPattern = "0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC";
        irCodes.put(R.id.btn_two, buildPattern(twoPattern));
        String threePattern = "0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06E9";
        irCodes.put(R.id.btn_three, buildPattern(threePattern));
        String fourPattern = "0000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB";
        irCodes.put(R.id.btn_four, buildPattern(fourPattern));
        String fivePattern = "0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EA";
        irCodes.put(R.id.btn_five, buildPattern(fivePattern));
        String sixPattern = "0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 06E9";
        irCodes.put(R.id.btn_six, buildPattern(sixPattern));
        String sevenPattern = "0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB";
        irCodes.put(R.id.btn_seven, buildPattern(sevenPattern));
        String eightPattern = "0000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB";
        irCodes.put(R.id.btn_eight, buildPattern(eightPattern));
        String ninePattern = "0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 06E9";
        irCodes.put(R.id.btn_nine, buildPattern(ninePattern));
        String zeroPattern = "0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9";
        irCodes.put(R.id.btn_zero, buildPattern(zeroPattern));
        String powerPattern = "0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 06E9";
        irCodes.put(R.id.power, buildPattern(powerPattern));
        String menuPattern = "0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9";
        irCodes.put(R.id.menu, buildPattern(menuPattern));
        String upPattern = "0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 06E9";
        irCodes.put(R.id.button_up, buildPattern(upPattern));
        String leftPattern = "0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 06E9";
        irCodes.put(R.id.button_left, buildPattern(leftPattern));
        String rightPattern = "0000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EA";
        irCodes.put(R.id.button_right, buildPattern(rightPattern));
        String downPattern = "0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 06E9";
        irCodes.put(R.id.button_down, buildPattern(downPattern));
        String okPattern = "0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EB";
        irCodes.put(R.id.button_ok, buildPattern(okPattern));
        String rPattern = "0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 06ED";
        irCodes.put(R.id.r_buttton, buildPattern(rPattern));
        String gPattern = "0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 06E9";
        irCodes.put(R.id.g_buttton, buildPattern(gPattern));
        String yPattern = "0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 06E9";
        irCodes.put(R.id.y_buttton, buildPattern(yPattern));
        String bPattern = "0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 06E9";
        irCodes.put(R.id.b_buttton, buildPattern(bPattern));


        // numpadButton gets the listener too even though it has no irCodes entry; onClick gives it
        // its own branch.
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
     * Looks up the prepared string for keyId, splits it on commas, and uses index 0 as the carrier
     * frequency and the rest as the pattern for transmit. For "38028,4420,4420,546," the split
     * yields four tokens because String.split drops the trailing empty string, giving frequency
     * 38028 and pattern {4420, 4420, 546}.
     */
    private void sendIrCode(int keyId) {
        try {
            // Checked on every press, so a device without an emitter gets the dialog each time
            // rather than a transmit attempt.
            if (irEmitter.hasIrEmitter()) {
                String temp = String.valueOf(irCodes.get(keyId));
                if (temp != null) {
                    String[] stringArray = temp.split(",");
                    // One shorter than the token count because index 0 holds the frequency, not a
                    // duration.
                    int[] pattern = new int[stringArray.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(stringArray[i + 1]);
                    }
                    // If buildPattern returned the raw code, there is no comma, the pattern array
                    // is empty and parsing the whole spaced string here throws
                    // NumberFormatException. A key with no entry reaches here as the text "null"
                    // and fails the same way; both end in the toast below.
                    irEmitter.transmit(Integer.parseInt(stringArray[0]), pattern);
                }
            }
            else {
                // Logged and also shown to the user through the dialog built in initViews.
                Log.e("LOG", "not supported options");
                unsupportedHandler.show();
            }
        } catch (NullPointerException e) {
            // Both catch branches show the same long toast from the string resource, so any
            // failure in lookup, parsing or transmit reaches the user the same way and is not
            // rethrown to the caller.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets context on every call, but inflates, runs initViews and creates the emitter only while
     * rootView is still null; later calls return the same view object. Passing false to inflate
     * leaves attaching the view to the fragment framework.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            // Has to come before initViews, which finds every button inside this view.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned before rootView is returned, so it is already set by the time a button on
            // that view can be clicked.
            irEmitter = InfraredEmitter.create(context);
            StringBuilder builder = new StringBuilder();
            try {
                builder.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {
                        builder.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    /**
     * Turns a Pronto-style hex code into "frequency,d1,d2,...,": the first word is dropped, the
     * second is parsed as hex and turned into a carrier frequency, the next two are dropped, and
     * each remaining hex word is multiplied by 26. Fewer than four words make a remove throw
     * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException; both land in the
     * empty catch.
     */
    protected String buildPattern(String rawCode) {
        // On a parse failure the raw code is returned unchanged
        String patternString = rawCode;
        try {
            // Copied into an ArrayList because the fixed-size list from Arrays.asList throws
            // UnsupportedOperationException on remove and add.
            List<String> rawCodeList = new ArrayList<String>(Arrays.asList(rawCode.split(" ")));
            rawCodeList.remove(0); // Pronto header
            // After the header is removed the carrier word sits at index 0; for example "006D"
            // parses to 109.
            int frequency = Integer.parseInt(rawCodeList.remove(0), 16);
            rawCodeList.remove(0);     // Remove sequence 1 length
            rawCodeList.remove(0);     // Remove sequence 2 length
            // Converts in place by index, so the order of durations is kept exactly as written in
            // the code string.
            for (int index = 0; index < rawCodeList.size(); index++) {
                int val = Integer.parseInt(rawCodeList.get(index), 16);
                rawCodeList.set(index, Integer.toString(val * 26));
            }

            // Computed in double and truncated by the cast: 109 * 0.241246 is about 26.2958, and
            // 1000000 divided by that is about 38028.9, stored as 38028. A carrier word of zero
            // divides by 0.0, giving Infinity, which the int cast turns into Integer.MAX_VALUE
            // without throwing.
            frequency = (int) (1000000L / (frequency * .241246));
            // Put first because sendIrCode reads index 0 as the frequency and treats everything
            // after it as durations.
            rawCodeList.add(0, Integer.toString(frequency));
            // Reset only after every parse has succeeded, so an exception partway through leaves
            // the raw code as the return value.
            patternString = "";
            for (String s : rawCodeList) {
                // Every value gets a trailing comma, including the last; sendIrCode's split
                // discards the empty token this leaves at the end.
                patternString += s + ",";
            }
        } catch (Exception ex) {

        }

        return patternString;
    }

    /**
     * Does nothing at all below API 19 (KitKat): no send and no vibration. On newer devices it
     * vibrates after the send attempt whether or not a code went out, since sendIrCode reports its
     * own failures and this try swallows anything still thrown.
     */
    public void onButtonPressed(int key) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(key);
            } catch (Exception e) {
            }

           // Looked up from context on every press instead of being cached in a field.
           Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VibrationEffect exists only from API 26 (O); older devices use the vibrate(long)
                // call below with the same 100 ms.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. Each IR case passes that same id on because it is also
     * the key under which initViews stored the code, and ids that match no case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.power:
                onButtonPressed(R.id.power);
                break;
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
            case R.id.menu:
                onButtonPressed(R.id.menu);
                break;
            case R.id.r_buttton:
                onButtonPressed(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                onButtonPressed(R.id.g_buttton);
                break;
            case R.id.b_buttton:
                onButtonPressed(R.id.b_buttton);
                break;
            case R.id.y_buttton:
                onButtonPressed(R.id.y_buttton);
                break;
            // The only case that sends nothing: it swaps the direction-pad group and the number
            // group, with fades taken from static fields of MD_Select_tv_Brands.
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible, so a
                // hidden parent also leads into the else branch.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // Any exception while starting the animations is swallowed, so the
                        // visibility switch on the next line still runs.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only attaches the fade-in; it starts when numbersLayout is
                        // drawn after being made VISIBLE below.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Visibility is switched before the animations in this branch, so the fade-in
                    // starts on a group that is already visible.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        // Attached to a view just set to GONE, so this fade-out runs only if that
                        // layout is drawn again.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                // Ends the numpad case; no IR code or vibration follows a numpad press.
                break;
        }
    }
}
