/*
 * Shows a TV remote layout and turns button taps into infrared transmissions. onCreateView
 * inflates the layout once, and initViews binds the buttons, hides the top bar, fills irCodes with
 * a converted pattern string for each code-sending button and points every button's click listener
 * at onClick. buildIrPattern turns each space-separated hex code into a comma-separated string of
 * a frequency followed by durations, and sendIrCode later splits that string back into numbers and
 * hands them to the emitter. onClick passes the tapped view id to onKeyPressed, which sends the
 * code and vibrates, while the numpad button only swaps which button group is visible.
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
 * One fragment acts as the click listener for all of its buttons, so every tap arrives in onClick
 * and is told apart only by view id.
 */
public class IrRemoteFragment4 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept, so a later onCreateView call on the same instance returns this view
     * without inflating again or rebuilding the code table.
     */
    View rootView;

    /**
     * Assigned in onCreateView right after initViews, so sendIrCode depends on onCreateView having
     * run first.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter irTransmitter;
    /**
     * Set to the hosting activity on every onCreateView call, and used for toasts and the vibrator
     * service.
     */
    Context context;
    /**
     * Created in initViews, and shown by sendIrCode when the device reports no infrared emitter.
     */
    AdDialog unsupportedHandler;

    ImageView power,voldown, volup, chanelUp, chanelDown, mute, btnAv, chanelList, index;
    ImageView btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
    ImageView buttonUp, buttonLeft, buttonRight, buttonDown, buttonOk,menu,rButton,gButton,numpadButton,yButton,bButton;

    RelativeLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;
    LinearLayout topLayout;

    /**
     * Raw SparseArray keyed by button view id; each value is the String returned by
     * buildIrPattern, and sendIrCode reads it back through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Android rebuilds fragments through a public no-argument constructor, so this constructor
     * must remain, and all setup happens in onCreateView instead.
     */
    public IrRemoteFragment4() {

    }
    /**
     * Requires rootView to be inflated already, because every lookup here goes through
     * rootView.findViewById, so it must only run after the inflate call in onCreateView.
     */
    private void initViews()
    {
        // Needs a live activity; getActivity() returns null when the fragment is not attached,
        // which is why this runs only from onCreateView.
        unsupportedHandler= new AdDialog(getActivity());

        power = rootView.findViewById(R.id.power);
        voldown = rootView.findViewById(R.id.voldown);
        volup = rootView.findViewById(R.id.volup);
        chanelUp = rootView.findViewById(R.id.chanel_up);
        chanelDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        btnAv = rootView.findViewById(R.id.btn_av);
        chanelList = rootView.findViewById(R.id.chanel_list);
        index = rootView.findViewById(R.id.index);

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

        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);
        menu = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        // The top bar of the shared layout is hidden in this fragment, so none of its contents can
        // be seen or tapped here.
        topLayout.setVisibility(View.GONE);
        // Initialize all the codes
        irCodes = new SparseArray();
        // Every hex string is converted once here, at setup, so each tap only has to split an
        // already prepared comma-separated string; the key is the same view id that onClick passes
        // to onKeyPressed.
        irCodes.put(R.id.voldown,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irCodes.put(R.id.volup,buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irCodes.put(R.id.chanel_up,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irCodes.put(R.id.chanel_down,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irCodes.put(R.id.mute,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irCodes.put(R.id.btn_av,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irCodes.put(R.id.chanel_list,buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index,buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_one,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irCodes.put(R.id.btn_two,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irCodes.put(R.id.btn_three,buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irCodes.put(R.id.btn_four,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irCodes.put(R.id.btn_five,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irCodes.put(R.id.btn_six,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irCodes.put(R.id.btn_seven,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irCodes.put(R.id.btn_eight,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irCodes.put(R.id.btn_nine,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irCodes.put(R.id.btn_zero,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E49"));

        irCodes.put(R.id.power,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));

        irCodes.put(R.id.menu,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irCodes.put(R.id.r_buttton,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

        irCodes.put(R.id.button_up,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irCodes.put(R.id.button_left,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irCodes.put(R.id.button_right,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irCodes.put(R.id.button_down,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E49"));
        irCodes.put(R.id.button_ok,buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));


        // Each button below uses this fragment as its listener; numpad_buttton has no entry in
        // irCodes and is handled separately in onClick.
        power.setOnClickListener(this);
        voldown.setOnClickListener(this);
        volup.setOnClickListener(this);
        chanelUp.setOnClickListener(this);
        chanelDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        btnAv.setOnClickListener(this);
        chanelList.setOnClickListener(this);
        index.setOnClickListener(this);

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

        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);

        menu.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);

    }
    /**
     * Looks up the prepared string for a view id, rebuilds the frequency and the duration array
     * from it, and transmits; any failure during lookup, parsing or sending ends in a generic
     * error toast rather than a crash.
     */
    private void sendIrCode(int code){
        try{
            // Checked before each send, so a device without an emitter gets the dialog instead of
            // a transmit attempt.
            if(irTransmitter.hasIrEmitter()) {
                String pattern =String.valueOf(irCodes.get(code));
                if(pattern != null) {
                    // The stored string ends with a comma, but String.split drops trailing empty
                    // strings, so the last element is the final duration and not an empty token.
                    String[] list = pattern.split(",");
                    // The first element is the carrier frequency, so the duration array is one
                    // shorter; for "41451,416,832," it is [416, 832].
                    int[] pattern2 = new int[list.length-1];
                    for (int i = 0; i < pattern2.length; i++) {
                        // If buildIrPattern could not convert an entry, the stored value is still
                        // the raw hex text, so parseInt throws here and the catch blocks below
                        // show the toast.
                        pattern2[i] = Integer.parseInt(list[i+1]);
                    }
                    // Passes the frequency from the front of the string separately from the on/off
                    // durations, matching the order buildIrPattern wrote them in.
                    irTransmitter.transmit(Integer.parseInt(list[0]), pattern2);
                }
            }
            else {
                Log.e("LOG", "not supported options");
                // Logs and shows the dialog; nothing is transmitted in this branch.
                unsupportedHandler.show();
            }
        }catch (NullPointerException e){
            // Both catch blocks show the same localized message, so the user sees no difference
            // between a null value and any other failure.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
        catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews has filled irCodes and set the listeners; sendIrCode and
            // onKeyPressed read this field and the context field set above.
            irTransmitter = InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    // Get the available carrier frequency ranges
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency()).append("/")
                                .append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }
        // The same view object is returned on every later call, because of the null check above.
        return rootView;
    }

    /**
     * Converts a space-separated hex code into "frequency,duration,duration,...,". The first token
     * is dropped, the second is read in hex as the carrier value, the next two are dropped, and
     * every remaining token is read in hex and multiplied by 26. For "0000 0064 0001 0001 0010
     * 0020" the carrier value is 100 and the durations become 416 and 832, so the result is
     * "41451,416,832,".
     */
    protected String buildIrPattern(String in) {
        // On a parse failure the input is returned unchanged
        String pattern = in;
        // If the input is too short, list.remove throws IndexOutOfBoundsException, and a token
        // that is not hex throws NumberFormatException; either way the catch leaves pattern equal
        // to the input, because it is only reset after every conversion has succeeded.
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // would throw UnsupportedOperationException on the remove calls below.
            List<String> list = new ArrayList<>(Arrays.asList(in.split(" ")));
            list.remove(0); //"0000
            // Parsed in base 16, so "0064" gives 100. The front value is then 1000000 / (0.241246
            // * 100) = 41451.8, truncated by the int cast to 41451. A carrier value of 0 does not
            // throw: the double division gives Infinity, which the cast turns into
            // Integer.MAX_VALUE.
            final int carrierFrequency = Integer.parseInt(list.remove(0), 16);
            list.remove(0); // seq1
            list.remove(0); // seq2
            // Each token is replaced in place with its decimal string, so "0010" becomes 16 * 26 =
            // 416; this runs before the frequency is added, so only duration tokens are scaled.
            for (int i = 0; i < list.size(); i++) { //Convert everything to int from hex
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            }
            //add the frequency up front
            list.add(0, Integer.toString((int) (1000000 / (0.241246 * carrierFrequency))));
            //now just smash it to a string and ship it
            pattern = "";
            // Every element, the last one included, is followed by a comma; sendIrCode relies on
            // split dropping that trailing empty piece.
            for (String i : list) {
                pattern += i + ",";
            }
        } catch (Exception e) {

        }
        // Returns either the converted string or, after any parse failure, the untouched input.
        return pattern;
    }
    /**
     * Takes a view id, sends its code, and then vibrates for 100 ms whether or not the send
     * worked, since sendIrCode reports its own failures.
     */
    public void onKeyPressed(int tag) {
        // ConsumerIrManager exists only from KitKat, so on older versions a tap does nothing at
        // all, not even the vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            try {
                // sendIrCode already catches its own exceptions, so this outer catch only swallows
                // anything that still gets through.
                sendIrCode(tag);

            } catch (Exception e) {

            }
            // Uses the context stored in onCreateView.
            final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Oreo and later the one-shot VibrationEffect is used; older versions fall back
                // to the plain duration call in the else branch.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                vibrator.vibrate(100);
            }
        }


    }

    @Override
    public void onClick(View v) {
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
            case R.id.menu:
                onKeyPressed(R.id.menu);
                break;
            // Toggles between the navigation group and the number pad; only one of the two is
            // visible after each tap, and no infrared code is sent.
            case R.id.numpad_buttton:
                // isShown is true only when the view and all of its ancestors are visible, so
                // whichever group is not shown ends up being made visible.
                if(buttonsLayoutUpDown.isShown()){
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of MD_Select_tv_Brands; any
                        // exception from starting them is swallowed, so the visibility changes
                        // still take effect.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e){}
                    // Set after the animation block, so the number pad becomes visible even when
                    // the animation calls throw.
                    numbersLayout.setVisibility(View.VISIBLE);
                }else{
                    // Both visibility changes happen before the animations, so the swap is
                    // complete even if the try block below fails.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e){}
                }
                break;
        }
    }
}
