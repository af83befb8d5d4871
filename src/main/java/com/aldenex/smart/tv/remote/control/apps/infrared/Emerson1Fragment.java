/*
 * Turns on-screen remote buttons into infrared commands for one TV code set. The first time the
 * view is created, bindViews looks up every button, fills irCodes with one converted pattern per
 * button id, and registers this fragment as the click listener. onClick routes each id to
 * sendKeyPress, which calls transmitIr and then vibrates. convertProntoCode turns each
 * space-separated hex Pronto string into a comma string that holds a carrier frequency in hertz
 * followed by durations, and transmitIr splits that string back into a frequency and an int array
 * for the emitter. The numpad button does not transmit; it swaps the arrow-key panel for the digit
 * panel.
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
 * Serves as the one click listener for all its buttons. A button sends a code only if it has a
 * case in onClick and an entry in irCodes.
 */
public class Emerson1Fragment extends Fragment implements View.OnClickListener {

    /**
     * Each ImageView is a button in the inflated layout. bindViews assigns them all through
     * rootView.
     */
    ImageView power;
    ImageView volDown;
    ImageView volUp;
    ImageView chanelUp;
    ImageView chanelDown;
    ImageView mute;
    ImageView btnAv;
    ImageView chanelList;
    ImageView index;
    ImageView btnOne;
    ImageView btnTwo;
    ImageView btnThree;
    ImageView btnFour;
    ImageView btnFive;
    ImageView btnSix;
    ImageView btnSeven;
    ImageView btnEight;
    ImageView btnNine;
    ImageView btnZero;
    ImageView buttonUp;
    ImageView buttonLeft;
    ImageView buttonRight;
    ImageView buttonDown;
    ImageView buttonOk;
    ImageView menu;
    ImageView rButton;
    ImageView gButton;
    ImageView numpadButton;
    ImageView yButton;
    ImageView bButton;
    /**
     * topLayout is hidden in bindViews. The two RelativeLayouts below it are the panels that the
     * numpad button swaps between.
     */
    LinearLayout topLayout;
    RelativeLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;
    /**
     * Wraps the device emitter. It is created once in onCreateView, and each key press uses it for
     * hasIrEmitter and transmit.
     */
    InfraredEmitter irTransmitter;
    /**
     * Dialog that transmitIr shows when the device reports no infrared emitter.
     */
    AdDialog unsupportedIrNotifier;
    /**
     * Maps a button's view id to its converted code string, which holds the frequency first and
     * then the durations, all comma-separated. bindViews fills it once.
     */
    SparseArray irCodes;
    /**
     * Set from getActivity() on every onCreateView call. It is used for toasts and for the
     * vibrator service.
     */
    Context context;
    /**
     * Kept across onCreateView calls, so the inflate, the lookups and the code table are built
     * only on the first call.
     */
    View rootView;

    /**
     * Requires rootView to be inflated already, because every lookup goes through it, so
     * onCreateView calls it right after inflating. It also builds the whole code table, which
     * means convertProntoCode runs once per entry when the view is created rather than on each
     * press.
     */
    private void bindViews() {
        unsupportedIrNotifier = new AdDialog(getActivity());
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
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        topLayout.setVisibility(View.GONE);
        // Each put converts the hex Pronto text at this point, so a press only has to split the
        // stored comma string.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.voldown, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.volup, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_up, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_down, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.mute, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_av, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        // Unlike the other entries, this one has 006D as its second word. Its carrier therefore
        // works out to 1e6 / (109 * 0.241246), which truncates to 38028 instead of 38380.
        irCodes.put(R.id.chanel_list, convertProntoCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irCodes.put(R.id.index, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_one, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_two, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_three, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_four, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_five, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_six, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_seven, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_eight, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_nine, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_zero, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.power, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.menu, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 064D 015B 0057 0016 0E6C"));

        // These four entries have no header words. convertProntoCode's removals throw, its catch
        // returns the input unchanged, and transmitIr later fails to parse a frequency from it and
        // shows its error toast.
        irCodes.put(R.id.r_buttton, convertProntoCode(""));
        irCodes.put(R.id.g_buttton, convertProntoCode(""));
        irCodes.put(R.id.y_buttton, convertProntoCode(""));
        irCodes.put(R.id.b_buttton, convertProntoCode(""));
        irCodes.put(R.id.button_up, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_left, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_right, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_down, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_ok, convertProntoCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 064D 015B 0057 0016 0E6C"));

        // The same listener serves every button, and onClick tells them apart by view id.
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
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        // numpadButton has no entry in irCodes. onClick handles it by swapping panels instead of
        // transmitting.
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }

    /**
     * Looks up the converted string for a view id and sends it. The string is split on commas:
     * entry 0 is the carrier frequency and the remaining entries become the duration array. For
     * example, a stored "38380,572,1690," sends 38380 Hz with the pattern {572, 1690}. The
     * trailing comma left by convertProntoCode adds no element, because split drops trailing empty
     * strings. Any exception, including a failed number parse, becomes a long toast instead of
     * propagating to the caller.
     */
    private void transmitIr(int irResourceCode) {
        try {
            // Checked on every press, so on a device without an emitter each tap shows the dialog
            // again.
            if (irTransmitter.hasIrEmitter()) {
                String irCodes = String.valueOf(this.irCodes.get(irResourceCode));

                if (irCodes != null) {
                    // first entry is the carrier frequency, the rest is the pattern
                    String[] stringCode = irCodes.split(",");
                    // One slot fewer than the split parts, because part 0 is the frequency.
                    int[] realCode = new int[stringCode.length - 1];
                    for (int i = 0; i < realCode.length; i++) {
                        // Offset by one to skip the frequency entry.
                        realCode[i] = Integer.parseInt(stringCode[i + 1]);
                    }
                    // Entry 0 is parsed only here. Text that is not a number throws
                    // NumberFormatException, which the general catch below turns into the toast.
                    irTransmitter.transmit(Integer.parseInt(stringCode[0]), realCode);
                }
            } else {
                Log.e("LOG", "not supported options");
                unsupportedIrNotifier.show();
            }
        } catch (NullPointerException e) {
            // Both catch blocks show the same message, so sendKeyPress never sees an exception
            // from this method.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and binds the remote only while rootView is still null. Later calls return the
     * cached view, with its listeners and code table intact. context is refreshed on every call
     * before that check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must follow the inflate, because bindViews looks everything up in rootView.
            bindViews();
            ConsumerIrManager irManager = (ConsumerIrManager)
                    context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created once together with the cached view. transmitIr depends on it for every
            // press.
            irTransmitter = InfraredEmitter.create(context);

            StringBuilder logBuilder = new StringBuilder();
            // Queries emitter support and the supported carrier ranges. Any exception here is
            // swallowed, so view creation still returns the layout.
            try {
                logBuilder.append("ConsumerIrManager.hasIrEmitter()=");
                logBuilder.append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs =
                            irTransmitter.getCarrierFrequencies();
                    // モバイルがサポートしている周波数を出力
                    for (ConsumerIrManager.CarrierFrequencyRange item : freqs) {
                        // Each supported range is appended as min/max followed by a separator.
                        logBuilder.append(item.getMinFrequency()).append("/")
                                .append(item.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }


        return rootView;
    }

    /**
     * Converts space-separated hex Pronto text into the comma string that transmitIr expects. The
     * first word is dropped, the second is parsed as the hex time unit, the third and fourth are
     * dropped, and every remaining word is parsed as hex and multiplied by 26. The frequency 1e6 /
     * (time * 0.241246) is then truncated and placed first. For time 006C: 108 * 0.241246 =
     * 26.0546, and 1e6 / 26.0546 gives 38380. The word 0016 (22) becomes 572, and 0041 (65)
     * becomes 1690.
     */
    protected String convertProntoCode(String prontoCodes) {
        int time = 0x0;
        int value = 0x0;

        String delim = " ";

        // The removals here run in a fixed order that matches the four header words. Text with
        // fewer than four words, or a word that is not hex, throws, and the catch returns the
        // input exactly as it came in, with no partial output.
        try {
            //分割
            List<String> divisionCode = new ArrayList<>(Arrays.asList(prontoCodes.split(delim)));
            //フォーマットIDを削除（0000固定）
            divisionCode.remove(0);

            // 周波数計算用の時間種別を取得
            time = Integer.parseInt(divisionCode.remove(0), 16);

            //コード中のビット数を削除
            divisionCode.remove(0);

            //オンオフ回数を削除
            divisionCode.remove(0);

            // The factor 26 is applied to every word after the header. The two dropped header
            // counts are never used to split the sequence, so all remaining words end up in one
            // flat pattern.
            for (int i = 0; i < divisionCode.size(); i++) {
                value = Integer.parseInt(divisionCode.get(i), 16) * 26;
                divisionCode.set(i, Integer.toString(value));
            }

            //周波数帯を取得
            value = (int) (1e6 / (time * 0.241246));

            // The frequency goes in front so that transmitIr reads it as entry 0. The int cast
            // truncates, so 38380.98 becomes 38380.
            divisionCode.add(0, Integer.toString(value));

            // Reset only after all parsing has succeeded, so an earlier failure leaves the
            // original input to be returned.
            prontoCodes = "";

            for (String elem : divisionCode) {
                // Every element, including the last, gets a trailing comma; transmitIr's split
                // ignores the final one.
                prontoCodes += elem + ",";
            }

        } catch (Exception ex) {

        }
        return prontoCodes;
    }

    /**
     * Does nothing below KitKat, the API level where ConsumerIrManager became available. Otherwise
     * it transmits and then vibrates for 100 ms whether or not the transmission worked, because
     * transmitIr reports its own failures through a toast or the dialog.
     */
    public void sendKeyPress(int irCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                transmitIr(irCode);
            } catch (Exception e) {
            }
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // From Oreo on, the vibration uses a one-shot VibrationEffect at default amplitude.
            // Older versions use the plain millisecond overload with the same 100 ms.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every transmitting case passes its own view id on, and that id is the key into irCodes.
        // Adding a button therefore needs a lookup and listener in bindViews, a code entry, and a
        // case here. Clicks from ids with no case do nothing.
        switch (view.getId()) {
            case R.id.power:
                sendKeyPress(R.id.power);
                break;
            case R.id.voldown:
                sendKeyPress(R.id.voldown);
                break;
            case R.id.volup:
                sendKeyPress(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKeyPress(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKeyPress(R.id.chanel_down);
                break;
            case R.id.btn_av:
                sendKeyPress(R.id.btn_av);
                break;
            case R.id.mute:
                sendKeyPress(R.id.mute);
                break;
            case R.id.index:
                sendKeyPress(R.id.index);
                break;
            case R.id.chanel_list:
                sendKeyPress(R.id.chanel_list);
                break;
            case R.id.btn_one:
                sendKeyPress(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKeyPress(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKeyPress(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKeyPress(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKeyPress(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKeyPress(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKeyPress(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKeyPress(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKeyPress(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendKeyPress(R.id.btn_zero);
                break;
            case R.id.button_up:
                sendKeyPress(R.id.button_up);
                break;
            case R.id.button_left:
                sendKeyPress(R.id.button_left);
                break;
            case R.id.button_right:
                sendKeyPress(R.id.button_right);
                break;
            case R.id.button_down:
                sendKeyPress(R.id.button_down);
                break;
            case R.id.button_ok:
                sendKeyPress(R.id.button_ok);
                break;
            case R.id.menu:
                sendKeyPress(R.id.menu);
                break;
            case R.id.r_buttton:
                sendKeyPress(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKeyPress(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendKeyPress(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKeyPress(R.id.b_buttton);
                break;
            case R.id.numpad_buttton:
                // isShown is true only when the arrow panel and all its ancestors are visible. The
                // first tap hides the arrows and shows the digits, and the next tap reverses it.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The fade animations are read from static fields on MD_Select_tv_Brands.
                        // Any exception from them is ignored, so the visibility change still
                        // completes.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                    }

                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // In this branch both visibilities are set before the animations start,
                    // whereas the other branch shows the digit panel only after its animation
                    // calls.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }
                }

                break;
        }

    }

}
