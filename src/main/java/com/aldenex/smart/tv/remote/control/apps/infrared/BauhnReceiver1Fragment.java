/*
 * Shows an infrared remote-control screen and sends a fixed hex IR code for each button the user
 * taps. onCreateView inflates the layout once and calls bindViews. bindViews finds the buttons,
 * converts each hex code with parseIrPattern into a comma-separated frequency and duration list,
 * stores it in commandMap under that button's view ID, and registers the fragment as the click
 * listener. onClick passes the tapped view's ID to pressButton, which calls transmitButtonCode to
 * look up, split and send the list through InfraredEmitter, then vibrates. The numpad button
 * instead swaps which of two button panels is visible.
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
 * One instance keeps its inflated view, converted codes and emitter across onCreateView calls.
 * bindViews must fill commandMap before any click reaches transmitButtonCode, because the map is
 * the only source of codes.
 */
public class BauhnReceiver1Fragment extends Fragment implements View.OnClickListener {
    /**
     * Created once and never reset here, so later onCreateView calls return this same view tree
     * without inflating or binding again.
     */
    View rootView;
    /**
     * Raw SparseArray from view ID to the string produced by parseIrPattern. An ID whose code
     * failed to convert keeps its original hex text, which transmitButtonCode cannot parse.
     */
    SparseArray commandMap;
    /**
     * Set in onCreateView right after bindViews. Every transmit uses it, both to check for an
     * emitter and to send.
     */
    InfraredEmitter irHelper;
    /**
     * Reassigned to getActivity() on every onCreateView, including when rootView is reused.
     * pressButton uses it for the vibrator service and transmitButtonCode uses it for toasts.
     */
    Context context;
    /**
     * Hidden in bindViews, so it takes no part in the remote's controls.
     */
    LinearLayout topLayout;
    ImageView powerButton;
    ImageView volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton, indexButton;
    ImageView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton;
    ImageView upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * The two panels the numpad button swaps between: when one is set visible, the other is set to
     * GONE.
     */
    RelativeLayout upDownLayout, numbersLayout;
    /**
     * Shown by transmitButtonCode when the device reports no IR emitter, instead of attempting a
     * send.
     */
    AdDialog fallbackHandler;

    /**
     * Must run after rootView is inflated, because every lookup reads from it. If an ID is absent
     * from the layout, that field stays null and the later setVisibility or setOnClickListener
     * call on it fails.
     */
    private void bindViews() {

        // Built from getActivity() directly rather than from the context field, although
        // onCreateView has already set both to the same activity.
        fallbackHandler = new AdDialog(getActivity());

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

        topLayout.setVisibility(View.GONE);
        // A fresh map is made on each call. Every put below runs parseIrPattern once at bind time,
        // so a click only has to split an already converted string.
        commandMap = new SparseArray();

        // Each code converts the same way. For example, this one starts 0000 006D ... 0156 00AB
        // 0016 003F, and it becomes "38028,8892,4446,572,1638,..." with a trailing comma.
        commandMap.put(R.id.voldown, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0678 0156 0055 0015 0E46"));
        commandMap.put(R.id.volup, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0156 0055 0015 0E45"));
        commandMap.put(R.id.chanel_up, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0675 0156 0055 0015 0E45"));
        commandMap.put(R.id.chanel_down, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0678 0156 0055 0015 0E46"));
        commandMap.put(R.id.mute, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0675 0156 0055 0015 0E45"));
        commandMap.put(R.id.btn_av, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0157 0055 0015 0676"));
        commandMap.put(R.id.chanel_list, parseIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0670 0154 0055 0016 0670"));
        commandMap.put(R.id.index, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0679 0156 0055 0015 0E48"));

        // Digit keys use the same conversion. Their map keys are the very IDs that onClick
        // forwards unchanged, so key and lookup always match.
        commandMap.put(R.id.btn_one, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E45"));
        commandMap.put(R.id.btn_two, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0015 0E44"));
        commandMap.put(R.id.btn_three, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0677 0156 0055 0015 0E44"));
        commandMap.put(R.id.btn_four, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0015 0E3D"));
        commandMap.put(R.id.btn_five, parseIrPattern("0000 006D 0022 0002 0155 00AA 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0670 0155 0055 0016 0E38"));
        commandMap.put(R.id.btn_six, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0671 0155 0055 0015 0E3C"));
        commandMap.put(R.id.btn_seven, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0015 0E3E"));
        commandMap.put(R.id.btn_eight, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E44"));
        commandMap.put(R.id.btn_nine, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0672 0155 0055 0015 0E3D"));
        commandMap.put(R.id.btn_zero, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0679 0156 0055 0015 0E48"));

        commandMap.put(R.id.power, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0678 0157 0055 0015 0678"));

        commandMap.put(R.id.menu, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E44"));
        // Colour keys are stored under the r_buttton, g_buttton, y_buttton and b_buttton IDs.
        // numpad_buttton gets no entry, because onClick handles it locally and never transmits for
        // it.
        commandMap.put(R.id.r_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0674 0155 0055 0016 0674"));
        commandMap.put(R.id.g_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0679 0156 0055 0016 0679"));
        commandMap.put(R.id.y_buttton, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0677 0156 0055 0016 0677"));
        commandMap.put(R.id.b_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0676 0157 0055 0015 0676"));

        // Navigation and OK codes are stored like the others. A typo in an ID here would leave
        // that button sending nothing but the error toast.
        commandMap.put(R.id.button_up, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0156 0055 0015 0E48"));
        commandMap.put(R.id.button_left, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0678 0156 0055 0015 0E47"));
        commandMap.put(R.id.button_right, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0678 0156 0055 0015 0E46"));
        commandMap.put(R.id.button_down, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0678 0156 0055 0015 0E46"));
        commandMap.put(R.id.button_ok, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0679 0156 0055 0015 0E48"));

        // The fragment itself is the single listener for every button, and onClick tells them
        // apart by view ID.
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
        // Registered like the transmitting buttons, but onClick toggles the panels for this ID
        // instead of sending a code.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);

    }

    /**
     * Inflates and binds only on the first call. After that the cached rootView is returned as it
     * is, so codes, listeners and the current panel visibility carry over.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        context = getActivity();
        if (rootView == null) {
            // Inflated with attachToRoot false, because the fragment manager adds the returned
            // view to the container itself.
            rootView = layoutInflater.inflate(R.layout.activity_haier_1, viewGroup, false);

            bindViews();

            ConsumerIrManager irService = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Obtained from InfraredEmitter.getInstance with the activity context.
            // transmitButtonCode depends on this being set before any click arrives.
            irHelper = InfraredEmitter.getInstance(context);
            StringBuilder sb = new StringBuilder();

            // Builds a text summary: emitter presence, then each supported carrier range as
            // "min/max : ". Any exception raised here is swallowed, so the view is still returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irHelper.hasIrEmitter());
                // Carrier ranges are requested only when an emitter is reported present.
                if (irHelper.hasIrEmitter()) {
                    for (final ConsumerIrManager.CarrierFrequencyRange range : irHelper.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returned on every call, including calls where inflation and binding were skipped.
        return rootView;

    }

    // Converts a hex IR code into "frequency,duration,duration,..." form; returns the input unchanged if it cannot be parsed.
    protected String parseIrPattern(final String irPattern) {
        // result is replaced only after every word converts, so a failure at any step keeps the
        // input text. An empty string splits into one word, so the second remove(0) throws.
        String result = irPattern;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and its
            // remove would throw.
            List<String> parts = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));

            // The first word is dropped, the second is parsed as hex into frequency, and the third
            // and fourth are dropped, so at least four words are needed. Words are split on single
            // spaces, so a double space yields an empty word that fails to parse.
            parts.remove(0);
            // Parsed as hex, so 006D gives 109. A non-hex word throws NumberFormatException and
            // lands in the catch.
            double frequency = Integer.parseInt(parts.remove(0), 16);
            parts.remove(0);
            parts.remove(0);

            // Each remaining word becomes its hex value times 26, in place and in order. For
            // example, 0016 is 22 and becomes 572, 003F is 63 and becomes 1638, and 0156 is 342
            // and becomes 8892. Even FFFF gives 1703910, well inside int range.
            for (int i = 0; i < parts.size(); i++) {
                parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16) * 26));
            }
            // The carrier is inserted at the front and truncated to int. With 109, 109 × 0.241246
            // = 26.2958, and 1000000 / 26.2958 ≈ 38028.9, giving 38028. A frequency word of 0000
            // divides by zero in double arithmetic, giving Infinity, which the cast turns into
            // Integer.MAX_VALUE.
            parts.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

            // Appends a comma after every item, so the text ends with one, for example
            // "38028,8892,4446,572,". The split in transmitButtonCode drops the trailing empty
            // piece.
            result = "";
            for (String s : parts) {
                result += s + ",";
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Does nothing at all below KitKat, where ConsumerIrManager is not available. Otherwise any
     * transmit error is swallowed here, and the 100 ms vibration runs whether or not a code was
     * actually sent.
     */
    public void pressButton(int buttonCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                transmitButtonCode(buttonCode);
            } catch (Exception e) {
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Oreo and later take a VibrationEffect with the default amplitude; older versions use
            // the millisecond overload with the same 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Reads the stored string for the view ID, then sends its first number as the carrier
     * frequency and the rest as the duration array. A code that never converted splits into a
     * single piece. A missing ID becomes the text "null" through String.valueOf. In both cases
     * parseInt fails and the error toast appears.
     */
    private void transmitButtonCode(final int resourceId) {
        try {
            if (irHelper.hasIrEmitter()) {
                String pattern = String.valueOf(commandMap.get(resourceId));
                if (pattern != null) {
                    // With the example list, parts holds "38028", "8892", "4446", "572" and so on;
                    // split has already dropped the empty piece after the trailing comma.
                    String[] parts = pattern.split(",");
                    // Sized one less than the pieces because piece 0 is the frequency. The loop
                    // shifts every later piece down by one index into this array.
                    int[] pattern1 = new int[parts.length - 1];
                    for (int i = 0; i < pattern1.length; i++) {
                        pattern1[i] = Integer.parseInt(parts[i + 1]);
                    }
                    // Piece 0 goes out as the carrier, for example 38028, with the durations in
                    // their stored order.
                    irHelper.transmit(Integer.parseInt(parts[0]), pattern1);

                }

            } else {
                // No emitter: the app logs the fact and shows the dialog instead of sending
                // anything.
                Log.e("LOG", "not supported options");
                fallbackHandler.show();
            }
        } catch (NullPointerException e) {
            // Both handlers show the same long toast, so the user sees one message whatever went
            // wrong during lookup, parsing or sending.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Each transmitting key forwards its own view ID, which is also its commandMap key. Adding a
     * button therefore needs a map entry and a listener in bindViews plus a case here. IDs without
     * a case are ignored.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        switch (i) {
            case R.id.power:
                pressButton(R.id.power);
                break;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                break;
            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                break;
            case R.id.index:
                pressButton(R.id.index);
                break;
            case R.id.voldown:
                pressButton(R.id.voldown);
                break;
            case R.id.volup:
                pressButton(R.id.volup);
                break;
            case R.id.mute:
                pressButton(R.id.mute);
                break;
            case R.id.btn_av:
                pressButton(R.id.btn_av);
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
            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                break;
            // This key toggles between the two panels instead of transmitting a code.
            case R.id.numpad_buttton:

                // isShown is true only when the panel and all its ancestors are visible. So a
                // hidden parent also sends control to the else branch, which makes upDownLayout
                // visible.
                if (upDownLayout.isShown()) {

                    upDownLayout.setVisibility(View.GONE);
                    // The fade animations come from static fields of MD_Select_tv_Brands. Failures
                    // are swallowed here, so the visibility change still takes effect without
                    // animation.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // Made visible only after its fade-in is attached, so that the animation goes
                    // with the change.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // The reverse swap sets both visibilities first, then attaches the animations.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }

                }

                break;

            case R.id.button_up:
                pressButton(R.id.button_up);
                break;
            case R.id.button_right:
                pressButton(R.id.button_right);
                break;
            case R.id.button_left:
                pressButton(R.id.button_left);
                break;
            case R.id.menu:
                pressButton(R.id.menu);
                break;
            case R.id.button_down:
                pressButton(R.id.button_down);
                break;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                break;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;

        }
    }
}
