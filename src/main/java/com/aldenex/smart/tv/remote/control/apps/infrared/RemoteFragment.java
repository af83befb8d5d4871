/*
 * Shows an infrared TV remote screen and sends one stored IR command for each button press. On
 * first view creation, initViews finds every button, turns one hex code string per button into a
 * "frequency,pulse,pulse,...," text with toPulseFrequencies, stores it in irCodes under that
 * button's view id, and makes this fragment the click listener. onClick hands each id to
 * pressButton, which calls sendIrCode to parse the text back into a carrier frequency and pulse
 * array for the InfraredEmitter, then vibrates briefly. The numpad button instead swaps the
 * direction pad layout with the number layout. rootView, irCodes and irTransmitter are built
 * together, once, on the first onCreateView.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import android.content.Context;
import android.hardware.ConsumerIrManager;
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
import com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated layout, kept across onCreateView calls; once set, later calls skip inflation and
     * setup and return this same view.
     */
    View rootView;
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton, indexButton;
    ImageView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton;
    ImageView upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    LinearLayout topLayout;
    RelativeLayout upDownLayout, numbersLayout;
    /**
     * Shown by sendIrCode when the emitter reports no IR hardware; created in initViews, so it
     * exists before any click.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog unsupportedDialog;

    /**
     * Obtained in onCreateView after initViews; sendIrCode reads it on every press, and a null
     * here ends in sendIrCode's NullPointerException catch.
     */
    InfraredEmitter irTransmitter;
    /**
     * Refreshed from getActivity() on every onCreateView; used for the error toasts and the
     * vibrator service.
     */
    Context context;
    /**
     * Raw SparseArray keyed by button view id; each value is the String produced by
     * toPulseFrequencies, read back by sendIrCode.
     */
    SparseArray irCodes;

    /**
     * Must run after rootView is inflated, since every lookup searches it; it fills the view
     * fields, the code table and the listeners in that order.
     */
    private void initViews() {
        // Built with the hosting activity, so it is only valid while the fragment is attached.
        unsupportedDialog = new com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog(getActivity());
        // A missing id in the layout returns null here, which only surfaces later as a
        // NullPointerException at setOnClickListener.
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

        /*Top Layout*/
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
        // Hidden at setup; nothing in this class makes it visible again.
        topLayout.setVisibility(View.GONE);
        // The key set here matches the ids handled in onClick, except numpad_buttton, which only
        // toggles layouts and has no code.
        irCodes = new SparseArray();
        //init commands by pronto form
        irCodes.put(R.id.voldown, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0056 0015 0E3F"));
        irCodes.put(R.id.volup, toPulseFrequencies("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0154 0055 0015 0E3F"));
        irCodes.put(R.id.chanel_up, toPulseFrequencies("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.chanel_down, toPulseFrequencies("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));
        irCodes.put(R.id.mute, toPulseFrequencies("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0154 0055 0015 0E3F"));
        irCodes.put(R.id.btn_av, toPulseFrequencies("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0615 0154 0055 0015 0E3F"));
        // Its header words differ from the other entries, but toPulseFrequencies drops the first
        // four words the same way for every input.
        irCodes.put(R.id.chanel_list, toPulseFrequencies("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C"));

        irCodes.put(R.id.btn_one, toPulseFrequencies("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0055 0015 0E3F"));
        irCodes.put(R.id.btn_two, toPulseFrequencies("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));
        irCodes.put(R.id.btn_three, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.btn_four, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.btn_five, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        irCodes.put(R.id.btn_six, toPulseFrequencies("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0055 0015 0E3F"));
        irCodes.put(R.id.btn_seven, toPulseFrequencies("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0055 0015 0E3F"));
        irCodes.put(R.id.btn_eight, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        irCodes.put(R.id.btn_nine, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.btn_zero, toPulseFrequencies("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        irCodes.put(R.id.power, toPulseFrequencies("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));


        irCodes.put(R.id.menu, toPulseFrequencies("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.r_buttton, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        irCodes.put(R.id.button_left, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.button_right, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.button_down,toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        irCodes.put(R.id.button_ok,toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        // Every button, the numpad included, reports to this fragment; onClick tells them apart by
        // view id.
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
     * Looks up the converted text for key, splits it into frequency and pulses, and hands both to
     * the emitter. Every failure is caught here and shown as a toast, so callers never see an
     * exception.
     */
    private void sendIrCode(int key) {
        try {
            // Checked on each press, so the dialog appears every time a button is pressed on a
            // device without an emitter.
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns the raw SparseArray value back into the stored text.
                String pattern = String.valueOf(irCodes.get(key));
                if (pattern != null) {
                    // split drops trailing empty strings, so "41451,260,520," yields three
                    // entries, not four.
                    String[] patternArray = pattern.split(",");
                    // The first entry is the carrier frequency, so the pulse array is one shorter;
                    // for the example above it holds [260, 520].
                    int[] pulses = new int[patternArray.length - 1];
                    for (int i = 0; i < pulses.length; i++) {
                        // The i + 1 offset skips the frequency entry.
                        pulses[i] = Integer.parseInt(patternArray[i + 1]);
                    }
                    // The frequency goes first, then the pulses. A stored string that
                    // toPulseFrequencies left as raw hex has no commas, so this parse of the whole
                    // spaced text throws and lands in the generic catch.
                    irTransmitter.transmit(Integer.parseInt(patternArray[0]), pulses);
                }
            } else {
                // Logs and shows the unsupported dialog rather than a toast, so the user learns
                // the hardware is missing.
                Log.e("LOG", "not supported options");
                unsupportedDialog.show();
            }
        } catch (NullPointerException e) {
            // A null reference, such as irTransmitter before onCreateView, lands here; parse
            // errors land in the next catch, and both show the same toast.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only the first call inflates and wires everything; later calls return the cached rootView as
     * it stands.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the rootView check, so context follows the current activity even when the
        // cached view is reused.
        context = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            // Get a reference to the ConsumerIrManager
            android.hardware.ConsumerIrManager cIR1 = (android.hardware.ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Set after initViews; that is enough because no click can reach sendIrCode until this
            // view is returned.
            irTransmitter = InfraredEmitter.getInstance(context);
            // Builds a text of emitter availability and supported frequency ranges; each step has
            // its own try, so a failing emitter call cannot stop this method from returning
            // rootView.
            StringBuilder str = new StringBuilder();
            try {
                str.append("ConsumerIrManager.hasIrEmitter()="
                        + irTransmitter.hasIrEmitter());
            } catch (Exception e) {
            }
            try {

                // Frequency ranges are only asked for when an emitter is present; each range adds
                // "min/max : " to the text.
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqRanges = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqRanges) {
                        str.append(range.getMinFrequency() + "/" +
                                range.getMaxFrequency() + " : ");
                    }
                }
            } catch (Exception e) {
            }

        }
        // Returned whether freshly inflated or cached.
        return rootView;
    }


    // Converts a Pronto hex code into "frequency,pulse,pulse,...,"; returns the input unchanged if it can't be parsed
    protected String toPulseFrequencies(String pronto) {
        // Any failure, such as fewer than four words or a word that is not hex, jumps to the empty
        // catch and the input comes back unchanged.
        try {
            // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and
            // remove is used below.
            List<String> prontoList = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
            // The first word is discarded.
            prontoList.remove(0);
            // The second word, read as hex, becomes the frequency code; for "0000 0064 0001 0001
            // 000A 0014" it is 100.
            int frequencyCode = Integer.parseInt(prontoList.remove(0), 16);
            // The third and fourth words are dropped without being read, so whatever they hold,
            // every word after them is treated as a pulse.
            prontoList.remove(0);
            prontoList.remove(0);
            // After the removals only pulse words remain, each replaced in place by its scaled
            // decimal value.
            for (int i = 0; i < prontoList.size(); i++) {
                // Each hex value is multiplied by 26; in the example 000A becomes 260 and 0014
                // becomes 520.
                int number = Integer.parseInt(prontoList.get(i), 16) * 26;
                prontoList.set(i, Integer.toString(number));
            }
            // The carrier frequency is 1000000 / (code × 0.241246), truncated by the int cast and
            // put at the front; code 100 gives 41451. A code of 0 divides to Infinity, which the
            // cast turns into Integer.MAX_VALUE rather than throwing.
            prontoList.add(0, Integer.toString((int) (1000000.0 / (frequencyCode * 0.241246))));
            // Every value, including the last, is followed by a comma, giving "41451,260,520," for
            // the example; sendIrCode relies on split discarding that final empty piece.
            String pulse = "";
            for (String number : prontoList) {
                pulse += number + ",";
            }
            return pulse;
        } catch (Exception e) {
        }
        // Reached only after a failure; the raw hex is stored as the code and later fails to parse
        // in sendIrCode.
        return pronto;
    }

    /**
     * commandName is a view id, used both as the key into irCodes and as the identity of the
     * pressed button.
     */
    public void pressButton(int commandName) {
        // ConsumerIrManager exists from API 19 (KITKAT), so on older devices a press neither sends
        // nor vibrates.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode catches its own failures, so the vibration below runs after every
                // press on these devices, whether or not a signal went out.
                sendIrCode(commandName);
            } catch (Exception e) {
            }

            // Fetched through context, so pressButton depends on onCreateView having set it.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            //Check if the API level is 26 or higher
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // API 26 and later take a VibrationEffect; this one-shot matches the 100 ms pulse
                // used below.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Older devices only have the millisecond overload, which is deprecated from API
                // 26.
                v.vibrate(100);
            }
        }
    }

    /**
     * Each case passes its own id to pressButton, so the clicked view id and the irCodes key are
     * always the same value.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                break;
            case R.id.index:
                pressButton(R.id.index);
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
            // The one button that sends nothing; it swaps which of the two layouts is visible.
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible, so a
                // hidden parent also leads to the else branch.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);

                    try {
                        // Visibility is switched first, so the swap holds even if an animation
                        // call throws; those exceptions are ignored. startAnimation runs at once,
                        // while setAnimation only schedules the animation for the next draw.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                } else {
                    // Reverses the branch above: the direction pad comes back and the numbers are
                    // hidden, with the fades swapped.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            // The yellow and blue cases sit after the numpad case but send their codes the same
            // way as the other color buttons.
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
        }
    }
}
