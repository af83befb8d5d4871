/*
 * Shows a TV remote-control screen and turns each button tap into an infrared transmission
 * followed by a short vibration. On first view creation, bindViews looks up every button and fills
 * irCodes with one comma-separated pattern per button id, each made by buildIrPattern from a hex
 * code. It then registers this fragment as the click listener, and the emitter is created right
 * after. A tap flows from onClick to pressButton to sendIrCode, which looks the pattern up by view
 * id, splits it into a frequency and a duration array and hands both to the emitter. The numpad
 * button sends nothing and only swaps the navigation pad for the number pad and back.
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
 * Acts as its own click listener so that all buttons share the single onClick dispatcher below.
 */
public class HaierRemoteFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity() on every onCreateView call and used for system services and toasts,
     * so it stays null until the first view creation.
     */
    Context context;
    /**
     * Cached after the first inflation; later onCreateView calls return this same view, so
     * bindViews and the IR table are built only once per fragment instance.
     */
    View rootView;
    //buttons for pointer
    ImageView upButton, leftButton, rightButton, downButton, okButton;
    // Haier buttons ID
    ImageView power, voldown, volup, channel_up, channel_down, mute, btn_av, chanel_list, index, btn_one, btn_two, btn_three, btn_four, btn_five, btn_six, btn_seven, btn_eight, btn_nine, btn_zero, menu, r_buttton, g_buttton, numpad_buttton, y_buttton, b_buttton;
    /**
     * Two panels toggled by the numpad button; each toggle makes one of them visible and hides the
     * other.
     */
    RelativeLayout buttonsLayoutUpDown, numbersLayout;
    LinearLayout top_layout;
    /////////////////        HAIER   ////////////////////////
    SparseArray irCodes;
    /**
     * Created in onCreateView after bindViews; sendIrCode and the emitter checks in onCreateView
     * both rely on it being set.
     */
    InfraredEmitter irTransmitter;
    /**
     * Dialog shown by sendIrCode whenever the device reports no infrared emitter.
     */
    AdDialog noIrHandler;

    /**
     * Must run after rootView is inflated, since every lookup goes through it; an id missing from
     * the layout leaves a null field, and the matching setOnClickListener call below then throws.
     */
    private void bindViews() {
        // Built here rather than in a field initialiser because getActivity() only returns the
        // host once the fragment is attached.
        noIrHandler = new AdDialog(getActivity());
        power = rootView.findViewById(R.id.power);
        voldown = rootView.findViewById(R.id.voldown);
        volup = rootView.findViewById(R.id.volup);
        channel_up = rootView.findViewById(R.id.chanel_up);
        channel_down = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        btn_av = rootView.findViewById(R.id.btn_av);
        chanel_list = rootView.findViewById(R.id.chanel_list);
        index = rootView.findViewById(R.id.index);
        btn_one = rootView.findViewById(R.id.btn_one);
        btn_two = rootView.findViewById(R.id.btn_two);
        btn_three = rootView.findViewById(R.id.btn_three);
        btn_four = rootView.findViewById(R.id.btn_four);
        btn_five = rootView.findViewById(R.id.btn_five);
        btn_six = rootView.findViewById(R.id.btn_six);
        btn_seven = rootView.findViewById(R.id.btn_seven);
        btn_eight = rootView.findViewById(R.id.btn_eight);
        btn_nine = rootView.findViewById(R.id.btn_nine);
        btn_zero = rootView.findViewById(R.id.btn_zero);

        top_layout = rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        upButton = rootView.findViewById(R.id.button_up);
        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);

        menu = rootView.findViewById(R.id.menu);
        r_buttton = rootView.findViewById(R.id.r_buttton);
        g_buttton = rootView.findViewById(R.id.g_buttton);
        numpad_buttton = rootView.findViewById(R.id.numpad_buttton);
        y_buttton = rootView.findViewById(R.id.y_buttton);
        b_buttton = rootView.findViewById(R.id.b_buttton);

        // The top strip of the shared layout is hidden for this remote.
        top_layout.setVisibility(View.GONE);

        // Each code is converted once here, so a tap only has to split an already-decimal string
        // instead of parsing hex again.
        irCodes = new SparseArray();
        // The key must equal the id of the view that onClick receives, because sendIrCode looks
        // the pattern up by that id; a button without an entry never transmits.
        irCodes.put(R.id.voldown, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5E"));
        irCodes.put(R.id.volup, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5E"));
        // Longer codes are converted the same way: every word after the first four becomes one
        // duration, so the repeated tail only lengthens the array that is sent.
        irCodes.put(R.id.chanel_up, this.buildIrPattern("0000 006D 002F 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0003 0001 0055 0015 0E60 0155 0055 0015 0E60"));
        irCodes.put(R.id.chanel_down, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));
        irCodes.put(R.id.mute, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_av, this.buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0640 0155 0055 0015 0E41"));
        // Its second word differs from most entries, so this button's pattern starts with its own
        // computed frequency rather than the shared one.
        irCodes.put(R.id.chanel_list, this.buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, this.buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 064B 0156 0055 0016 0E41"));
        irCodes.put(R.id.btn_one, this.buildIrPattern("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0003 0001 0011 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_two, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0014 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_three, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_four, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_five, this.buildIrPattern("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_six, this.buildIrPattern("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F"));
        irCodes.put(R.id.btn_seven, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_eight, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_nine, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.btn_zero, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irCodes.put(R.id.power, this.buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.menu, this.buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0156 0055 0015 0E45"));
        irCodes.put(R.id.r_buttton, this.buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 0E4C"));
        irCodes.put(R.id.g_buttton, this.buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));
        irCodes.put(R.id.y_buttton, this.buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 0E4C"));
        irCodes.put(R.id.b_buttton, this.buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button_up, this.buildIrPattern("0000 006D 002E 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57 0155 0055 0015 0E57 0155 0055 0015 0E57 0155 0055 0015 0E57 0155 0055 0015 0E57 0155 0055 0015 0E57 0155 0055 0015 0E57"));
        irCodes.put(R.id.button_left, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0660 0155 0055 0015 0E57"));
        irCodes.put(R.id.button_right, this.buildIrPattern("0000 006D 0024 0014 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0660 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56 0155 0055 0015 0E56"));
        irCodes.put(R.id.button_down, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));
        irCodes.put(R.id.button_ok, this.buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));

        // Every button reports to this fragment, and onClick routes each tap by view id.
        power.setOnClickListener(this);
        voldown.setOnClickListener(this);
        volup.setOnClickListener(this);
        channel_up.setOnClickListener(this);
        channel_down.setOnClickListener(this);
        mute.setOnClickListener(this);
        btn_av.setOnClickListener(this);
        chanel_list.setOnClickListener(this);
        index.setOnClickListener(this);
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        btn_five.setOnClickListener(this);
        btn_six.setOnClickListener(this);
        btn_seven.setOnClickListener(this);
        btn_eight.setOnClickListener(this);
        btn_nine.setOnClickListener(this);
        btn_zero.setOnClickListener(this);
        upButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        menu.setOnClickListener(this);
        r_buttton.setOnClickListener(this);
        g_buttton.setOnClickListener(this);
        // numpad_buttton gets a listener but has no irCodes entry; onClick treats it as a layout
        // toggle instead.
        numpad_buttton.setOnClickListener(this);
        y_buttton.setOnClickListener(this);
        b_buttton.setOnClickListener(this);
    }

    /**
     * Turns the stored "frequency,d1,d2,...," string back into numbers: field 0 becomes the
     * carrier frequency and the rest become the int array passed to transmit. Failures become a
     * toast rather than an exception, so pressButton always goes on to vibrate.
     */
    private void sendIrCode(int id) {
        try {
            // Checked on every tap, so a device without an emitter logs an error and shows the
            // dialog each time instead of attempting a transmit.
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf is needed because the raw SparseArray hands back Object.
                String code = String.valueOf(irCodes.get(id));
                if (code != null) {
                    // buildIrPattern ends every field with a comma, and String.split drops
                    // trailing empty strings, so "38028,546,1664," yields three fields, not four.
                    String[] increase = code.split(",");
                    // One slot fewer than the fields because field 0 is the frequency; for the
                    // three fields above this gives the two-element array [546, 1664].
                    int[] increaseInt = new int[increase.length - 1];
                    for (int i = 0; i < increaseInt.length; i++) {
                        // The index is offset by one to skip the frequency field.
                        increaseInt[i] = Integer.parseInt(increase[i + 1]);
                    }
                    // If buildIrPattern had returned its raw input, there are no commas, the
                    // duration array is empty, and parsing the whole space-separated text here
                    // throws NumberFormatException, which ends in the generic toast.
                    irTransmitter.transmit(Integer.parseInt(increase[0]), increaseInt);
                }
            } else {
                Log.e("LOG", "not supported options");
                noIrHandler.show();
            }
        } catch (NullPointerException ex) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshed on each call, even when the cached view is reused, so toasts and service
        // lookups use the current activity.
        context = getActivity();
        // Only the first call inflates, binds and creates the emitter; later calls skip straight
        // to returning the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            this.bindViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after bindViews; sendIrCode and the status queries below both depend on it.
            irTransmitter = InfraredEmitter.create(context);
            // Collects the emitter status and the supported carrier ranges as text; each query
            // sits in its own try, so a failing query cannot stop the view from being returned.
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
            } catch (Exception e) {
            }

            try {
                if (irTransmitter.hasIrEmitter()) {
                    // Only queried when an emitter is present; each range appends its minimum and
                    // maximum frequency to sb as "min/max : ".
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange r : freqs) {
                        sb.append(r.getMinFrequency()).append("/").append(r.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }

        }
        // The same cached view is returned whether or not this call inflated it.
        return rootView;
    }

    // Converts a Pronto hex code into a comma-separated "frequency,duration,..." string;
    // on a parse failure the raw code is returned unchanged
    protected String buildIrPattern(String raw) {
        String newPattern = raw;
        double IR_RESOLUTION = 0.241246;

        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the remove calls below would throw UnsupportedOperationException.
            List<String> pattern = new ArrayList<>(Arrays.asList(raw.split(" ")));
            // The first word is dropped unread; words are then consumed in a fixed order, so the
            // input needs at least four words before the durations start.
            pattern.remove(0);
            // The second word, read as hex, sets the carrier frequency.
            int frequencyDigital = Integer.parseInt(pattern.remove(0), 16);
            // Worked example: "006D" is 109, 109 × 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈
            // 38028.9, which the int cast truncates to 38028. A "0000" word divides by zero in
            // double arithmetic, giving Infinity, which the cast turns into Integer.MAX_VALUE
            // instead of throwing.
            int frequency = (int) (1000000 / (frequencyDigital * IR_RESOLUTION));
            // The third and fourth words are dropped as well; their values are never compared with
            // how many words follow, so every remaining word becomes a duration.
            pattern.remove(0);
            pattern.remove(0);

            // Rewrites the list in place, multiplying each remaining hex word by 26 and storing it
            // as decimal text: "0015" is 21, giving "546", and "0040" is 64, giving "1664". A
            // single non-hex word throws and abandons the whole conversion.
            for (int x = 0; x < pattern.size(); x++) {
                pattern.set(x, Integer.toString(Integer.parseInt(pattern.get(x), 16) * 26));

            }

            // The frequency goes in front so that sendIrCode can read field 0 as the carrier and
            // the remaining fields as durations.
            pattern.add(0, Integer.toString(frequency));

            // Only reached once every word has parsed, so a half-converted pattern is never
            // returned; each field gets a trailing comma, as in "38028,546,1664,".
            newPattern = "";
            for (String s : pattern) {
                newPattern = newPattern + s + ",";
            }
        } catch (Exception ignored) {

        }

        // Callers store whichever form comes back without checking it; an unconverted string only
        // fails later, inside sendIrCode.
        return newPattern;
    }

    /**
     * Entry point for a key press by view id; it does nothing at all below KitKat, the API level
     * that introduced ConsumerIrManager. The vibration follows the send regardless of outcome,
     * because sendIrCode catches its own errors.
     */
    public void pressButton(int keyID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(keyID);
            } catch (Exception ex) {
            }
            // Looked up from the current context on each press; a 100 ms pulse confirms the tap.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from Android O, so older releases fall back to the plain
            // duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each IR case passes its own view id to pressButton, so the layout id and the irCodes key
        // must match; ids outside the switch are ignored.
        switch (v.getId()) {
            case R.id.power: {
                pressButton(R.id.power);
            }
            break;
            case R.id.voldown: {
                pressButton(R.id.voldown);
            }
            break;
            case R.id.volup: {
                pressButton(R.id.volup);
            }
            break;
            case R.id.chanel_up: {
                pressButton(R.id.chanel_up);
            }
            break;
            case R.id.chanel_down: {
                pressButton(R.id.chanel_down);
            }
            break;
            case R.id.mute: {
                pressButton(R.id.mute);
            }
            break;
            case R.id.btn_av: {
                pressButton(R.id.btn_av);
            }
            break;
            case R.id.chanel_list: {
                pressButton(R.id.chanel_list);
            }
            break;
            case R.id.index: {
                pressButton(R.id.index);
            }
            break;
            case R.id.btn_one: {
                pressButton(R.id.btn_one);
            }
            break;
            case R.id.btn_two: {
                pressButton(R.id.btn_two);
            }
            break;
            case R.id.btn_three: {
                pressButton(R.id.btn_three);
            }
            break;
            case R.id.btn_four: {
                pressButton(R.id.btn_four);
            }
            break;
            case R.id.btn_five: {
                pressButton(R.id.btn_five);
            }
            break;
            case R.id.btn_six: {
                pressButton(R.id.btn_six);
            }
            break;
            case R.id.btn_seven: {
                pressButton(R.id.btn_seven);
            }
            break;
            case R.id.btn_eight: {
                pressButton(R.id.btn_eight);
            }
            break;
            case R.id.btn_nine: {
                pressButton(R.id.btn_nine);
            }
            break;
            case R.id.btn_zero: {
                pressButton(R.id.btn_zero);
            }
            break;
            case R.id.button_up: {
                pressButton(R.id.button_up);
            }
            break;
            case R.id.button_left: {
                pressButton(R.id.button_left);
            }
            break;
            case R.id.button_right: {
                pressButton(R.id.button_right);
            }
            break;
            case R.id.button_down: {
                pressButton(R.id.button_down);
            }
            break;
            case R.id.button_ok: {
                pressButton(R.id.button_ok);
            }
            break;
            case R.id.menu: {
                pressButton(R.id.menu);
            }
            break;
            case R.id.r_buttton: {
                pressButton(R.id.r_buttton);
            }
            break;
            case R.id.g_buttton: {
                pressButton(R.id.g_buttton);
            }
            break;
            case R.id.y_buttton: {
                pressButton(R.id.y_buttton);
            }
            break;
            case R.id.b_buttton: {
                pressButton(R.id.b_buttton);
            }
            break;
            // Swaps the two panels without sending anything.
            case R.id.numpad_buttton: {
                // isShown also requires every ancestor to be visible, so a hidden parent sends
                // this tap to the else branch, which shows the navigation pad.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The animations are static fields of MD_Select_tv_Brands; any exception
                        // from using them is swallowed, so the visibility swap still completes.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only attaches the animation for the next draw, unlike
                        // startAnimation, so the number pad fades in as it becomes visible on the
                        // following line.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse direction: the navigation pad returns and the number pad is hidden,
                    // with the fade animations swapped.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }

            }
            break;
        }
    }

}
