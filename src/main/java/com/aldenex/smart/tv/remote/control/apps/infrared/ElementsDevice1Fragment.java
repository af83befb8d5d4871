/*
 * Turns a phone's infrared emitter into a TV remote. The first time the view is created, it
 * inflates the layout, finds every button, and maps each button's view id to a key pattern. Each
 * pattern is converted once from Pronto hex into a "frequency,duration,duration,..." string. A
 * click goes onClick → pressKey → sendIrCode, which splits that string back into a carrier
 * frequency and an int array and passes them to the shared irTransmitter, or shows irNotifier when
 * no emitter is present. The numpad button sends nothing and instead swaps the navigation panel
 * for the digit panel. The context and irTransmitter fields are set in onCreateView, so clicks
 * depend on that call having run first.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own click listener, so one onClick routes every button on the remote by view id.
 */
public class ElementsDevice1Fragment extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity() in onCreateView; sendIrCode uses it for toasts and pressKey uses it
     * to look up the vibrator service.
     */
    Context context;
    /**
     * Inflated once and cached; later onCreateView calls return this same instance and skip
     * initViews, so listeners and irCodes are built only once.
     */
    View rootView;
    /**
     * Created in onCreateView after initViews has run; sendIrCode calls hasIrEmitter and transmit
     * on it for every key press.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter irTransmitter;
    /**
     * Built in initViews and shown by sendIrCode when the device reports no infrared emitter.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog irNotifier;
    /**
     * Raw SparseArray keyed by button view id, holding the comma-separated strings produced by
     * parseIrCode; sendIrCode reads entries back through String.valueOf.
     */
    SparseArray irCodes;
    LinearLayout topLayout;
    /**
     * numbersLayout and upDownLayout are shown alternately; the numpad button swaps which one is
     * visible.
     */
    RelativeLayout upDownLayout, numbersLayout;
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton,
            avButton, channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton,
            sixButton, sevenButton, eightButton, nineButton, zeroButton, upButton, leftButton, rightButton,
            downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * Needs rootView to be inflated already, because every lookup below goes through
     * rootView.findViewById; a missing id would leave a null field and fail at its
     * setOnClickListener call.
     */
    private void initViews() {
        irNotifier = new com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog(getActivity());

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

        // The top layout is hidden for this remote; it is still looked up so the view exists, but
        // it is never shown again in this class.
        topLayout.setVisibility(View.GONE);

        // Each key stored here is the same view id that onClick passes to pressKey, so lookups in
        // sendIrCode find the matching pattern. Every button except the numpad toggle has an
        // entry. Each Pronto string is converted once here rather than on every press; for
        // example, the leading pair 0155 00AC becomes 8866,4472 after the ×26 scaling in
        // parseIrCode.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown,parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.volup,parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.chanel_up,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.chanel_down,parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.mute,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.btn_av,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E43"));
        irCodes.put(R.id.chanel_list,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
        irCodes.put(R.id.index,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_one,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.btn_two,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.btn_three,parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.btn_four,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.btn_five,parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.btn_six,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.btn_seven,parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.btn_eight,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.btn_nine,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.btn_zero,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.power,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.menu,parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.r_buttton,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.g_buttton,parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.y_buttton,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.b_buttton,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.button_up,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.button_left,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.button_right,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.button_down,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.button_ok,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));

        // Each ImageView, including the numpad toggle, routes to onClick on this fragment, where
        // the view id selects the action.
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
     * Looks up the converted pattern for a view id and transmits it. The stored text must be in
     * the form parseIrCode builds: the frequency first, then the durations, separated by commas.
     * Any failure inside is caught and shown as a toast, so callers never see an exception from
     * here.
     */
    private void sendIrCode(int id) {
        try {
            // Emitter presence is checked on each press. When there is no emitter, the else branch
            // shows the notifier instead of attempting to transmit.
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns the stored Object into the comma text, for example
                // "38028,8866,4472,546,...".
                String irPattern = String.valueOf(irCodes.get(id));
                if (irPattern != null) {
                    // The trailing comma added by parseIrCode leaves no empty last element,
                    // because String.split drops trailing empty strings.
                    String[] pattern = irPattern.split(",");
                    // The first element is the carrier frequency in Hz that parseIrCode computed.
                    // For a 006D frequency word this is 38028.
                    int frequency = Integer.parseInt(pattern[0]);
                    // The array holds one fewer element than the split result, because index 0 was
                    // used for the frequency. Element i therefore comes from pattern[i + 1].
                    int[] irValues = new int[pattern.length - 1];
                    for (int i = 0; i < irValues.length; i++) {
                        irValues[i] = Integer.parseInt(pattern[i + 1]);
                    }
                    // Sends the frequency and the array of scaled durations that follow it in the
                    // stored string.
                    irTransmitter.transmit(frequency, irValues);
                }
            } else {
                // Reached whenever hasIrEmitter reports false. The user then sees irNotifier's
                // dialog instead of any transmission.
                Log.e("LOG", "not supported options");
                irNotifier.show();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before anything else, because initViews and the emitter setup below both depend
        // on the host activity context.
        context = getActivity();
        // The layout is inflated only when no view is cached. A recreated view reuses the earlier
        // rootView with its listeners and codes already attached.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Must follow inflation, since initViews resolves every button from rootView.
            initViews();

            //check the Ir option
            {
                ConsumerIrManager manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
                // This is the instance sendIrCode transmits through. It is created after
                // initViews, which is harmless because it is only used once a click arrives.
                irTransmitter = com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter.create(context);

                // Builds a text report of emitter presence and supported carrier ranges. Any
                // exception from these queries is swallowed, so onCreateView still returns the
                // view.
                StringBuilder sb = new StringBuilder();
                try {
                    sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                    if (irTransmitter.hasIrEmitter()) {
                        // Each supported range is appended as "min/max : ", and only when an
                        // emitter is reported.
                        for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                            sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // The same cached view is returned on every call after the first.
        return rootView;
    }

    /**
     * Converts a space-separated Pronto hex string into comma text. The four header words are
     * dropped, the frequency word is turned into Hz and placed first, and every remaining word is
     * scaled from hex by 26. If parsing fails before the result is rebuilt, the original input
     * string is returned unchanged.
     */
    protected String parseIrCode(String irPatternHex) {
        String irCodeStr = irPatternHex;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
            // remove and add calls below would throw UnsupportedOperationException on it.
            List<String> irValues = new ArrayList<>(Arrays.asList(irPatternHex.split(" ")));

            // Drops the leading format word ("0000" in every pattern stored here).
            irValues.remove(0);
            // The frequency word parsed as hex. For example, 006D gives 109 and 006E gives 110.
            int header = Integer.parseInt(irValues.remove(0), 16);
            // These two removals discard the pair counts. The loop below converts every word that
            // is left, so the pattern length follows the word count rather than these headers.
            irValues.remove(0);
            irValues.remove(0);

            // Each duration is scaled by the same factor of 26 regardless of the frequency word.
            // For example, 0015 (21) becomes 546, 0040 (64) becomes 1664, and 0155 (341) becomes
            // 8866.
            for (int i = 0; i < irValues.size(); i++) {
                irValues.set(i, Integer.toString(Integer.parseInt(irValues.get(i), 16) * 26));
            }

            //first entry: carrier frequency in Hz derived from the frequency word
            irValues.add(0, Integer.toString((int) (1000000 / (header * 0.241246))));

            // At this point index 0 holds the frequency: 1000000 / (109 × 0.241246) ≈ 1000000 /
            // 26.2958 ≈ 38028.9, which the int cast truncates to 38028.
            irCodeStr = "";
            for (String irValue : irValues) {
                // Every value, including the last, is followed by a comma, so the result ends with
                // ",". sendIrCode's split discards the empty tail this leaves.
                irCodeStr += irValue + ",";
            }
        } catch (Exception e) {
        }
        // If parsing threw before the assignment at the start of the rebuild, irCodeStr still
        // holds the unmodified hex input.
        return irCodeStr;
    }

    /**
     * Runs sendIrCode and then gives 100 ms of haptic feedback. Both happen only on KitKat or
     * newer, where ConsumerIrManager exists; on older releases a press does nothing.
     */
    public void pressKey(int irCodeId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches its own exceptions, so the vibration below runs
                // whether or not the transmission succeeded.
                sendIrCode(irCodeId);
            } catch (Exception e) {
            }
            // Depends on context having been set in onCreateView.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Oreo and newer, the vibration is a one-shot effect of 100 ms at the default
                // amplitude.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Older releases use the plain duration overload with the same 100 ms length.
                v.vibrate(100);
            }
        }
    }

    /**
     * Dispatches a tapped button by its view id. Every case except the numpad passes that same id
     * to pressKey, where it serves as the irCodes key.
     */
    @Override
    public void onClick(View view) {
        // Ids that match no case fall through silently. Only the ImageViews registered in
        // initViews send clicks here.
        switch (view.getId()) {
            case R.id.power: {
                pressKey(R.id.power);
                break;
            }
            case R.id.voldown: {
                pressKey(R.id.voldown);
                break;
            }
            case R.id.volup: {
                pressKey(R.id.volup);
                break;
            }
            case R.id.chanel_up: {
                pressKey(R.id.chanel_up);
                break;
            }
            case R.id.chanel_down: {
                pressKey(R.id.chanel_down);
                break;
            }
            case R.id.mute: {
                pressKey(R.id.mute);
                break;
            }
            case R.id.btn_av: {
                pressKey(R.id.btn_av);
                break;
            }
            case R.id.chanel_list: {
                pressKey(R.id.chanel_list);
                break;
            }
            case R.id.index: {
                pressKey(R.id.index);
                break;
            }

            case R.id.btn_one: {
                pressKey(R.id.btn_one);
                break;
            }
            case R.id.btn_two: {
                pressKey(R.id.btn_two);
                break;
            }
            case R.id.btn_three: {
                pressKey(R.id.btn_three);
                break;
            }
            case R.id.btn_four: {
                pressKey(R.id.btn_four);
                break;
            }
            case R.id.btn_five: {
                pressKey(R.id.btn_five);
                break;
            }
            case R.id.btn_six: {
                pressKey(R.id.btn_six);
                break;
            }
            case R.id.btn_seven: {
                pressKey(R.id.btn_seven);
                break;
            }
            case R.id.btn_eight: {
                pressKey(R.id.btn_eight);
                break;
            }
            case R.id.btn_nine: {
                pressKey(R.id.btn_nine);
                break;
            }
            case R.id.btn_zero: {
                pressKey(R.id.btn_zero);
                break;
            }

            case R.id.button_up: {
                pressKey(R.id.button_up);
                break;
            }
            case R.id.button_left: {
                pressKey(R.id.button_left);
                break;
            }
            case R.id.button_right: {
                pressKey(R.id.button_right);
                break;
            }
            case R.id.button_down: {
                pressKey(R.id.button_down);
                break;
            }
            case R.id.button_ok: {
                pressKey(R.id.button_ok);
                break;
            }
            case R.id.menu: {
                pressKey(R.id.menu);
                break;
            }
            case R.id.r_buttton: {
                pressKey(R.id.r_buttton);
                break;
            }
            case R.id.g_buttton: {
                pressKey(R.id.g_buttton);
                break;
            }
            // The numpad button toggles panels instead of sending a code, which is why it has no
            // entry in irCodes.
            case R.id.numpad_buttton: {
                // isShown is true only when upDownLayout and all of its ancestors are visible.
                // When it returns false, the else branch restores the navigation panel.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // The animations are static fields on another class. Any exception while
                    // applying them is ignored, so the visibility swap still completes.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // The digit panel is made visible after its fade-in animation has been
                    // attached.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // This reverses the swap: the navigation panel comes back, the digits are
                    // hidden, and the fades run in the opposite direction.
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
            case R.id.y_buttton: {
                pressKey(R.id.y_buttton);
                break;
            }
            case R.id.b_buttton: {
                pressKey(R.id.b_buttton);
                break;
            }
        }
    }
}
