/*
 * Shows a TV remote layout and, when a button is tapped, sends that button's infrared pattern
 * through the device's IR emitter. onCreateView inflates the layout once and calls initViews.
 * initViews binds the buttons, hides the top bar, fills irCodes with one converted pattern per
 * button id through buildIrPattern, and registers the fragment as the click listener. onClick
 * passes each button id to onKeyPressed, which calls sendIrCode to look up and transmit the
 * pattern and then vibrates briefly. The number-pad button transmits nothing and instead swaps the
 * navigation layout for the number layout and back.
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

public class OrionPage1Fragment extends Fragment implements View.OnClickListener {

    /**
     * Cached root view: once set, later onCreateView calls return it without inflating again or
     * rerunning initViews.
     */
    View rootView;
    /**
     * Dialog that sendIrCode shows when the device reports no IR emitter.
     */
    AdDialog errorHelper;
    /**
     * Set from getActivity() in onCreateView; used later for the vibrator service and for the
     * toasts in sendIrCode.
     */
    Context context;
    /**
     * Created once in onCreateView; sendIrCode checks it for an emitter before each transmit.
     */
    InfraredEmitter irEmitter;

    LinearLayout topLayout;
    ImageView power, volDown, volUp, chanelUp, chanelDown, mute;
    ImageView btnAv, chanelList, index;
    ImageView btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
    /**
     * The two panels that the number-pad button swaps, so that only one of them is visible after
     * each toggle.
     */
    RelativeLayout buttonsLayoutUpDown, numbersLayout;

    ImageView buttonUp, buttonLeft, buttonRight, buttonDown, buttonOk;
    ImageView menu, redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * Raw SparseArray keyed by button view id, holding strings of the form
     * "frequency,duration,duration,...". Because it is raw, get returns Object, which is why
     * sendIrCode wraps the lookup in String.valueOf.
     */
    SparseArray irCodes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reassigned on every call, even when the cached rootView is reused, so it follows the
        // current activity.
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must run after inflation, because every lookup inside initViews goes through
            // rootView.
            initViews();
            final ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irEmitter = InfraredEmitter.create(context);
            StringBuilder freqs = new StringBuilder();
            // Any exception while querying the emitter is swallowed here, so a device without IR
            // support still gets the layout.
            try {
                freqs.append("ConsumerIrManager.hasIrEmitter()=");
                freqs.append(irEmitter.hasIrEmitter());

                {
                    if (irEmitter.hasIrEmitter()) {
                        for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {
                            freqs.append(range.getMinFrequency());
                            freqs.append("/");
                            freqs.append(range.getMaxFrequency());
                            freqs.append(" : ");
                        }
                    }
                }
            } catch (Exception e) {

            }

        }
        // On a repeat call this returns the same view instance that was built on the first call.
        return rootView;
    }

    private void initViews() {
        // Built with the hosting activity; it is only shown from sendIrCode's no-emitter branch.
        errorHelper = new AdDialog(getActivity());
        power = rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volUp = rootView.findViewById(R.id.volup);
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
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);
        // The top bar is hidden for this layout; only the button panels stay visible.
        topLayout.setVisibility(View.GONE);
        // Filled once per inflation, so each click only splits and parses an already converted
        // string instead of converting hex again.
        irCodes = new SparseArray();

        // Every clickable view except numpad_buttton gets an entry below, keyed by the same id
        // that onClick later passes to onKeyPressed.
        irCodes.put(R.id.voldown, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.volup, buildIrPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));

        irCodes.put(R.id.btn_one, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CF 014F 0054 0014 0E03"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.power, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.menu, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.button_up, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        // Listeners are attached only after irCodes is filled, so no click can reach sendIrCode
        // before its pattern exists.
        power.setOnClickListener(this);
        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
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
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        // The number-pad button shares this listener but has no irCodes entry; onClick handles it
        // with a layout toggle instead.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }


    // Converts a hex IR code into "frequency,duration,duration,..." form; on failure the input is returned
    protected String buildIrPattern(String irString) {
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // the remove calls below would throw UnsupportedOperationException.
            List < String > parsed = new ArrayList < > (Arrays.asList(irString.split(" ")));
            // The first space-separated word is discarded unread.
            parsed.remove(0);
            // The second word, read as hexadecimal, is the value the carrier frequency is computed
            // from on the line further down; it is removed so that only timing words remain after
            // the next two removals.
            final int frequencyCode = Integer.parseInt(parsed.remove(0), 16);
            // The third and fourth words are also dropped, so each list index from here on is one
            // timing word.
            parsed.remove(0);
            parsed.remove(0);
            // Each remaining word is read as hex and multiplied by 26. For example, "000A" is 10,
            // which becomes "260".
            for (int i = 0; i < parsed.size(); i++)
                parsed.set(i, Integer.toString(Integer.parseInt(parsed.get(i), 16) * 26));
            // Computes 1,000,000 / (code × 0.241246) and truncates to int. For example, a code of
            // 0x64 (100) gives 1e6 / 24.1246 ≈ 41451.5, stored as 41451. A code of 0 divides by
            // 0.0, giving Infinity, which the int cast turns into Integer.MAX_VALUE.
            final int carrierFrequency = (int) (1E06 / (frequencyCode * 0.241246));
            // Inserted at index 0, so sendIrCode can read the frequency as the first
            // comma-separated field and everything after it as durations.
            parsed.add(0, Integer.toString(carrierFrequency));

            // Rebuilt with a comma after every entry, including the last. The trailing comma is
            // harmless because String.split drops trailing empty strings.
            irString = "";
            for (String entry: parsed) {
                irString += entry + ",";
            }
        } catch (Exception e) {}
        return irString;
    }

    /**
     * command is a view id that doubles as the key into irCodes. Below Android 4.4 (KitKat) the
     * whole call does nothing, since ConsumerIrManager only exists from that level.
     */
    public void onKeyPressed(int command) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches its own exceptions and shows a toast; this outer
                // catch only keeps the vibration below from being skipped.
                sendIrCode(command);
            } catch (Exception e) {

            }
            // Vibrates for 100 ms after every send attempt, whether or not a pattern was actually
            // transmitted.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from Android 8.0 (O); older devices use the millisecond
            // overload of vibrate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Turns the stored "frequency,d1,d2,..." string for id back into numbers and hands them to the
     * emitter. With no emitter present, it logs and shows errorHelper instead.
     */
    private void sendIrCode(int id) {
        try {
            if (irEmitter.hasIrEmitter()) {
                // String.valueOf turns the Object from the raw SparseArray into text.
                String pattern = String.valueOf(irCodes.get(id));
                if (pattern != null) {
                    // For example, "41451,260,520," splits into ["41451","260","520"]. The
                    // trailing comma adds no empty element, because split removes trailing empty
                    // strings.
                    String[] paternConverted = pattern.split(",");
                    // One slot fewer than the split parts, because index 0 holds the frequency,
                    // not a duration. In the example above this gives patern = [260, 520].
                    int[] patern = new int[paternConverted.length - 1];
                    for (int i = 0; i < patern.length; i++) {
                        patern[i] = Integer.parseInt(paternConverted[i + 1]);
                    }
                    // Sends at the frequency from field 0, here 41451, with the duration array
                    // built above.
                    irEmitter.transmit(Integer.parseInt(paternConverted[0]), patern);

                }
            } else {
                Log.e("LOG", "not supported options");
                errorHelper.show();
            }
        } catch (NullPointerException e1) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }


    @Override
    public void onClick(View v) {

        // Every case except numpad_buttton forwards its own view id unchanged, so adding a button
        // needs a matching irCodes entry under the same id, or the send ends in the toast.
        switch (v.getId()) {
            case R.id.button_left: {
                onKeyPressed(R.id.button_left);
                break;
            }
            case R.id.button_up: {
                onKeyPressed(R.id.button_up);
                break;
            }
            case R.id.button_down: {
                onKeyPressed(R.id.button_down);
                break;
            }
            case R.id.button_right: {
                onKeyPressed(R.id.button_right);
                break;
            }
            case R.id.power: {
                onKeyPressed(R.id.power);
                break;
            }
            case R.id.button_ok: {
                onKeyPressed(R.id.button_ok);
                break;
            }
            case R.id.menu: {
                onKeyPressed(R.id.menu);
                break;
            }
            case R.id.index: {
                onKeyPressed(R.id.index);
                break;
            }
            case R.id.r_buttton: {
                onKeyPressed(R.id.r_buttton);
                break;
            }
            case R.id.g_buttton: {
                onKeyPressed(R.id.g_buttton);
                break;
            }
            case R.id.y_buttton: {
                onKeyPressed(R.id.y_buttton);
                break;
            }
            case R.id.b_buttton: {
                onKeyPressed(R.id.b_buttton);
                break;
            }
            case R.id.chanel_up: {
                onKeyPressed(R.id.chanel_up);
                break;
            }
            case R.id.chanel_down: {
                onKeyPressed(R.id.chanel_down);
                break;
            }
            case R.id.mute: {
                onKeyPressed(R.id.mute);
                break;
            }
            case R.id.volup: {
                onKeyPressed(R.id.volup);
                break;
            }
            case R.id.voldown: {
                onKeyPressed(R.id.voldown);
                break;
            }
            case R.id.btn_av: {
                onKeyPressed(R.id.btn_av);
                break;
            }
            case R.id.chanel_list: {
                onKeyPressed(R.id.chanel_list);
                break;
            }
            case R.id.btn_one: {
                onKeyPressed(R.id.btn_one);
                break;
            }
            case R.id.btn_two: {
                onKeyPressed(R.id.btn_two);
                break;
            }
            case R.id.btn_three: {
                onKeyPressed(R.id.btn_three);
                break;
            }
            case R.id.btn_four: {
                onKeyPressed(R.id.btn_four);
                break;
            }
            case R.id.btn_five: {
                onKeyPressed(R.id.btn_five);
                break;
            }
            case R.id.btn_six: {
                onKeyPressed(R.id.btn_six);
                break;
            }
            case R.id.btn_seven: {
                onKeyPressed(R.id.btn_seven);
                break;
            }
            case R.id.btn_eight: {
                onKeyPressed(R.id.btn_eight);
                break;
            }
            case R.id.btn_nine: {
                onKeyPressed(R.id.btn_nine);
                break;
            }
            // This button has no irCodes entry and sends nothing; it only swaps which panel is
            // visible.
            case R.id.numpad_buttton: {
                // Toggles between the navigation buttons and the number pad
                if (buttonsLayoutUpDown.isShown()) {
                    // The navigation panel is hidden before its fade-out starts.
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // startAnimation runs the fade-out at once, while setAnimation only
                        // attaches the fade-in, which plays when numbersLayout is next drawn. An
                        // exception from either call is swallowed so that the visibility swap
                        // still completes.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }

                    // Set after the animation calls, so the number pad becomes visible even if
                    // those calls threw.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse branch: navigation panel shown and number pad hidden, with the fade
                    // roles swapped to match.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }
                }

                break;
            }

            // The zero key follows the same path as the other digits, sending the pattern stored
            // under btn_zero.
            case R.id.btn_zero: {
                onKeyPressed(R.id.btn_zero);
                break;
            }
        }
    }
}
