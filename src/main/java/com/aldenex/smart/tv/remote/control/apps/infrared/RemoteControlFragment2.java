/*
 * Drives an on-screen TV remote that sends infrared commands through the device's IR emitter.
 * onCreateView inflates the layout once and keeps it in rootView. bindViews then looks up each
 * button, registers this fragment as the click listener for all of them, and fills irCodes with
 * each button's command. Each command is converted by parseIrCode from space-separated hex words
 * into a comma-separated string of a frequency followed by durations. A tap goes from onClick to
 * onKeyPressed, then to sendIrCode, which splits that string back into a carrier frequency and an
 * int pattern for InfraredEmitter.transmit before the device vibrates. One button instead swaps
 * which of two button panels is visible.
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
 * Serves as its own click listener for every remote button, so all taps pass through the single
 * onClick switch below.
 */
public class RemoteControlFragment2 extends Fragment
        implements View.OnClickListener
{
    /**
     * Button views looked up in bindViews. Every click reaches onClick, and all of them except
     * numpadButton send the IR command stored under their own view id.
     */
    ImageView powerButton, volDownButton, volUpButton, chanelUpButton, chanelDownButton, muteButton, avButton,
            chanelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton, upButton, leftButton, rightButton, downButton, okButton, menuButton,
            rButton, gButton, numpadButton, yButton, bButton;
            
    /**
     * Host activity, captured at the start of each onCreateView call. sendIrCode uses it for
     * toasts and onKeyPressed uses it for the vibrator service, so it is null until the view has
     * been created.
     */
    Context context;

            /**
             * Hidden in bindViews and not changed again anywhere in this fragment.
             */
            LinearLayout topLayout;
            /**
             * The two panels toggled by the numpad button: the arrow panel and the digit panel.
             * Each toggle leaves one visible and the other gone.
             */
            RelativeLayout buttonsLayoutUpDown, numbersLayout;

    /**
     * Inflated once and then kept. Later onCreateView calls return this same view instead of
     * inflating, binding and building the code table again.
     */
    View rootView;
    /**
     * Created in onCreateView right after bindViews. sendIrCode depends on it, and if it were
     * still null the call would end in the NullPointerException toast path.
     */
    InfraredEmitter irTransmitter;
    /**
     * Dialog that sendIrCode shows when the transmitter reports no IR emitter.
     */
    AdDialog irUnsupportedHandler;
    /**
     * Raw SparseArray keyed by button view id. Each value is the String returned by parseIrCode
     * and is read back as text in sendIrCode.
     */
    SparseArray irCodes;

    /**
     * Must run only after rootView is inflated, since every lookup goes through it. Besides
     * finding views, it builds the whole code table and attaches the listeners, so calling it a
     * second time would rebuild every entry.
     */
    private void bindViews() {
        // Built with the host activity so it can be shown from sendIrCode whenever no emitter is
        // present.
        irUnsupportedHandler = new AdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chanelUpButton = rootView.findViewById(R.id.chanel_up);
        chanelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        chanelListButton = rootView.findViewById(R.id.chanel_list);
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
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        upButton = rootView.findViewById(R.id.button_up);
        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);

        menuButton = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        // Hidden up front. The other panels keep the visibility they were inflated with until the
        // numpad button toggles them.
        topLayout.setVisibility(View.GONE);

        // Every entry is converted once here, so a key press only has to split on commas. If a
        // string fails to parse, parseIrCode returns it unchanged, and the failure surfaces later
        // when sendIrCode cannot read its first field as an integer and shows the error toast.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.volup, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.mute, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.power, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.menu, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
        // These four entries carry a different second word and nonzero third and fourth words.
        // parseIrCode discards the third and fourth words and keeps every word after them, so each
        // entry becomes one flat pattern with a carrier computed from its own second word.
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        // Direction and OK keys, stored under the ids of the arrow-panel views so that onClick can
        // pass those ids straight through.
        irCodes.put(R.id.button_up, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.button_left, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.button_right, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.button_down, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));

        // Registers this fragment on all thirty buttons. Twenty-nine of them have an entry in
        // irCodes, and numpadButton is handled separately in onClick as a panel toggle.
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
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }

    /**
     * Turns a stored string back into a transmit call: the first comma field is the carrier
     * frequency and the rest are durations. For example, "38380,520,1664," splits into three
     * fields because split drops the trailing empty field, giving frequency 38380 and pattern
     * {520, 1664}.
     */
    private void sendIrCode(int irCodeId) {
        try
        {
            // The emitter is checked on every send. Without one, the user sees
            // irUnsupportedHandler rather than the error toast.
            if (irTransmitter.hasIrEmitter()) {
                String pattern = String.valueOf(irCodes.get(irCodeId));

                if (pattern != null) {
                    String[] parts = pattern.split(",");
                    // One slot shorter than parts, because parts[0] holds the frequency and not a
                    // duration.
                    int[] convertedPattern = new int[parts.length - 1];

                    for (int i = 0; i < convertedPattern.length; ++i) {
                        // Fields are parsed as decimal, matching what parseIrCode wrote. Any
                        // non-numeric field throws, and the exception lands in the generic catch
                        // below.
                        convertedPattern[i] = Integer.parseInt(parts[i + 1]);
                    }

                    // The frequency field is parsed only after all durations have converted, so a
                    // bad field anywhere stops the call before anything is transmitted.
                    irTransmitter.transmit(Integer.parseInt(parts[0]), convertedPattern);
                }
            } else {
                // The log entry and the dialog both come from this branch only. Parse and transmit
                // failures take the catch blocks instead.
                Log.e("LOG", "not supported options");
                irUnsupportedHandler.show();
            }
        } catch (NullPointerException e) {
            // Both catch blocks end in the same toast; a duration value of 1 is Toast.LENGTH_LONG.
            // Nothing is rethrown, so callers never see a send failure.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), 1).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), 1).show();
        }
    }

    /**
     * Sets context on every call but inflates and binds only while rootView is still null. As a
     * result, the views, listeners and code table survive when the fragment's view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        context = getActivity();

        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // parent itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, parent, false);
            bindViews();

            ConsumerIrManager irManager = (ConsumerIrManager)context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter is created after bindViews has wired the listeners. Clicks are
            // handled on the same main thread, so none can reach sendIrCode before this method
            // returns.
            irTransmitter = InfraredEmitter.create(context);
            StringBuilder info = new StringBuilder();
            // Records the emitter status into info. An exception from the query is swallowed, so
            // view creation goes on regardless.
            try {
                info.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
            }
            catch (Exception localException1)
            {
            }
            try
            {
                // Frequency ranges are queried only when an emitter is present, and each range is
                // appended as "min/max : ". Any exception here is also ignored.
                if (irTransmitter.hasIrEmitter())
                {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        info.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            }
            catch (Exception e)
            {
            }
        }

        return this.rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...," form.
    protected String parseIrCode(String inputIrCode) {
        // irCode starts as the input, so any parse failure below returns the original
        // space-separated string unchanged.
        String irCode = inputIrCode;

        try {
            // Words are split on single spaces, so two spaces in a row produce an empty word whose
            // hex parse throws. The copy into an ArrayList is needed because the list from
            // Arrays.asList is fixed-size and remove would throw.
            List<String> items = new ArrayList<String>(Arrays.asList(inputIrCode.split(" ")));
            // The first word is dropped without being read.
            items.remove(0);

            // The second word, read as hex, is the frequency word; for example, 006C gives 108.
            int freq = Integer.parseInt(((String)items.remove(0)), 16);
            // The third and fourth words are discarded. Every word after them is treated as one
            // duration list, whatever those two words contain.
            items.remove(0); items.remove(0);

            for (int i = 0; i < items.size(); i++) {
                // Each remaining hex word is multiplied by 26. For example, 0014 is 20 and becomes
                // 520, and 0040 is 64 and becomes 1664.
                items.set(i, Integer.toString(Integer.parseInt(((String)items.get(i)), 16) * 26));
            }

            // The carrier in hertz is inserted at the front. With 108, the divisor is 26.0546 and
            // 1000000 / 26.0546 truncates to 38380. A frequency word of zero makes the double
            // division give Infinity, which the int cast turns into Integer.MAX_VALUE.
            items.add(0, Integer.toString((int)(1000000 / (freq * 0.241246))));

            // Every value gets a trailing comma, including the last one. So "0000 006C 0000 0001
            // 0014 0040" becomes "38380,520,1664,", which sendIrCode's split reads correctly.
            irCode = "";
            for (String c : items) {
                irCode = irCode + c + ",";
            }
        }
        catch (Exception localException)
        {
        }
        // The result is the converted string on success, or the untouched input if any step above
        // threw.
        return irCode;
    }

    /**
     * Does nothing at all below KitKat. Otherwise it tries to send and then vibrates for 100 ms
     * whether or not the send succeeded, because sendIrCode reports its own failures and anything
     * that still escapes is swallowed here.
     */
    public void onKeyPressed(int irCodeId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            try {
                sendIrCode(irCodeId);
            }
            catch (Exception localException1)
            {
            }

            // Uses the context stored in onCreateView, so key presses depend on the view having
            // been created first.
            Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                // -1 is VibrationEffect.DEFAULT_AMPLITUDE. The branch on O exists because the
                // plain long overload of vibrate is deprecated from that API level on.
                vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Each IR case passes its own view id along, so the view id also serves as the irCodes key. A
     * button whose id is registered in bindViews but has no case here gets no action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.btn_av:
                onKeyPressed(R.id.btn_av);
                break;
            case R.id.chanel_down:
                onKeyPressed(R.id.chanel_down);
                break;
            case R.id.chanel_list:
                onKeyPressed(R.id.chanel_list);
                break;
            case R.id.chanel_up:
                onKeyPressed(R.id.chanel_up);
                break;
            case R.id.menu:
                onKeyPressed(R.id.menu);
                break;
            case R.id.mute:
                onKeyPressed(R.id.mute);
                break;
            case R.id.index:
                onKeyPressed(R.id.index);
                break;
            case R.id.power:
                onKeyPressed(R.id.power);
                break;
            case R.id.voldown:
                onKeyPressed(R.id.voldown);
                break;
            case R.id.volup:
                onKeyPressed(R.id.volup);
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
            case R.id.numpad_buttton:
                // isShown also requires every ancestor to be visible. If a parent is hidden,
                // control goes to the lower path, which shows the arrow panel.
                if (buttonsLayoutUpDown.isShown()) {
                    // 8 is View.GONE and 0 is View.VISIBLE. Visibility is set outside the try, so
                    // the panels still swap even if starting the shared animations throws.
                    buttonsLayoutUpDown.setVisibility(8);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }
                    catch (Exception localException1)
                    {
                    }
                    // The digit panel is shown after the animation attempt, whether or not that
                    // attempt succeeded.
                    numbersLayout.setVisibility(0);
                    // Returning here keeps control from reaching the reverse toggle below.
                    return;
                }

                // Reverse direction: the arrow panel comes back and the digits are hidden.
                // Afterwards control falls through into default, which only breaks.
                buttonsLayoutUpDown.setVisibility(0);
                numbersLayout.setVisibility(8);
                try {
                    buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                }
                catch (Exception localException2)
                {
                }
            default:
                break;
        }
    }
}
