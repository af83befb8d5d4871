/*
 * Turns a screen of remote-control buttons into infrared transmissions. On the first onCreateView,
 * initViews binds each button, hides the top layout and fills a SparseArray that maps each
 * button's view id to a string prebuilt by parseIrCode from a space-separated hex code. A click
 * goes from onClick to sendKeyWithVibration, which calls sendIrCode to split the stored string
 * into a carrier frequency and a duration array for the InfraredEmitter and then vibrates; the
 * numpad button instead swaps the navigation panel and the number panel. The view, emitter and
 * code table are created once and kept in fields, so sending depends on onCreateView having run
 * first.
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
 * The fragment is its own click listener for every button, so all routing happens in onClick by
 * view id.
 */
public class PioneerGenericFragment extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity() in onCreateView and used for toasts and the vibrator service, so it
     * is null until the view has been created.
     */
    Context context;
    /**
     * Created once in onCreateView after initViews; sendIrCode asks it whether an emitter exists
     * before each transmit.
     */
    InfraredEmitter transmitter;
    /**
     * Keyed by button view id; each value is parseIrCode output, a comma-separated list whose
     * element 0 is the carrier frequency and whose later elements are durations.
     */
    SparseArray<String> irCodes;

    /**
     * Shown by sendIrCode when the emitter reports that no infrared hardware is present.
     */
    AdDialog unsupportedNotifier;
    /**
     * Inflated only on the first onCreateView; later calls return this same view, so bindings,
     * codes and the emitter are not rebuilt.
     */
    View rootView;
    LinearLayout topLayout;
    /**
     * Bound in initViews; every one except numpadButton has an entry in irCodes under its own view
     * id.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton,
            channelDownButton, muteButton, avButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton,
            sevenButton, eightButton, nineButton, zeroButton, upButton,
            leftButton, rightButton, downButton, okButton, menuButton,
            redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * Two alternating panels: the numpad button hides whichever is shown and shows the other.
     */
    RelativeLayout upDownLayout, numbersLayout;


    /**
     * Must run after rootView is inflated, since every lookup goes through it; a layout lacking
     * any of these ids leaves a null field, and the setOnClickListener calls below would throw.
     */
    private void initViews() {
        // Built from getActivity(), so the fragment has to be attached when this runs.
        unsupportedNotifier = new AdDialog(getActivity());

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



        // The top layout is hidden for this remote whatever it contains.
        topLayout.setVisibility(View.GONE);
        // Codes are converted once here instead of on every press; a second put with the same id
        // would overwrite the first, so each id is stored once.
        irCodes = new SparseArray<>();


        // Each hex string is reshaped by parseIrCode: word 0 and words 2 and 3 are dropped, word 1
        // sets the carrier frequency, and every remaining word becomes a duration.
        irCodes.put(R.id.voldown, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.volup, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.mute, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 03dd"));

        // These strings use upper-case hex; parseInt with radix 16 accepts either case, and every
        // word after the fourth is kept, so the whole tail is transmitted in order.
        irCodes.put(R.id.btn_av, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        // Longer strings go through the same conversion; nothing caps the length, so the duration
        // array simply grows with the number of words.
        irCodes.put(R.id.index, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 03dd"));

        irCodes.put(R.id.btn_one, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.power, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));


        irCodes.put(R.id.menu, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));


        // Navigation keys are stored and sent exactly like the number keys; only the view id tells
        // them apart in onClick.
        irCodes.put(R.id.button_up, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.button_left, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.button_right, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.button_down, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));

        irCodes.put(R.id.button_ok, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));


        // Every button, including numpadButton, which has no code, gets this fragment as listener;
        // onClick separates them by id.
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
     * Looks up the prebuilt string for id, splits it on commas, and passes element 0 as the
     * carrier frequency and the rest as the duration pattern. For a stored string "41451,260,572,"
     * the split drops the trailing empty piece, giving frequency 41451 and pattern [260, 572].
     */
    private void sendIrCode(int id) {
        try {
            // Checked before any parsing, so a device without an emitter gets the notifier dialog
            // and never reaches transmit.
            if (transmitter.hasIrEmitter()) {
                String pattern = String.valueOf(irCodes.get(id));
                if (pattern != null) {
                    String[] tempCode = pattern.split(",");
                    // One shorter than the split result because element 0 is the frequency, not a
                    // duration.
                    int[] transmitPattern = new int[(tempCode.length - 1)];
                    for (int i = 0; i < transmitPattern.length; i++) {
                        // Offset by one so pattern index i reads split element i + 1.
                        transmitPattern[i] = Integer.parseInt(tempCode[i + 1]);
                    }
                    // If parseIrCode had failed and kept the original space-separated text, the
                    // split yields a single element, the pattern is empty, and this parseInt
                    // throws NumberFormatException, which the generic catch handles.
                    transmitter.transmit(Integer.parseInt(tempCode[0]), transmitPattern);
                }
            } else {
                // This branch logs and shows the dialog only; no toast is shown here.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.show();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), android.widget.Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Everything is built on the first call only: the rootView check guards inflation, view
     * binding, code parsing and emitter creation together.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is returned unchanged.
        context = getActivity();
        if (rootView == null) {
            // Inflated with attachToRoot false because the fragment manager attaches the returned
            // view itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // initViews does not touch transmitter, so it can run before the emitter is created.
            initViews();
            ConsumerIrManager service = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Kept in a field for later presses; sendIrCode relies on this assignment having
            // happened.
            transmitter = InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();
            // Probes emitter presence and the supported carrier-frequency ranges into a text
            // summary; any exception is swallowed so view creation still returns the view.
            try {

                sb.append("ConsumerIrManager.hasIrEmitter()=").append(
                        transmitter.hasIrEmitter());
                // Frequency ranges are read only when an emitter is present.
                if (transmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = transmitter
                            .getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange f : ranges) {
                        sb.append(f.getMinFrequency()).append("/")
                                .append(f.getMaxFrequency()).append(" : ");
                    }
                }

            } catch (Exception e) {

            }


        }
        return rootView;
    }

    /**
     * Converts a space-separated hex code into a comma-joined decimal string: word 0 is dropped,
     * word 1 gives the frequency, words 2 and 3 are dropped, and each later word is multiplied by
     * 26. Example: "0000 0064 0001 0000 000A 0016" gives frequency (int)(1000000 / (100 *
     * 0.241246)) = 41451 and durations 10 * 26 = 260 and 22 * 26 = 572, so the result is
     * "41451,260,572,". On any exception the input comes back unchanged.
     */
    protected String parseIrCode(String pattern) {
        String result = pattern;
        try {

            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
            // removes below would throw.
            List<String> workingForCode = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
            // Each remove(0) shifts the list left, so the next remove(0) takes the following word;
            // the order is discard, frequency, discard, discard.
            workingForCode.remove(0);
            // Parsed with radix 16, so "0064" gives 100.
            int i = Integer.parseInt(workingForCode.remove(0), 16);

            // After these two removals every remaining word is a duration, however many there are.
            workingForCode.remove(0);
            workingForCode.remove(0);

            for (int j = 0; j < workingForCode.size(); j++) {
                // Replaced in place, so each word keeps its position; a word that is not valid hex
                // throws, and the method then returns the input unchanged.
                workingForCode.set(j, Integer.toString(Integer.parseInt(workingForCode.get(j), 16) * 26));
            }
            // The cast truncates: for a word of 100 the quotient is about 41451.46, stored as
            // 41451. A word of 0 divides by 0.0, giving Infinity, which the cast turns into
            // Integer.MAX_VALUE.
            int irrType = (int) (1000000 / (i * 0.241246));
            // Inserted at the front so sendIrCode can read the frequency as element 0.
            workingForCode.add(0, Integer.toString(irrType));
            // Cleared only after all parsing has succeeded, so an earlier failure leaves result
            // holding the original text.
            result = "";
            for (String s : workingForCode) {
                // Leaves a trailing comma; String.split discards the trailing empty piece, so
                // sendIrCode sees no extra element.
                result += s + ",";
            }

        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Sends the code for id, then gives a 100 ms haptic pulse; the pulse happens even when sending
     * failed or no emitter exists, because sendIrCode handles its own errors.
     */
    public void sendKeyWithVibration(int id) {
        // ConsumerIrManager arrived in API 19 (KITKAT), so older devices return here with neither
        // transmission nor vibration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        try {
            sendIrCode(id);

        } catch (Exception e) {
        }
        // Uses the context set in onCreateView, so this needs the view to have been created.
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older versions fall back to the duration-only
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);     // vibrate for 100 milliseconds
        }
    }

    @Override
    public void onClick(View v) {
        // Each code button passes its own view id, which is also its irCodes key; adding a button
        // means adding a put in initViews, a listener and a case here.
        switch (v.getId()) {

            case R.id.power:
                sendKeyWithVibration(R.id.power);
                break;
            case R.id.voldown:
                sendKeyWithVibration(R.id.voldown);
                break;
            case R.id.volup:
                sendKeyWithVibration(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKeyWithVibration(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKeyWithVibration(R.id.chanel_down);
                break;
            case R.id.mute:
                sendKeyWithVibration(R.id.mute);
                break;
            case R.id.btn_av:
                sendKeyWithVibration(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendKeyWithVibration(R.id.chanel_list);
                break;

            case R.id.index:
                sendKeyWithVibration(R.id.index);
                break;
            case R.id.btn_one:
                sendKeyWithVibration(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKeyWithVibration(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKeyWithVibration(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKeyWithVibration(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKeyWithVibration(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKeyWithVibration(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKeyWithVibration(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKeyWithVibration(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKeyWithVibration(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendKeyWithVibration(R.id.btn_zero);
                break;


            case R.id.button_up:
                sendKeyWithVibration(R.id.button_up);
                break;

            case R.id.button_left:
                sendKeyWithVibration(R.id.button_left);
                break;
            case R.id.button_right:
                sendKeyWithVibration(R.id.button_right);
                break;
            case R.id.button_down:
                sendKeyWithVibration(R.id.button_down);
                break;
            case R.id.button_ok:
                sendKeyWithVibration(R.id.button_ok);
                break;
            case R.id.menu:
                sendKeyWithVibration(R.id.menu);
                break;
            case R.id.r_buttton:
                sendKeyWithVibration(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKeyWithVibration(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendKeyWithVibration(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKeyWithVibration(R.id.b_buttton);
                break;
            // The numpad button sends nothing; it only toggles which of the two panels is visible.
            case R.id.numpad_buttton:
                // isShown is false when the panel or any ancestor is hidden, so a hidden parent
                // also sends control to the else branch.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // Animations come from static fields on MD_Select_tv_Brands; any exception is
                    // swallowed so the visibility switch still completes, just without animation.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse switch: the navigation panel is shown and the number panel hidden
                    // before the fade animations are applied.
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
    }
}
