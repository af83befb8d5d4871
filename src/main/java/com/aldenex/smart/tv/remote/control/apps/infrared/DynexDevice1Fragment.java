/*
 * Turns taps on an on-screen TV remote into infrared transmissions, with a vibration for each key
 * press. initViews binds the button images, converts one fixed hex pattern per key with
 * buildIrPattern into a comma-separated string (carrier value first, then durations), and stores
 * it in irCodes under the button's view id. A tap reaches onClick, which hands the view id to
 * pressKey; pressKey calls sendIrCode to parse the stored string back into ints and give them to
 * the InfraredEmitter, then vibrates. The numpad button sends nothing and instead swaps which of
 * two button layouts is visible. On devices where the emitter reports no IR hardware, sendIrCode
 * shows an AdDialog instead of transmitting.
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
 * Acts as its own click listener for every button, so all key routing goes through the single
 * onClick switch and the shared irCodes map.
 */
public class DynexDevice1Fragment extends Fragment implements View.OnClickListener {

    /**
     * Key buttons, bound in initViews by the matching R.id; they stay null until onCreateView has
     * inflated rootView.
     */
    ImageView channelUp, channelDown, volUp, volDown, mute, btnAv, channelList, index, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero, power, buttonLeft, buttonRight;
    ImageView buttonUp, buttonDown, buttonOk, menu, redButton, greenButton, blueButton, yellowButton, numpadButton;

    RelativeLayout buttonsLayoutUpDown, numbersLayout;
    LinearLayout topLayout;
    Context context;
    /**
     * Raw SparseArray from view id to the String built by buildIrPattern; sendIrCode reads it back
     * with String.valueOf and splits it on commas.
     */
    SparseArray irCodes;
    /**
     * Created once in onCreateView; sendIrCode asks it for hardware presence before every
     * transmission.
     */
    InfraredEmitter irEmitter;
    /**
     * Kept in a field so a later onCreateView on the same fragment instance returns the already
     * inflated tree instead of inflating and binding again.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, outside the null check, so toasts and the vibrator service use
        // the current activity.
        context = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Must run right after inflation: it looks every button up in rootView and fills
            // irCodes, which sendIrCode needs before any tap can transmit.
            initViews();

            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            irEmitter = InfraredEmitter.create(context);

            StringBuilder out = new StringBuilder();
            // Any exception thrown while querying the emitter is swallowed here, so view creation
            // still returns rootView even if the query fails.
            try {
                out.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());

                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        out.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }

            } catch (Exception e) {
            }
        }

        // Returns the cached view on repeated calls; the IR setup above ran only the first time.
        return rootView;
    }

    /**
     * Shown by sendIrCode when the device has no IR emitter; created in initViews, so it exists
     * before any click can arrive.
     */
    AdDialog adDialog;

    /**
     * Binds every view, hides the top bar, builds the per-key IR table and registers this fragment
     * as click listener; each later step depends on the findViewById results above it.
     */
    private void initViews() {

        // Created before any listener is registered, so the no-emitter branch of sendIrCode always
        // has a dialog to show.
        adDialog = new AdDialog(getActivity());
        power = rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volUp = rootView.findViewById(R.id.volup);
        channelUp = rootView.findViewById(R.id.chanel_up);
        channelDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        btnAv = rootView.findViewById(R.id.btn_av);
        channelList = rootView.findViewById(R.id.chanel_list);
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
        // Only the top layout is hidden; the direction pad and number layouts keep their XML
        // visibility until the numpad button toggles them.
        topLayout.setVisibility(View.GONE);

        // create new Sparsearray
        irCodes = new SparseArray();
        // put some data in
        irCodes.put(volDown.getId(), buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        // Keys use either view.getId() or the R.id constant directly; both give the same int
        // because each view was found by that same id, so onClick's constants match every entry.
        irCodes.put(volUp.getId(), buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(channelUp.getId(), buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(channelDown.getId(), buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        // Every pattern string is converted once, here, so a tap only needs a map lookup and an
        // integer parse of the stored result.
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 066D 0154 0056 0014 0E3A"));
        irCodes.put(channelList.getId(), buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 066F 0154 0056 0014 0E3B"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.btn_one, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0671 0154 0056 0015 0E3E"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.power, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.menu, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 066C 0156 0055 0015 0E47"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
        irCodes.put(R.id.button_up, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 066F 0154 0056 0014 0E3C"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 066D 0154 0056 0014 0E3A"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));

        // assign onClick listener
        power.setOnClickListener(this);
        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
        channelUp.setOnClickListener(this);
        channelDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        btnAv.setOnClickListener(this);
        channelList.setOnClickListener(this);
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
        // The numpad button gets the listener but has no irCodes entry; onClick handles it as a
        // layout toggle and never calls pressKey for it.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Looks up the prepared string for a view id, splits it into the carrier value and the
     * duration list, and transmits it. Every failure is caught here and shown as a toast, so
     * callers never see an exception.
     */
    private void sendIrCode(int id) {
        //check if device has an IR emitter
        try {
            // The emitter is queried on every press rather than once, so the no-emitter dialog
            // appears on each tap of a device without IR.
            if (irEmitter.hasIrEmitter()) {

                String irSignal = String.valueOf(irCodes.get(id));
                if (irSignal != null) {
                    // The stored string ends with a comma, e.g. "38028,8840,...,"; String.split
                    // drops trailing empty strings, so the array holds only numbers.
                    String[] irSignal_array = irSignal.split(",");
                    // One slot fewer than the split result because element 0 is the carrier value,
                    // not a duration; the loop copies elements 1..n into slots 0..n-1.
                    int[] irSignal_ints = new int[irSignal_array.length - 1];
                    for (int i = 0; i < irSignal_ints.length; i++) {
                        irSignal_ints[i] = Integer.parseInt(irSignal_array[i + 1]);
                    }
                    // Parsed after the durations, so a bad carrier value still ends in the same
                    // catch and toast as a bad duration.
                    int frequency = Integer.parseInt(irSignal_array[0]);
                    // Sends the complete sequence in a single transmit call; the two counts from
                    // the source pattern were discarded in buildIrPattern, so both sequences go
                    // out once, back to back.
                    irEmitter.transmit(frequency, irSignal_ints);
                }
            } else {
                // No IR hardware: nothing is transmitted, the case is logged and the dialog is
                // shown instead.
                Log.e("LOG", "not supported options");
                adDialog.show();
            }

        } catch (NullPointerException e) {
            // Both catch blocks show the same message; a failed lookup, number parse or transmit
            // call all end here without rethrowing.
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong) , Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong) , Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Converts a space-separated hex pattern into "carrier,d1,d2,...," for sendIrCode. The first
     * four words are header: the first and the last two are dropped, the second gives the carrier
     * value. Every remaining word becomes a decimal duration. If anything fails, the input is
     * returned unchanged.
     */
    protected String buildIrPattern(String pattern) {
        String irPattern = "";

        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // the remove calls below would throw.
            List<String> patternList = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
            // strip unwanted elements
            patternList.remove(0);
            // Each remove(0) shifts the list, so this second removal reads the original second
            // word; e.g. "006D" parses in base 16 to 109.
            int frequency = Integer.parseInt(patternList.remove(0), 16);
            // This word and the next are dropped unread, so the rest of the list is converted and
            // sent as one flat run of durations.
            patternList.remove(0); /* repeat sequence 1 / data length */
            patternList.remove(0); /* repeat sequence 2 / offset length */

            // convert hex strings to int
            for (int i = 0; i < patternList.size(); i++) {
                // Every remaining word is read as base 16, e.g. "0154" gives 340 and "0014" gives
                // 20.
                int value = Integer.parseInt(patternList.get(i), 16);
                // The factor is always 26, whatever the carrier word was: 340 becomes 8840, 20
                // becomes 520, 64 ("0040") becomes 1664.
                value = value * 26; // carrier cycles to microseconds
                patternList.set(i, Integer.toString(value));
            }      // carrier frequency from the Pronto frequency word
            // Worked for 109: 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 is about 38028.9,
            // which the int cast truncates to 38028. A carrier word of "0000" would make the
            // double division infinite, and the cast would clamp it to Integer.MAX_VALUE.
            int thedelay = (int) ((1000 * 1000) / (frequency * 0.241246));
            // Put at index 0 so sendIrCode can read it as element 0 of its split array and treat
            // everything after it as durations.
            patternList.add(0, Integer.toString(thedelay));
            // convert into string

            for (String s : patternList)
                irPattern += s + ",";

        } catch (Exception e) {
            // The raw hex string is stored instead; sendIrCode then fails to parse it as an
            // integer and shows the error toast for that key.
            irPattern = pattern;
        }

        // Returns "" only if the loop never ran, which cannot happen on success because the
        // carrier value is always added first.
        return irPattern;
    }

    /**
     * Entry point for every key that transmits; takes the view id, which is also the irCodes key.
     */
    public void pressKey(int i) {

        // ConsumerIrManager exists only from KITKAT on, so older devices neither transmit nor
        // vibrate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches everything itself; this extra catch keeps a failure
                // from skipping the vibration below.
                sendIrCode(i);
            } catch (Exception e) {
            }
            // The vibration runs after the send attempt whether it succeeded, failed or hit the
            // no-emitter dialog, so every tap on a KITKAT or newer device vibrates.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The same 100 ms pulse is requested both ways: through a one-shot VibrationEffect
            // from O onward, and through the long-duration call below that on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //deprecated in API 26
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }

        }
    }

    @Override
    public void onClick(View v) {

        // Each IR key passes its own id to pressKey; the numpad case toggles layouts instead, and
        // ids not listed here do nothing.
        switch (v.getId()) {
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
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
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

                // isShown is true only if the pad and all its ancestors are visible, so the first
                // tap hides the direction pad and shows the numbers.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The animations are static fields of MD_Select_tv_Brands; any exception
                        // while starting them is swallowed so the visibility switch still
                        // completes.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // Set after the animation calls, so the number layout becomes visible even
                    // when the try block above fails.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse direction: the direction pad returns and the number layout is
                    // hidden, so the two views never show at the same time after a toggle.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }

                }
                break;
            // Yellow and blue are handled after the numpad case but in the same way as red and
            // green: their id goes straight to pressKey.
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
        }

    }


}
