/*
 * Shows a TV remote screen that turns button taps into infrared transmissions. The first time the
 * view is created, initViews binds every button, hides the top strip and fills irCodes. irCodes
 * maps each button's view ID to a comma-separated frame string, built once by buildIrFrames from a
 * space-separated hex code. A tap goes from onClick to pressKey, which calls sendIrCode to split
 * the stored frame into a carrier frequency and a duration array for the InfraredEmitter, and then
 * gives a short vibration. The numpad button sends nothing; it swaps the arrow-key panel and the
 * number panel. onCreateView must run before any tap, since it sets context, irCodes and
 * irManager.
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
 * Acts as the click listener for every button, so onClick has to tell them apart by the tapped
 * view's ID.
 */
public class VioreFragment2 extends Fragment implements View.OnClickListener {
    /**
     * Host activity, set in onCreateView and used for toasts, system services, getResources
     * lookups and the vibrator.
     */
    Context context;
    /**
     * Inflated only once; later onCreateView calls return this same tree without finding views or
     * building codes again.
     */
    View rootView;
    /**
     * Keyed by view ID, with each value being the string returned by buildIrFrames, so one ID
     * serves as the layout reference, the click key and the code key.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after initViews has run; sendIrCode uses it both for the emitter
     * check and for the transmit call.
     */
    InfraredEmitter irManager;
    /**
     * Shown by sendIrCode whenever the emitter reports that no IR hardware is present.
     */
    AdDialog irNotSupportedHandler;

    /**
     * Every one of these buttons forwards its taps to pressKey with its own view ID.
     */
    ImageView powerButton, volDownButton, volUpButton,
            channelUpButton, channelDownButton, muteButton,
            avButton, channelListButton, indexButton, oneButton,
            twoButton, threeButton, fourButton, fiveButton,
            sixButton, sevenButton, eightButton, nineButton,
            zeroButton, menuButton;

    /**
     * Arrow and OK buttons; their IDs are also keys in irCodes and cases in onClick.
     */
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;

    /**
     * numpadButton is the one button in this group that has no irCodes entry; onClick uses it to
     * switch panels instead.
     */
    ImageView    redButton, greenButton,
            numpadButton, yellowButton, blueButton;
    /**
     * Hidden in initViews, and nothing in this class makes it visible again.
     */
    LinearLayout topLayout;

    /**
     * onClick's numpad case shows one of these two panels and hides the other.
     */
    RelativeLayout     upDownLayout, numbersLayout;

    /**
     * Needs rootView to be inflated first, because every lookup goes through it; a view ID missing
     * from the layout would leave its field null, and the matching setOnClickListener call below
     * would throw.
     */
    private void initViews() {

        // Built against the host activity; sendIrCode shows it when no emitter is found.
        irNotSupportedHandler = new AdDialog(getActivity());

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

        // The top strip is removed from the layout, so it takes no space and gets no taps.
        topLayout.setVisibility(View.GONE);
        // A fresh map is created on each initViews call, and onCreateView makes that call only
        // once per inflated rootView.
        irCodes = new SparseArray<>();
        // Each hex string is converted once here, not on every tap. If conversion fails,
        // buildIrFrames returns the raw hex text, which sendIrCode later fails to parse, so it
        // shows the error toast.
        irCodes.put(R.id.voldown, buildIrFrames("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51"));
        irCodes.put(R.id.volup, buildIrFrames("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51"));
        irCodes.put(R.id.chanel_up, buildIrFrames("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50"));
        irCodes.put(R.id.chanel_down, buildIrFrames("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E50"));
        irCodes.put(R.id.mute, buildIrFrames("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        // Code strings differ in length; buildIrFrames keeps every word after the fourth, so a
        // longer string simply gives a longer duration array.
        irCodes.put(R.id.btn_av, buildIrFrames("0000 006D 002B 0044 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06DE 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06DE 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06DE 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015"));
        irCodes.put(R.id.chanel_list, buildIrFrames("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, buildIrFrames("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_one, buildIrFrames("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50"));
        irCodes.put(R.id.btn_two, buildIrFrames("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E50"));
        irCodes.put(R.id.btn_three, buildIrFrames("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E50"));
        irCodes.put(R.id.btn_four, buildIrFrames("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51"));
        irCodes.put(R.id.btn_five, buildIrFrames("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51"));
        irCodes.put(R.id.btn_six, buildIrFrames("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51"));
        irCodes.put(R.id.btn_seven, buildIrFrames("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0154 0055 0015 0E50"));
        irCodes.put(R.id.btn_eight, buildIrFrames("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0154 0055 0015 0E50"));
        irCodes.put(R.id.btn_nine, buildIrFrames("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50"));
        irCodes.put(R.id.btn_zero, buildIrFrames("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E50"));
        irCodes.put(R.id.power, buildIrFrames("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        irCodes.put(R.id.menu, buildIrFrames("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51"));

        // The colour keys go through the same pressKey path as all the others.
        irCodes.put(R.id.r_buttton, buildIrFrames("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50"));
        irCodes.put(R.id.g_buttton, buildIrFrames("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50"));
        irCodes.put(R.id.y_buttton, buildIrFrames("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E50"));
        irCodes.put(R.id.b_buttton, buildIrFrames("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E51"));

        // The arrow and OK codes sit in the same map as the rest, so their taps are handled by the
        // shared case in onClick.
        irCodes.put(R.id.button_up, buildIrFrames("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E50"));
        irCodes.put(R.id.button_left, buildIrFrames("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E50"));
        irCodes.put(R.id.button_right, buildIrFrames("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E50"));
        irCodes.put(R.id.button_down, buildIrFrames("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E50"));
        irCodes.put(R.id.button_ok, buildIrFrames("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E50"));

        // A button with an irCodes entry but no listener here, or without a case in onClick, would
        // never transmit.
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
     * Looks up the frame for one view ID, splits it back into a frequency and durations, and
     * transmits them. Any exception thrown on the way, including one from transmit, ends in a
     * toast instead of propagating to the caller.
     */
    private void sendIrCode(int code) {
        try {
            // With no emitter present, nothing is parsed; the error is logged and the
            // not-supported dialog appears instead.
            if (irManager.hasIrEmitter()) {
                String command = String.valueOf((irCodes.get(code)));
                if (command == null) return;
                // Each frame ends with a comma, but String.split drops trailing empty strings, so
                // "41451,416,832," gives ["41451","416","832"].
                String[] pattern = command.split(",");
                // The first field is the frequency that buildIrFrames put in front; all later
                // fields are durations.
                int frequency = Integer.parseInt(pattern[0]);
                // The array is one shorter than pattern so that it holds only durations;
                // ["41451","416","832"] gives [416, 832].
                int[] irEncodedString = new int[pattern.length - 1];
                for (int i = 0; i < irEncodedString.length; i++) {
                    irEncodedString[i] = Integer.parseInt(pattern[i + 1]);
                }
                // Frequency and durations are passed in the same order that buildIrFrames wrote
                // them.
                irManager.transmit(frequency, irEncodedString);
            } else {
                Log.e("LOG", "not supported options");
                irNotSupportedHandler.show();
            }
        } catch (NullPointerException e) {
            Toast.makeText(
                    context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(
                    context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Inflates and sets up the screen only on the first call; later calls return the cached
     * rootView with its listeners and codes still in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reassigned on every call, so sendIrCode and pressKey use the activity that currently
        // hosts the fragment.
        context = getActivity();
        if (null == rootView) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must come after the inflate, because initViews finds every view through rootView.
            initViews();

            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned after initViews, so irCodes is already filled when the emitter becomes
            // available to sendIrCode.
            this.irManager = InfraredEmitter.create(context);

            StringBuilder sb = new StringBuilder();
            try {

                sb.append("ConsumerIrManager.hasIrEmitter()=").append(this.irManager.hasIrEmitter());
                if (this.irManager.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = this.irManager.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }

        // Returns the same view object on every call after the first one.
        return rootView;
    }

    /**
     * Converts a Pronto hex code into a comma-separated string of the carrier
     * frequency followed by the pulse durations. Returns the input unchanged if
     * it cannot be parsed.
     */
    protected String buildIrFrames(String code) {
        // The whole conversion is inside the try, so any parse or index error returns the input
        // string unchanged.
        try {
            // Words are split on single spaces; a double space yields an empty word, which makes
            // parseInt throw and brings back the raw input.
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(code.split(" ")));
            // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
            // size and remove on it would throw.
            arrayList.remove(0); // remove unused
            // The second word, read as hex, feeds the frequency formula below; "0064" gives 100.
            int FREQUENCY = Integer.parseInt(arrayList.remove(0), 16);
            // The third and fourth words are discarded, so the number of durations comes from the
            // string's length, not from these header words. Input with fewer than four words makes
            // remove throw, and the input is returned.
            arrayList.remove(0); // unused
            arrayList.remove(0); // unused

            // Each remaining hex word is replaced in place by its value times 26, written in
            // decimal; "0010" becomes 416 and "0020" becomes 832.
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.set(i, Integer.toString(Integer.parseInt(arrayList.get(i), 16) * 26));
            }

            // The frequency is computed as 1000000 / (FREQUENCY * 0.241246), truncated to int and
            // placed first. For 100 that is 1000000 / 24.1246 ≈ 41451.46, giving 41451. A
            // FREQUENCY of 0 makes the double division give Infinity, which the int cast turns
            // into Integer.MAX_VALUE.
            arrayList.add(0, Integer.toString(((int) (1000000 / (FREQUENCY * 0.241246)))));
            // Every value, including the last one, is followed by a comma; input "0000 0064 0000
            // 0001 0010 0020" gives "41451,416,832,".
            String frame = "";
            for (String s : arrayList) {
                frame += s + ",";
            }

            return frame;
        } catch (Exception e) {
            // Unparseable input is still stored as the map value; sendIrCode cannot parse it and
            // shows its error toast.
            return code;
        }
    }

    /**
     * Sends the code stored under a view ID, then vibrates; onClick calls it for every key that
     * has a code.
     */
    public void pressKey(int id) {
        // Below KitKat it returns before sending anything or vibrating.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        try {
            // Gets no result back: a missing emitter or a failed send is handled inside sendIrCode
            // with the dialog or the toast.
            sendIrCode(id);
        } catch (Exception ignored) {
        }
        // Vibrates for 100 ms after every send attempt, whether it worked or not. From Oreo on it
        // uses a one-shot effect whose amplitude of -1 is the default-amplitude constant; older
        // versions use the plain duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100, -1));
        } else
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
    }

    /**
     * Dispatches each tap by the view ID of the tapped button.
     */
    @Override
    public void onClick(View v) {
        // Adding a key needs three matching pieces: an irCodes entry in initViews, a
        // setOnClickListener call there, and a case here.
        switch (v.getId()) {
            case R.id.power:
            case R.id.voldown:
            case R.id.volup:
            case R.id.chanel_up:
            case R.id.chanel_down:
            case R.id.mute:
            case R.id.button_up:
            case R.id.button_down:
            case R.id.button_left:
            case R.id.button_right:
            case R.id.button_ok:
            case R.id.btn_one:
            case R.id.btn_two:
            case R.id.btn_three:
            case R.id.btn_four:
            case R.id.btn_five:
            case R.id.btn_six:
            case R.id.btn_seven:
            case R.id.btn_eight:
            case R.id.btn_nine:
            case R.id.btn_av:
            case R.id.index:
            case R.id.menu:
            case R.id.btn_zero:
            case R.id.r_buttton:
            case R.id.g_buttton:
            case R.id.y_buttton:
            case R.id.b_buttton:
            case R.id.chanel_list:

                // The tapped view's ID is also the key that sendIrCode uses to look up irCodes.
                pressKey(v.getId());
                break;
            // Sends nothing; it switches which one of upDownLayout and numbersLayout is visible.
            case R.id.numpad_buttton:
                // isShown is true only when the panel and all of its ancestors are visible, so it
                // decides which panel to bring in.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // Exceptions from the shared fade animations are swallowed, so the
                        // visibility swap still completes without them.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);


                } else {
                    // Here the visibilities are set first and the animations attached afterwards;
                    // a failure in either animation leaves the swap in place.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }
                }
                break;
            // Taps from any other view that reach this listener do nothing.
            default:
                break;
        }
    }
}
