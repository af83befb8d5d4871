/*
 * Implements an on-screen TV remote that sends infrared signals from the phone's own emitter. On
 * first view creation, initViews binds every button and fills a table that maps each button's view
 * id to a code string. toPulseFrequencies turns each Pronto-style hex code into a comma-separated
 * "frequency,pulse,pulse,..." string once, at setup. A click goes from onClick to pressButton to
 * sendIrCode, which looks up that string, splits it back into numbers and hands them to
 * InfraredEmitter.transmit. The numpad button is the one control that sends nothing: it swaps the
 * arrow-key panel for the digit panel.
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
 * The fragment is its own View.OnClickListener, so every button routes through the single onClick
 * switch below rather than through per-button listeners.
 */
public class IrRemoteFragment extends Fragment implements View.OnClickListener {
    ImageView b_buttton;
    RelativeLayout buttonsLayout;
    LinearLayout top_layout;
    ImageView button_down;
    ImageView g_buttton;
    /**
     * Dialog shown by sendIrCode when the device reports no IR emitter; it is created in
     * initViews, so it exists before any click can reach sendIrCode.
     */
    AdDialog fallbackNotifier;
    ImageView index;
    InfraredEmitter infraredEmitter;
    /**
     * Keyed by layout view id (R.id.*), with values already converted by toPulseFrequencies; the
     * same id that identifies a clicked view is the lookup key, so a button without an entry here
     * has nothing to transmit.
     */
    SparseArray<String> irCodes;
    ImageView button_left;
    ImageView menu;
    ImageView mute;
    ImageView numpad_buttton;
    RelativeLayout numbersLayout;
    ImageView button_ok;
    ImageView power;
    ImageView r_buttton;
    ImageView button_right;
    ImageView chanel_down;
    ImageView chanel_list;
    ImageView chanel_up;
    ImageView button_up;
    /**
     * Set from getActivity() in onCreateView and then used for the system services in pressButton
     * and for the error toasts in sendIrCode.
     */
    Context context;
    ImageView y_buttton;
    /**
     * Cached inflated layout; onCreateView uses its null state to decide whether views, codes and
     * the emitter still need setting up.
     */
    View rootView;
    ImageView voldown;
    ImageView volup;
    ImageView btn_av;
    ImageView btn_eight;
    ImageView btn_five;
    ImageView btn_four;
    ImageView btn_nine;
    ImageView btn_one;
    ImageView btn_seven;
    ImageView btn_six;
    ImageView btn_three;
    ImageView btn_two;
    ImageView btn_zero;


    /**
     * Needs rootView already inflated, because every findViewById runs against it; it is called
     * only from onCreateView, right after inflation, and before infraredEmitter is created.
     */
    private void initViews() {
        this.fallbackNotifier = new AdDialog(getActivity());

        this.power = rootView.findViewById(R.id.power);
        this.voldown = rootView.findViewById(R.id.voldown);
        this.volup = rootView.findViewById(R.id.volup);
        this.chanel_up = rootView.findViewById(R.id.chanel_up);
        this.chanel_down = rootView.findViewById(R.id.chanel_down);
        this.mute = rootView.findViewById(R.id.mute);
        this.btn_av = rootView.findViewById(R.id.btn_av);
        this.chanel_list = rootView.findViewById(R.id.chanel_list);
        this.index = rootView.findViewById(R.id.index);
        this.btn_one = rootView.findViewById(R.id.btn_one);
        this.btn_two = rootView.findViewById(R.id.btn_two);
        this.btn_three = rootView.findViewById(R.id.btn_three);
        this.btn_four = rootView.findViewById(R.id.btn_four);
        this.btn_five = rootView.findViewById(R.id.btn_five);
        this.btn_six = rootView.findViewById(R.id.btn_six);
        this.btn_seven = rootView.findViewById(R.id.btn_seven);
        this.btn_eight = rootView.findViewById(R.id.btn_eight);
        this.btn_nine = rootView.findViewById(R.id.btn_nine);
        this.btn_zero = rootView.findViewById(R.id.btn_zero);


        top_layout = rootView.findViewById(R.id.top_layout);


        buttonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        button_up = rootView.findViewById(R.id.button_up);
        button_left = rootView.findViewById(R.id.button_left);
        button_right = rootView.findViewById(R.id.button_right);
        button_down = rootView.findViewById(R.id.button_down);
        button_ok = rootView.findViewById(R.id.button_ok);
        menu = rootView.findViewById(R.id.menu);
        r_buttton = rootView.findViewById(R.id.r_buttton);
        g_buttton = rootView.findViewById(R.id.g_buttton);
        numpad_buttton = rootView.findViewById(R.id.numpad_buttton);
        y_buttton = rootView.findViewById(R.id.y_buttton);
        b_buttton = rootView.findViewById(R.id.b_buttton);

        // The top bar of the shared layout is hidden for this remote; only the button panels below
        // it stay in use.
        top_layout.setVisibility(View.GONE);

        // A fresh table is built on each call, so codes added here replace rather than merge with
        // any earlier set.
        irCodes = new SparseArray<>();

        // Each hex code is converted once here, so a click only has to split and parse the stored
        // string. If a code fails to convert, its raw hex text is stored instead (see
        // toPulseFrequencies).
        irCodes.put(R.id.voldown, toPulseFrequencies("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061E 0155 0055 0016 061E"));
        irCodes.put(R.id.volup, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061D 0154 0055 0016 061D"));
        irCodes.put(R.id.chanel_up, toPulseFrequencies("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0621"));
        irCodes.put(R.id.chanel_down, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));
        irCodes.put(R.id.mute, toPulseFrequencies("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 061A 0154 0055 0016 061A"));
        irCodes.put(R.id.btn_av, toPulseFrequencies("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));
        irCodes.put(R.id.chanel_list, toPulseFrequencies("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E44"));
        irCodes.put(R.id.btn_one, toPulseFrequencies("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061A 0154 0055 0016 061A"));
        irCodes.put(R.id.btn_two, toPulseFrequencies("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061F 0154 0055 0016 061F"));
        irCodes.put(R.id.btn_three, toPulseFrequencies("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 061F 0155 0055 0016 061F"));
        irCodes.put(R.id.btn_four, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));
        irCodes.put(R.id.btn_five, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
        irCodes.put(R.id.btn_six, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0155 0055 0016 0623"));
        irCodes.put(R.id.btn_seven, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        irCodes.put(R.id.btn_eight, toPulseFrequencies("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0155 0055 0016 0623"));
        irCodes.put(R.id.btn_nine, toPulseFrequencies("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 061B 0155 0055 0015 061B"));
        irCodes.put(R.id.btn_zero, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));
        irCodes.put(R.id.power, toPulseFrequencies("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0016 0622"));
        irCodes.put(R.id.menu, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0621"));
        irCodes.put(R.id.r_buttton, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43"));
        irCodes.put(R.id.button_left, toPulseFrequencies("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061D 0156 0054 0016 061D"));
        irCodes.put(R.id.button_right, toPulseFrequencies("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        irCodes.put(R.id.button_down, toPulseFrequencies("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        irCodes.put(R.id.button_ok, toPulseFrequencies("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));


        // Every control shares the same listener, this fragment; a button missing from this list
        // would never reach onClick.
        power.setOnClickListener(this);
        voldown.setOnClickListener(this);
        volup.setOnClickListener(this);
        chanel_up.setOnClickListener(this);
        chanel_down.setOnClickListener(this);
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
        button_up.setOnClickListener(this);
        button_left.setOnClickListener(this);
        button_right.setOnClickListener(this);
        button_down.setOnClickListener(this);
        button_ok.setOnClickListener(this);
        menu.setOnClickListener(this);
        r_buttton.setOnClickListener(this);
        g_buttton.setOnClickListener(this);
        // numpad_buttton gets a listener but has no entry in irCodes; onClick handles it as a
        // panel toggle instead of sending a code.
        numpad_buttton.setOnClickListener(this);
        y_buttton.setOnClickListener(this);
        b_buttton.setOnClickListener(this);

    }


    ///////////////////////////////////////////////BUTTON SEND CODE

    private void sendIrCode(int id) {

        // Both catch blocks below show the same toast, so any failure during lookup, parsing or
        // transmission ends in one message instead of a crash.
        try {
            // Transmission is tried only when the emitter reports hardware; otherwise the fallback
            // dialog is shown and nothing is sent.
            if (infraredEmitter.hasIrEmitter()) {
                String irCodesKeyy = String.valueOf(irCodes.get(id));
                if (irCodesKeyy == null) {

                } else {
                    // Stored strings end with a comma, but String.split drops trailing empty
                    // strings, so "41451,416,832," yields three parts, not four.
                    String[] irCodesKey = irCodesKeyy.split(",");
                    // Part 0 is the carrier frequency, so the pulse array holds every part but the
                    // first; for "41451,416,832," that is {416, 832}.
                    int[] code = new int[irCodesKey.length - 1];
                    for (int i = 0; i < code.length; i++) {
                        // Integer.parseInt throws NumberFormatException on any part that is not a
                        // decimal number, for example raw hex text left behind by a failed
                        // conversion; the general catch below turns that into the toast.
                        code[i] = Integer.parseInt(irCodesKey[i + 1]);
                    }
                    // Sends the frequency and the pulse array as two separate arguments, in the
                    // same order toPulseFrequencies wrote them.
                    infraredEmitter.transmit(Integer.parseInt(irCodesKey[0]), code);
                }
            } else {
                Log.e("LOG", "not supported options");
                fallbackNotifier.show();
            }
        }catch (NullPointerException e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception ee){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Reassigned on every view creation, even when rootView is reused, so context follows the
        // current activity.
        context = getActivity();

        // The layout is inflated, wired and given an emitter only once per fragment instance;
        // later calls return the same view with its listeners and code table intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // initViews must run after inflation because it looks up views in rootView; it does
            // not touch infraredEmitter, so creating the emitter afterwards is safe.
            initViews();



            ConsumerIrManager manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created here and nowhere else; sendIrCode depends on this field and its
            // hasIrEmitter() result.
            infraredEmitter = InfraredEmitter.create(context);


            StringBuilder info = new StringBuilder();
            try {
                info.append("ConsumerIrManager.hasIrEmitter()=");
                info.append(infraredEmitter.hasIrEmitter());

                if (infraredEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange r : infraredEmitter.getCarrierFrequencies()) {
                        info.append(r.getMinFrequency());
                        info.append("/");
                        info.append(r.getMaxFrequency());
                        info.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }


        return rootView;
    }


    // Converts a Pronto hex code into "frequency,pulse,pulse,...," form; returns the input unchanged if it can't be parsed.
    protected String toPulseFrequencies(String hex) {
        // Starts as the input, so any exception below leaves the caller with the unchanged hex
        // text rather than a half-built string.
        String result = hex;
        try {
            // Arrays.asList returns a fixed-size list whose remove throws
            // UnsupportedOperationException, so it is copied into an ArrayList before the leading
            // words are removed.
            List<String> list = new ArrayList(Arrays.asList(hex.split(" ")));
            // The first word is dropped without being read.
            list.remove(0);
            // After that removal the frequency word sits at index 0 and is parsed as hex; remove
            // returns it and shifts the remaining words left.
            int frequencyDivisor = Integer.parseInt(list.remove(0), 16);
            // Carrier frequency is 1000000 / (divisor × 0.241246), truncated to int. For example,
            // a divisor word of 0064 is 100, 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈
            // 41451.46, which gives 41451. A divisor of 0 makes the double division infinite, and
            // the int cast turns that into Integer.MAX_VALUE.
            int frequency = (int) (1000000 / (((double) frequencyDivisor) * 0.241246d));
            // The next two words, the sequence counts, are discarded unread, so every remaining
            // word is kept whatever those counts say.
            list.remove(0);
            list.remove(0);
            for (int i = 0; i < list.size(); i++) {
                // Each remaining hex word is multiplied by 26 and written back as decimal text;
                // for example, 0010 is 16, which becomes 416, and 0020 is 32, which becomes 832.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            }
            // The frequency goes in front so that sendIrCode can take it from position 0 and treat
            // everything after it as pulses.
            list.add(0, Integer.toString(frequency));
            result = "";
            for (String temp : list) {
                // Every value, including the last, is followed by a comma, so input "0000 0064
                // 0001 0000 0010 0020" yields "41451,416,832,".
                result = result + temp + ",";
            }
        } catch (Exception e) {
        }
        // Returns either the fully converted string or, after any exception, the original hex
        // untouched.
        return result;
    }

    /**
     * Public entry point that sends the code stored for a view id and gives 100 ms of haptic
     * feedback.
     */
    public void pressButton(int id) {
        // ConsumerIrManager exists only from API 19 (KitKat), so on older releases a press neither
        // transmits nor vibrates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(id);
            } catch (Exception e) {
            }
            // The vibration comes after sendIrCode returns, whatever its outcome, so it fires even
            // when the fallback dialog or the error toast was shown instead of a transmission.
            Vibrator vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the one-shot effect is used; -1 is
                // VibrationEffect.DEFAULT_AMPLITUDE, so the device picks the strength.
                vibe.vibrate(VibrationEffect.createOneShot(100, -1));
            } else {
                // The vibrate(long) overload, deprecated from API 26, serves only older releases.
                vibe.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // For every key except numpad_buttton, the clicked view's id is passed straight through as
        // the irCodes lookup key, so adding a key means adding a view id, an irCodes entry, a
        // listener and a case here.
        switch (view.getId()) {
            case R.id.button_down:
                pressButton(R.id.button_down);
                break;
            case R.id.button_left:
                pressButton(R.id.button_left);
                break;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                break;
            case R.id.button_right:
                pressButton(R.id.button_right);
                break;
            case R.id.button_up:
                pressButton(R.id.button_up);
                break;
            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                break;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                break;
            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                break;

            case R.id.btn_av:
                pressButton(R.id.btn_av);
                break;
            case R.id.btn_eight:
                pressButton(R.id.btn_eight);
                break;
            case R.id.btn_five:
                pressButton(R.id.btn_five);
                break;
            case R.id.btn_four:
                pressButton(R.id.btn_four);
                break;
            case R.id.btn_nine:
                pressButton(R.id.btn_nine);
                break;
            case R.id.btn_one:
                pressButton(R.id.btn_one);
                break;
            case R.id.btn_seven:
                pressButton(R.id.btn_seven);
                break;
            case R.id.btn_six:
                pressButton(R.id.btn_six);
                break;
            case R.id.btn_three:
                pressButton(R.id.btn_three);
                break;
            case R.id.btn_two:
                pressButton(R.id.btn_two);
                break;
            case R.id.btn_zero:
                pressButton(R.id.btn_zero);
                break;
            case R.id.index:
                pressButton(R.id.index);
                break;
            case R.id.power:
                pressButton(R.id.power);
                break;
            case R.id.mute:
                pressButton(R.id.mute);
                break;
            case R.id.voldown:
                pressButton(R.id.voldown);
                break;
            case R.id.volup:
                pressButton(R.id.volup);
                break;

            // Toggles between the arrow-key panel and the digit panel; this case sends no IR code
            // and does not vibrate.
            case R.id.numpad_buttton:
                // isShown() is true only if the view and all its ancestors are visible, so a
                // hidden parent also sends control to the else branch, which shows the arrows.
                if (buttonsLayout.isShown()) {
                    buttonsLayout.setVisibility(View.GONE);
                    try {
                        // The animations are static fields of another class; any exception while
                        // starting them is swallowed, so the panel swap still happens without
                        // animation.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception eee) {
                    }
                    // Set after the try block, so the digit panel becomes visible even when the
                    // animation calls throw.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Visibility is switched before the animations start here, the reverse of the
                    // branch above, so a failed animation still leaves the arrow panel shown and
                    // the digits hidden.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception eee) {
                    }

                }

                break;
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;
            case R.id.menu:
                pressButton(R.id.menu);
                break;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;

        }
    }
}
