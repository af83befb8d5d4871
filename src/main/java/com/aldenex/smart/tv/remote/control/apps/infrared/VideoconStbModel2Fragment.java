/*
 * Shows an on-screen infrared remote and sends a stored IR pattern for each tapped key.
 * onCreateView inflates the layout once and calls initViews. initViews finds the buttons, converts
 * each Pronto hex string through parseIrCode into a "frequency,duration,..." string, and stores it
 * in irCodes under the button's view id. A tap reaches onClick, which passes the same id to
 * pressButton; pressButton runs transmitCode, which splits the stored string and hands it to the
 * InfraredEmitter, then vibrates. The numpad key sends nothing and instead swaps the direction-pad
 * panel with the number panel.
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
 * The fragment registers itself as the click listener of every remote key, so all taps arrive in
 * onClick carrying the tapped view's id.
 */
public class VideoconStbModel2Fragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and kept across onCreateView calls, so the lookups, code table and emitter set
     * up from it are built only once per fragment instance.
     */
    View rootView;
    LinearLayout topLayout;
    RelativeLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;

    ImageView powerButton, volDownButton, volUpButton, chanelUpButton, chanelDownButton, muteButton, avButton,
            chanelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton,
            sevenButton, eightButton, nineButton, zeroButton, upButton, leftButton, rightButton, downButton, okButton, menuButton,
    redButton, greenButton, numpadButton, yellowButton, blueButton;


    /**
     * Keys are layout view ids and values are the Strings returned by parseIrCode. The same ids
     * are used as switch cases in onClick, so a key sends something only if its id appears both
     * here and there.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after initViews; transmitCode uses it both to check for an emitter
     * and to send.
     */
    InfraredEmitter irManager;

    /**
     * Set from getActivity() on every onCreateView call; the error toast and the vibrator lookup
     * both depend on it.
     */
    Context context;
    /**
     * Shown by transmitCode when the device reports no IR emitter.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog unsupportedHandler;

    /**
     * Needs rootView to be inflated first, because every lookup goes through
     * rootView.findViewById. After it returns, each key has its view reference, its entry in
     * irCodes and this fragment as its click listener.
     */
    private void initViews() {
        unsupportedHandler = new AdDialog(getActivity());

        // Every id looked up here must exist in the inflated layout; a missing one leaves its
        // field null, and the setOnClickListener call below then throws.
        this. powerButton =     rootView.findViewById(R.id.power);
        this. volDownButton=    rootView.findViewById(R.id.voldown);
        this.   volUpButton =     rootView.findViewById(R.id.volup);
        this. chanelUpButton =     rootView.findViewById(R.id.chanel_up);
        this. chanelDownButton =     rootView.findViewById(R.id.chanel_down);
        this. muteButton =     rootView.findViewById(R.id.mute);
        this. avButton =     rootView.findViewById(R.id.btn_av);
        this.    chanelListButton =     rootView.findViewById(R.id.chanel_list);
        this. indexButton =     rootView.findViewById(R.id.index);
        this. oneButton =     rootView.findViewById(R.id.btn_one);
        this. twoButton =     rootView.findViewById(R.id.btn_two);
        this. threeButton =     rootView.findViewById(R.id.btn_three);
        this. fourButton =     rootView.findViewById(R.id.btn_four);
        this. fiveButton =     rootView.findViewById(R.id.btn_five);
        this. sixButton =     rootView.findViewById(R.id.btn_six);
        this. sevenButton =     rootView.findViewById(R.id.btn_seven);
        this. eightButton =     rootView.findViewById(R.id.btn_eight);
        this. nineButton =     rootView.findViewById(R.id.btn_nine);
        this. zeroButton =     rootView.findViewById(R.id.btn_zero);

        this.   topLayout =     rootView.findViewById(R.id.top_layout);
        this.   buttonsLayoutUpDown =     rootView.findViewById(R.id.buttons_layout_up_down);
        this.   numbersLayout =     rootView.findViewById(R.id.numbers_layout);

        this.  upButton =     rootView.findViewById(R.id.button_up);
        this. leftButton =     rootView.findViewById(R.id.button_left);
        this. rightButton =     rootView.findViewById(R.id.button_right);
        this. downButton =     rootView.findViewById(R.id.button_down);
        this. okButton =     rootView.findViewById(R.id.button_ok);
        this. menuButton =     rootView.findViewById(R.id.menu);
        this. redButton =     rootView.findViewById(R.id.r_buttton);
        this. greenButton =     rootView.findViewById(R.id.g_buttton);
        this.numpadButton=rootView.findViewById(R.id.numpad_buttton);
        this. yellowButton =     rootView.findViewById(R.id.y_buttton);
        this.  blueButton =     rootView.findViewById(R.id.b_buttton);

        // The top row of the shared layout is hidden and never shown again by this class.
        topLayout.setVisibility(View.GONE);
        // Holds no code for numpad_buttton, because that key only toggles panels in onClick.
        irCodes = new SparseArray();
        // parseIrCode runs once for each key at setup. Its third and fourth words are discarded,
        // so every pair after the header, including any repeat section, is sent as one flat
        // pattern.
        irCodes.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        // This entry has a shorter header-and-body layout than most. It passes through the same
        // parser, which reads only the second word as the frequency, so it gets its own carrier
        // value.
        irCodes.put(R.id.btn_av, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        // The second word here differs from most entries, so the carrier value computed by
        // parseIrCode differs slightly too.
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.power, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_left, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_right, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        // IR Listener
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        chanelUpButton.setOnClickListener(this);
        chanelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        chanelListButton.setOnClickListener(this);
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
        // The numpad key is wired like the others, but onClick handles its id separately and never
        // transmits for it.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);


    }

    /**
     * Looks up the parsed string for a view id and sends it. The first comma-separated field is
     * the carrier frequency and the rest form the duration array.
     */
    private void transmitCode(int irIdBrand) {
        try {
            // Without an emitter the code is not read at all; the unsupported dialog is shown
            // instead.
            if (irManager.hasIrEmitter()) {
                // String.valueOf turns the stored Object into text for splitting.
                String s = String.valueOf(irCodes.get(irIdBrand));
                if (s != null) {
                    // parseIrCode leaves a trailing comma, and String.split drops trailing empty
                    // strings, so no empty field reaches Integer.parseInt. For example,
                    // "38029,546,546," splits into three fields.
                    String pattern[] = s.split(",");
                    int freq = Integer.parseInt(pattern[0]);
                    // One field is taken by the frequency. In the example above, len is 2, so code
                    // holds {546, 546}.
                    int len = pattern.length - 1;
                    int code[] = new int[len];
                    for (int i = 0; i < len; i++) {
                        code[i] = Integer.parseInt(pattern[i + 1]);
                    }
                    // This runs only after every field has parsed. If parseIrCode could not
                    // convert a string and returned the original hex text, the first parseInt
                    // throws a NumberFormatException, and the catch below shows a toast instead.
                    irManager.transmit(freq, code);
                }
            } else {
                Log.e("LOG", "not supported options");
                unsupportedHandler.show();

            }
        } catch (NullPointerException e) {
            // Both handlers show the same localized toast through the context field, so any parse
            // or transmit failure ends in that message.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show(); // insert opps error, when app broke
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on each call, even when the view is reused, so later toasts and vibrator
        // lookups use the current activity.
        context = getActivity();
        // On a repeated onCreateView the cached view is returned as-is. Button state, listeners
        // and the code table from the first call stay in place.
        if (rootView == null) {
            // The layout is inflated with attachToRoot false, so the fragment framework adds it to
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // initViews runs before the emitter is created. This works because it only builds the
            // table and listeners, and no transmit can happen until a click arrives.
            initViews();
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The emitter is created once per inflated view and used by transmitCode for both
            // hasIrEmitter and transmit.
            irManager = InfraredEmitter.create(context);
            StringBuilder irInfo = new StringBuilder();
            // The emitter is probed and its carrier frequency ranges are collected into a text
            // buffer. Any exception here is swallowed, so the view is still returned.
            try {
                irInfo.append("ConsumerIrManager.hasIrEmitter()=").append(irManager.hasIrEmitter());

                if (irManager.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irManager.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        irInfo.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        // The returned view is the same instance on every call after the first.
        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    protected String parseIrCode(String nec_hex) {
        // The input is kept as the result so that a parse failure returns it unchanged.
        // transmitCode then rejects it when parseInt fails.
        String result_text = nec_hex;

        try {
            // Words are split on single spaces; any other separator leaves one long word, which
            // fails the hex parse and falls into the catch.
            ArrayList<String> tempList = new ArrayList<String>(Arrays.asList(nec_hex.split(" ")));
            // The first Pronto word is dropped unread.
            tempList.remove(0);
            // The second word is read as hex and kept as F for the frequency calculation. Each
            // remove(0) shifts the list, so these steps must stay in this order.
            int F = Integer.parseInt(tempList.remove(0), 16);
            tempList.remove(0);

            // The two pair-count words are discarded, leaving only durations in the list.
            tempList.remove(0);
            for (int i = 0; i < tempList.size(); i++) {
                // Each hex count becomes a decimal duration by a fixed factor of 26, whatever the
                // carrier. For example, 0015 is 21, and 21 × 26 gives 546.
                tempList.set(i, Integer.toString(Integer.parseInt(tempList.get(i), 16) * 26));
            }
            // The Pronto frequency word is converted to hertz and put in front. For example, F =
            // 0x6D = 109 gives 1E06 / (109 × 0.241246) ≈ 38029 after truncation to int.
            tempList.add(0, Integer.toString((int) (1E06 / (F * 0.241246))));


            // Every field, including the last, is followed by a comma. transmitCode depends on
            // split discarding that trailing empty field.
            String pattern = "";
            for (String temp : tempList)
                pattern += temp + ",";

            // The result is replaced only after the whole conversion succeeds, so a failure
            // part-way never yields a partial pattern.
            result_text = pattern;
        } catch (Exception e) {
        }

        // The result is either "freq,d1,d2,...," or the original hex text when parsing threw.
        return result_text;
    }


    /**
     * Sends the code for a view id and then gives 100 ms of haptic feedback. The vibration happens
     * even when transmit failed or the unsupported dialog appeared.
     */
    public void pressButton(int id) {
        // Below API 19 (KitKat) a press does nothing at all, with no transmit and no vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // transmitCode handles its own errors; this outer catch keeps anything it lets through
            // from skipping the vibration below.
            try {
                transmitCode(id);
            } catch (Exception e) {
            }
            // Needs context to be set, which onCreateView does before any button can be clicked.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26 (O), so older devices use the duration-only
            // vibrate overload.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case forwards its own id. The id passed to pressButton must match the key used in
        // irCodes, or transmitCode finds no code for it.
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
            // Instead of transmitting, this key swaps which panel is visible: the direction pad or
            // the number grid.
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible, so the
                // panel counts as hidden when a parent is hidden too.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // The animations come from shared static fields of another class. Any failure
                    // is ignored, and the visibility swap still completes because the
                    // setVisibility calls sit outside this try.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {}
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // In this branch both visibility changes happen before the animations, so the
                    // panels switch even if the animation calls throw.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {}
                }
                break;
            // The yellow and blue keys come after the numpad case but work the same as the other
            // transmitting keys.
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
        }
    }
}
