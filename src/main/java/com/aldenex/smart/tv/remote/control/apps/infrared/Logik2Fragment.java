/*
 * Drives an on-screen infrared remote: tapping a key looks up a stored pulse pattern by that key's
 * view id and sends it through the device IR emitter. initViews binds the ImageViews and fills
 * irCodes by converting each Pronto hex string with prontoToRawCode into a comma-separated
 * "frequency,duration,..." string. It also registers the fragment as the click listener. onClick
 * routes each key id to sendKeyWithFeedback, which on API 19+ calls sendIrCode and then vibrates
 * for 100 ms; sendIrCode splits the stored string back into a carrier frequency and an int pattern
 * for irTransmitter.transmit. The numpad key sends nothing and instead swaps the arrow-key panel
 * with the number panel. The inflated view is cached in rootView, so setup runs once per fragment
 * instance, and irTransmitter is assigned in onCreateView before the view can receive taps.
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
 * Acts as the single OnClickListener for all 30 key ImageViews, so one switch on the view id in
 * onClick serves every key.
 */
public class Logik2Fragment extends Fragment implements View.OnClickListener {
    /**
     * Reassigned from getActivity() on every onCreateView call, including calls that reuse
     * rootView; used for system services and toasts.
     */
    Context context;
    ImageView powerButton, volDownButton, volUpButton, chanelUpButton, chanelDownButton, muteButton, avButton, chanelListButton,
            indexButton, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero, buttonUp,
            buttonLeft, buttonRight, buttonDown, buttonOk, menuButton, rButton, gButton, numpadButton, yButton, bButton;

    /**
     * Created in initViews with the hosting activity and shown by sendIrCode whenever the device
     * reports no IR emitter.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog fallbackNotifier;
    /**
     * These two panels are swapped by the numpad key in onClick, so exactly one of them is meant
     * to be visible at a time.
     */
    RelativeLayout buttonsLayoutUpDown, numbersLayout;
    /**
     * Hidden once in initViews; nothing else in this class changes its visibility.
     */
    LinearLayout topLayout;
    /**
     * Raw SparseArray keyed by view id; each value is the comma-separated string built by
     * prontoToRawCode, read back through String.valueOf in sendIrCode.
     */
    SparseArray irCodes;
    /**
     * Inflated only when null and then reused, so a recreated fragment view keeps the same
     * buttons, listeners and codes without running initViews again.
     */
    View rootView;
    /**
     * Assigned in onCreateView after initViews; if it were still null when sendIrCode runs, the
     * NullPointerException is caught there and reported as the error toast.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter irTransmitter;

    /**
     * Must run after rootView is inflated, because every lookup goes through it; an id missing
     * from the layout leaves its field null, and the matching setOnClickListener call below would
     * throw.
     */
    private void initViews() {
        fallbackNotifier = new com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chanelUpButton = rootView.findViewById(R.id.chanel_up);
        chanelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        chanelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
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
        menuButton = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        // Only this class's two lower panels are used, so the top bar is removed from layout
        // rather than just made invisible.
        topLayout.setVisibility(View.GONE);
        // Filled only here. Every view id that onClick passes to sendKeyWithFeedback has an entry
        // below; numpad_buttton has none because onClick handles it locally.
        irCodes = new SparseArray();

        // Each Pronto string is converted once at setup, so a tap only splits and parses decimal
        // text. For this code the header word 006D gives a leading frequency of 38028, and the
        // first pair 0155 00AB becomes 341*26=8866 and 171*26=4446.
        irCodes.put(R.id.voldown, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.volup, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.chanel_up, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.chanel_down, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.mute, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_av, prontoToRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        // This entry's header differs from its neighbours (006C and a zero once-length), but
        // prontoToRawCode discards both length words, so all of its pairs are emitted as one
        // pattern, led by (int)(1E06/(108*0.241246)) = 38380.
        irCodes.put(R.id.chanel_list, prontoToRawCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_one, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_two, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_three, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_four, prontoToRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.btn_five, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_six, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_seven, prontoToRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.btn_eight, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_nine, prontoToRawCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_zero, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.power, prontoToRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.menu, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.r_buttton, prontoToRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
        irCodes.put(R.id.g_buttton, prontoToRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
        irCodes.put(R.id.y_buttton, prontoToRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.b_buttton, prontoToRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button_up, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button_left, prontoToRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button_right, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button_down, prontoToRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button_ok, prontoToRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));

        // Listeners are attached only after irCodes is filled, so no tap can reach sendIrCode
        // before its code is stored.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        chanelUpButton.setOnClickListener(this);
        chanelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        chanelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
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
        menuButton.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);

    }

    /**
     * Parses the stored "frequency,d1,d2,...," string. t[0] becomes the carrier frequency and
     * t[1..] the int pattern passed to transmit. Java's split drops the trailing empty field left
     * by prontoToRawCode's final comma, so t has exactly one more element than the pattern.
     * Example: "38028,8866,4446," gives frequency 38028 and pattern {8866, 4446}.
     */
    private void sendIrCode(int irCode) {
        try {
            // Checked on every send, so a device without an emitter gets the fallback dialog on
            // each tap instead of a transmission.
            if (irTransmitter.hasIrEmitter()) {
                String code = String.valueOf(irCodes.get((irCode)));
                if (code != null) {
                    String t[] = code.split(",");
                    // One shorter than t because element 0 is the frequency, not a duration.
                    int numbers_of_number[] = new int[t.length - 1];
                    for (int i = 0; i < numbers_of_number.length; i++) {
                        // Offset by one so pattern index 0 reads t[1], the first duration after
                        // the frequency.
                        numbers_of_number[i] = Integer.parseInt((t[i + 1]));
                    }
                    irTransmitter.transmit(Integer.parseInt(t[0]), numbers_of_number);
                }
            } else {
                Log.e("LOG", "not supported options");
                fallbackNotifier.show();
            }
        } catch (NullPointerException e) {
            // A null transmitter surfaces here as the error toast instead of crashing the tap
            // handler.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any other failure, such as NumberFormatException from a string that never left
            // Pronto form, ends in the same toast.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call so later toasts and system-service lookups use the currently
        // attached activity.
        context = getActivity();
        // Guards all setup, so a returning view keeps its listeners and codes instead of being
        // rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews; taps can only reach sendIrCode once the returned view is
            // displayed, by which point this field is set.
            irTransmitter = com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter.create(context);
            StringBuilder stringBuilder = new StringBuilder();
            // The emitter and carrier-range queries are wrapped so that any exception from them is
            // swallowed and the view is still returned.
            try {
                stringBuilder.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                // getCarrierFrequencies is queried only when an emitter is reported, so the range
                // loop never runs on devices without one.
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
                        // Appends each supported range as "min/max : ", one after another, to the
                        // status text begun above.
                        stringBuilder.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }

                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    // everything will be in pronto hex; this code will convert it to in raw code (in decimal code)
    protected String prontoToRawCode(String pronto_code) {
        // Turns a space-separated Pronto hex string into "frequency,duration,duration,...,",
        // ending in a comma. Word 0 is dropped, word 1 is kept as the modulation value, words 2
        // and 3 are dropped. Every remaining word is read as hex and multiplied by 26, and the
        // frequency 1E06/(modulation*0.241246), truncated to int, is placed first.
        try {
            // Copied into an ArrayList because the fixed-size list from Arrays.asList rejects the
            // remove and add calls below with UnsupportedOperationException.
            List<String> prontoCodeList = new ArrayList<String>(Arrays.asList(pronto_code.split(" ")));
            // The header words are consumed from index 0 in order, so fewer than four words throws
            // IndexOutOfBoundsException and the catch returns the input unchanged.
            prontoCodeList.remove(0); // 0000
            // Example: 006D is 109, and the frequency step below gives (int)(1E06/(109*0.241246))
            // = (int)38028.87 = 38028.
            int modulation_value = Integer.parseInt(prontoCodeList.remove(0), 16);
            prontoCodeList.remove(0); // once-sequence length
            prontoCodeList.remove(0); // repeat-sequence length
            // Each duration word becomes hex times 26: 0015 gives 21*26 = 546, 003F gives 63*26 =
            // 1638 and 0040 gives 64*26 = 1664. A modulation word of 0000 does not throw, because
            // the double division yields Infinity and the int cast turns that into
            // Integer.MAX_VALUE.
            for (int i = 0; i < prontoCodeList.size(); i++)
                prontoCodeList.set(i, Integer.toString(Integer.parseInt(prontoCodeList.get(i), 16) * 26));
            // carrier frequency in Hz goes first
            prontoCodeList.add(0, Integer.toString((int) (1E06 / (modulation_value * 0.241246))));
            // Every element, the last included, is followed by a comma; sendIrCode depends on
            // split discarding that trailing empty field.
            String raw_code_pattern = "";
            for (String temp : prontoCodeList) {
                raw_code_pattern += temp + ",";
            }
            return raw_code_pattern;
        } catch (Exception e) {
            // The input comes back unchanged and contains no commas, so sendIrCode later fails at
            // Integer.parseInt and shows its error toast instead of transmitting.
            return pronto_code;
        }
    }

    // sends the IR code and gives haptic feedback
    public void sendKeyWithFeedback(int irCode) {
        // Below API 19, where ConsumerIrManager does not exist, a tap neither sends nor vibrates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode catches its own failures, so the vibration below still runs when
                // sending fails or no emitter exists.
                sendIrCode(irCode);
            } catch (Exception e) {
            }
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect needs API 26; older releases use the deprecated millisecond
            // overload, and both paths vibrate for 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));

            } else {
                v.vibrate(100);
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Each IR key passes its own view id, which is also its irCodes key. Adding a key
        // therefore needs a layout id, an irCodes entry, a listener in initViews and a case here.
        int button_id = view.getId();
        switch (button_id) {
            case R.id.power:
                sendKeyWithFeedback(R.id.power);
                break;
            case R.id.mute:
                sendKeyWithFeedback(R.id.mute);
                break;
            case R.id.voldown:
                sendKeyWithFeedback(R.id.voldown);
                break;
            case R.id.volup:
                sendKeyWithFeedback(R.id.volup);
                break;
            case R.id.chanel_down:
                sendKeyWithFeedback(R.id.chanel_down);
                break;
            case R.id.chanel_up:
                sendKeyWithFeedback(R.id.chanel_up);
                break;
            case R.id.r_buttton:
                sendKeyWithFeedback(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKeyWithFeedback(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendKeyWithFeedback(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKeyWithFeedback(R.id.b_buttton);
                break;
            case R.id.button_ok:
                sendKeyWithFeedback(R.id.button_ok);
                break;
            case R.id.button_up:
                sendKeyWithFeedback(R.id.button_up);
                break;
            case R.id.button_left:
                sendKeyWithFeedback(R.id.button_left);
                break;
            case R.id.button_right:
                sendKeyWithFeedback(R.id.button_right);
                break;
            case R.id.button_down:
                sendKeyWithFeedback(R.id.button_down);
                break;
            case R.id.menu:
                sendKeyWithFeedback(R.id.menu);
                break;
            case R.id.index:
                sendKeyWithFeedback(R.id.index);
                break;
            case R.id.btn_one:
                sendKeyWithFeedback(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKeyWithFeedback(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKeyWithFeedback(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKeyWithFeedback(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKeyWithFeedback(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKeyWithFeedback(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKeyWithFeedback(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKeyWithFeedback(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKeyWithFeedback(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendKeyWithFeedback(R.id.btn_zero);
                break;
            case R.id.btn_av:
                sendKeyWithFeedback(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendKeyWithFeedback(R.id.chanel_list);
                break;
            // The only key that transmits nothing; it toggles which of the two panels is shown.
            case R.id.numpad_buttton:
                // isShown is true only when the panel and all its ancestors are visible, and the
                // branch taken then flips both panels' visibility.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // Animation failures are swallowed, and numbersLayout is made visible after
                    // this try, so it appears even when an animation call throws.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                    } catch (Exception e) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Both visibilities are set before the animations start, so the swap back
                    // holds even if the animation calls throw.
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
    }

}
