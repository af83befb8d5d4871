/*
 * Shows a TV remote layout and sends a fixed infrared code for each button that is pressed. When
 * the view is first built, bindViews turns every space-separated hex code into a
 * "frequency,duration,duration,..." string with buildPattern and stores it in ir, keyed by the
 * button's view id. Each click goes through onClick to pressKey, then sendKey, which splits the
 * stored string back into numbers and hands them to the emitter, followed by a short vibration.
 * The numpad button sends nothing and instead switches between the arrow panel and the number
 * panel. ir, emi and not_support are filled in onCreateView and are read by every later click.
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
 * Serves as the click listener for every button it binds, so one onClick dispatches on the view
 * id. That id is also the key used to look up the button's pattern in ir.
 */
public class OrionPage4Fragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the inflated root. It is kept across onCreateView calls so the layout, the bindings
     * and the IR table are built only once per fragment instance.
     */
    View vv;

    /**
     * updown holds the arrow keys and num holds the digit keys. The numpad button keeps exactly
     * one of the two visible.
     */
    RelativeLayout num, updown;
    LinearLayout layout;

    /**
     * Set from getActivity() on every onCreateView call. pressKey uses it for the vibrator service
     * and sendKey uses it for toasts.
     */
    Context context;

    /**
     * Dialog that sendKey shows when the emitter reports that the device has no IR hardware.
     */
    AdDialog not_support;

    /**
     * The emitter is only assigned in onCreateView after bindViews has run. Clicks cannot arrive
     * before the view is returned, so sendKey always finds it set on the normal path.
     */
    InfraredEmitter emi;

    ImageView on_off, vol_down, vol_up, ch_up, ch_down, mute, av, list, index, one, two, three, four, five, six,
            seven, eight, nine, zero, button_up, button_left, button_right, button_down, button_ok, menu,
            r_button, g_button, numpad_button, y_button, b_button;

    /**
     * A raw SparseArray from view id to the comma-separated pattern made by buildPattern. Because
     * it is raw, get returns Object and sendKey converts the value back with String.valueOf.
     */
    SparseArray ir;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Inflation, view binding and pattern building happen only while vv is still null. A later
        // call to onCreateView on the same instance returns the cached view unchanged.
        if (vv == null) {
            vv = inflater.inflate(com.aldenex.smart.tv.remote.control.app.R.layout.activity_haier_1, container, false);
            // bindViews must run after vv is inflated, because each of its findViewById calls
            // searches vv.
            bindViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Creates the emitter that sendKey later queries with hasIrEmitter and uses for
            // transmit.
            emi = InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();
            // Any exception thrown while querying the emitter here is swallowed, so view creation
            // still returns vv.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(emi.hasIrEmitter());
                if (emi.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] rangeArray = emi.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange tempRange : rangeArray) {
                        sb.append(tempRange.getMinFrequency()).append("/").
                                append(tempRange.getMaxFrequency()).append(" : ");
                    }
                }

            } catch (Exception e) {
            }
        }
        // Returns the same view object on every call, whether it was just inflated or cached
        // earlier.
        return vv;
    }

    /**
     * Binds every button, builds the id-to-pattern table and registers this fragment as the
     * listener. It runs once, from the first onCreateView. It has to run before any click, because
     * sendKey reads ir and the dialog created here.
     */
    private void bindViews() {
        // Created up front so that sendKey can show it without building a dialog on each press.
        not_support = new AdDialog(getActivity());
        on_off = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.power);

        vol_down = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.voldown);
        vol_up = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.volup);
        ch_up = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.chanel_up);
        ch_down = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.chanel_down);
        mute = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.mute);
        av = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.btn_av);
        list = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.chanel_list);
        index = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.index);
        one = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.btn_one);
        two = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.btn_two);
        three = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.btn_three);
        four = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.btn_four);
        five = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.btn_five);
        six = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.btn_six);
        seven = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.btn_seven);
        eight = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.btn_eight);
        nine = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.btn_nine);
        zero = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.btn_zero);
        layout = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.top_layout);
        updown = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.buttons_layout_up_down);
        num = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.numbers_layout);
        button_up = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.button_up);
        button_left = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.button_left);
        button_right = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.button_right);
        button_down = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.button_down);
        button_ok = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.button_ok);
        menu = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.menu);
        r_button = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.r_buttton);
        g_button = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.g_buttton);
        numpad_button = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.numpad_buttton);
        y_button = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.y_buttton);
        b_button = vv.findViewById(com.aldenex.smart.tv.remote.control.app.R.id.b_buttton);

        // The top layout is hidden as soon as the view is bound, so that part of the shared layout
        // never appears on this page.
        layout.setVisibility(View.GONE);

        // Each put below pairs a layout id with buildPattern applied to a literal code. The same
        // ids appear as cases in onClick, so every key that is sent needs an entry here.
        ir = new SparseArray();
        //VOLUME DOWN
        String command_12 = "0000 006D 0000 0022 0151 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0016 0015 003F 0015 0015 0015 003F 0015 0015 0015 0040 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05B8";
        // Worked trace: the header token 006D is 109, which buildPattern turns into the frequency
        // (int)(1000000 / (109 × 0.241246)) = 38028. The first two durations become 0151 = 337 ×
        // 26 = 8762 and 00A9 = 169 × 26 = 4394, so the stored string begins
        // "38028,8762,4394,546,546,".
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.voldown, buildPattern(command_12));

        //VOLUME UP
        String command_11 = "0000 006D 0000 0022 0153 00AA 0015 0016 0015 0016 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0015 0016 0015 0040 0015 0015 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0015 0040 0015 05BE";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.volup, buildPattern(command_11));

        //CHANEL UP
        String command_10 = "0000 006D 0000 0022 0153 00AA 0015 0015 0015 0016 0015 0015 0015 0016 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 05BD";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.chanel_up, buildPattern(command_10));

        //CHANEL DOWN
        String command_9 = "0000 006D 0000 0022 0152 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 003F 0015 003F 0015 0015 0015 0016 0015 0015 0015 003F 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 003F 0015 003F 0015 003F 0015 0040 0015 003F 0015 003F 0015 0015 0015 05B9";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.chanel_down, buildPattern(command_9));

        //MUTE
        String command_8 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.mute, buildPattern(command_8));

        //AV
        String command_7 = "0000 006D 0000 0022 0153 00AA 0015 0015 0015 0016 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0016 0015 003F 0015 0040 0015 0015 0015 0015 0016 003F 0015 0015 0015 0016 0015 003F 0015 0015 0016 0015 0015 0015 0015 0040 0015 0015 0015 003F 0016 003F 0015 0015 0015 0040 0015 003F 0016 003F 0015 05BE";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.btn_av, buildPattern(command_7));

        //CHANEL LIST
        String command_6 = "0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712";
        // Differs from the others in its header token 006C (108), which gives the frequency
        // 1000000 / 26.054568 = 38380 after truncation. Its first pair 00AB 00AB becomes
        // 4446,4446.
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.chanel_list, buildPattern(command_6));

        //INDEX
        String command_5 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.index, buildPattern(command_5));

        //ONE
        String command_4 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5";
        // The digit codes share their opening tokens and differ only in later tokens. A wrong
        // token here changes the pattern that is sent but raises no error, because buildPattern
        // only checks that each token parses as hex.
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.btn_one, buildPattern(command_4));

        //TWO
        String command_3 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.btn_two, buildPattern(command_3));

        //THREE
        String command_2 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.btn_three, buildPattern(command_2));

        //FOUR
        String command_1 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.btn_four, buildPattern(command_1));

        //FIVE
        String command = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.btn_five, buildPattern(command));

        //SIX
        String command_29 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.btn_six, buildPattern(command_29));

        //SEVEN
        String command_28 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.btn_seven, buildPattern(command_28));

        //EIGHT
        String command_27 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.btn_eight, buildPattern(command_27));

        //NINE
        String command_26 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.btn_nine, buildPattern(command_26));

        //ZERO
        String command_25 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.btn_zero, buildPattern(command_25));

        //ON OFF
        String command_24 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05C4";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.power, buildPattern(command_24));

        //MENU
        String command_23 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.menu, buildPattern(command_23));

        //R BUTTON
        String command_22 = "0000 006D 0000 0022 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.r_buttton, buildPattern(command_22));

        //G BUTTON
        String command_21 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.g_buttton, buildPattern(command_21));

        //Y BUTTON
        String command_20 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.y_buttton, buildPattern(command_20));

        //B BUTTON
        String command_19 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.b_buttton, buildPattern(command_19));

        //BUTTON UP
        String command_18 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.button_up, buildPattern(command_18));

        //BUTTON LEFT
        String command_17 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.button_left, buildPattern(command_17));

        //BUTTON RIGHT
        String command_16 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.button_right, buildPattern(command_16));

        //BUTTON DOWN
        String command_15 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.button_down, buildPattern(command_15));

        //BUTTON OK
        String command_14 = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5";
        ir.put(com.aldenex.smart.tv.remote.control.app.R.id.button_ok, buildPattern(command_14));

        // All bound buttons, numpad_button included, route to onClick. numpad_button has no entry
        // in ir because onClick handles it without calling pressKey.
        on_off.setOnClickListener(this);

        vol_down.setOnClickListener(this);
        vol_up.setOnClickListener(this);
        ch_up.setOnClickListener(this);
        ch_down.setOnClickListener(this);
        mute.setOnClickListener(this);
        av.setOnClickListener(this);
        list.setOnClickListener(this);
        index.setOnClickListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        zero.setOnClickListener(this);
        button_up.setOnClickListener(this);
        button_left.setOnClickListener(this);
        button_right.setOnClickListener(this);
        button_down.setOnClickListener(this);
        button_ok.setOnClickListener(this);
        menu.setOnClickListener(this);
        r_button.setOnClickListener(this);
        g_button.setOnClickListener(this);
        numpad_button.setOnClickListener(this);
        y_button.setOnClickListener(this);
        b_button.setOnClickListener(this);

    }

    /**
     * Looks up the stored pattern for a view id and transmits it, or shows the not-supported
     * dialog when the device lacks an emitter. Every failure inside is caught and shown as a
     * toast, so a bad entry never crashes the click handler.
     */
    private void sendKey(int k) {
        String values[];

        try {
            // The emitter is asked again on every press rather than once, so the dialog appears on
            // each press for as long as the device reports no IR hardware.
            if (emi.hasIrEmitter()) {
                String tempcoma = String.valueOf(ir.get(k));
                if (tempcoma == null) return;
                // The pattern ends with a comma, but String.split drops trailing empty strings.
                // "38028,8762,4394," therefore splits into three values, not four.
                values = tempcoma.split(",");
                // The first value is the carrier frequency, so the duration buffer is one shorter
                // than the split result. For example, three values give a buffer of two durations.
                int[] buffer = new int[values.length - 1];
                for (int i = 0; i < buffer.length; i++) {
                    // Copies values[1..] into buffer[0..]. A token that is not a decimal integer,
                    // such as a raw hex string that buildPattern returned unchanged, throws
                    // NumberFormatException, which lands in the generic catch.
                    buffer[i] = Integer.parseInt(values[i + 1]);
                }
                // Parsed after the buffer is filled, so a bad frequency is only found once all the
                // durations have parsed.
                int carrierFequency = Integer.parseInt(values[0]);
                // Hands the frequency and the durations to the emitter in the order buildPattern
                // produced them.
                emi.transmit(carrierFequency, buffer);
            } else {
                Log.e("LOG", "not supported options");
                // Logs the condition and shows the dialog prepared in bindViews. Nothing is
                // transmitted.
                not_support.show();
            }
        } catch (NullPointerException e) {
            // A NullPointerException, for example from an unset emitter or a null context during
            // transmit, gets the same generic message as any other failure.
            Toast.makeText(context, getString(R.string.opps_something_went_wrong),
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Catches parse errors and any exception thrown by transmit, showing the same generic
            // message with a long toast.
            Toast.makeText(context, getString(R.string.opps_something_went_wrong),
                    Toast.LENGTH_LONG).show();
        }
    }

    // Converts a hex IR code into "frequency,duration,duration,..."; if parsing fails early the input is returned unchanged.
    protected String buildPattern(String pattern) {
        // s starts as the raw input and is replaced only after every token has parsed. Any
        // exception before that point leaves the original space-separated string, which contains
        // no commas, so sendKey fails to parse it and shows its toast.
        String s = pattern;
        try {
            // Copied into an ArrayList because the fixed-size list from Arrays.asList cannot have
            // elements removed or inserted. An input with fewer than four tokens makes one of the
            // removes below throw IndexOutOfBoundsException, which the catch swallows.
            List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

            // The first token is discarded without being read.
            list.remove(0);

            // The second token is read as hexadecimal, so "006D" gives 109 and "006C" gives 108.
            int freq = Integer.parseInt(list.remove(0), 16);
            // 109 × 0.241246 = 26.295814, and 1000000 / 26.295814 truncates to 38028. A token of
            // 0000 divides by 0.0, which in double gives Infinity, and the cast then yields
            // Integer.MAX_VALUE instead of throwing.
            freq = (int) (1000000 / (freq * 0.241246));

            // The third and fourth tokens are dropped unread as well, so the order or value of the
            // durations that follow is never checked against them.
            list.remove(0);
            list.remove(0);
            for (int i = 0; i < list.size(); i++) {
                // Every remaining token is a hex value scaled by a fixed 26 that does not depend
                // on the frequency. For example, "0015" = 21 gives 546, "0014" = 20 gives 520, and
                // "05C5" = 1477 gives 38402.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            }
            // The frequency is inserted at index 0 because sendKey treats the first
            // comma-separated value as the carrier and all later values as durations.
            list.add(0, Integer.toString(freq));
            s = "";
            for (String hex : list) {
                // Each element gets a trailing comma, so the result always ends in ",". sendKey
                // relies on split discarding that final empty piece.
                s += hex + ",";
            }
        } catch (Exception e) {

        }
        return s;
    }

    /**
     * Sends the key and then vibrates for 100 ms. Below KitKat the whole body is skipped, so a
     * press does nothing at all.
     */
    public void pressKey(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendKey already catches its own exceptions, so this outer catch only guards
                // against anything escaping it. The vibration below runs whether the send
                // succeeded, failed or showed the dialog.
                sendKey(id);
            } catch (Exception e) {

            }
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from Android O. Older versions use the vibrate(long)
            // overload with the same 100 ms length.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.numpad_buttton: {
                // isShown is true only when updown and all its ancestors are visible, so this
                // branch switches from the arrow panel to the number panel. The else branch
                // switches back.
                if(updown.isShown()) {
                    updown.setVisibility(View.GONE);
                    try {
                        // The animations come from static fields on MD_Select_tv_Brands. Any
                        // exception while starting them is swallowed, so the panel switch still
                        // completes, just without the fade.
                        updown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        num.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){

                    }
                    // Set outside the try so the number panel becomes visible even when the
                    // animation calls throw.
                    num.setVisibility(View.VISIBLE);
                }else{
                    // Visibility is changed before the animations start. If an animation call
                    // fails, the panels have still been swapped.
                    updown.setVisibility(View.VISIBLE);
                    num.setVisibility(View.GONE);
                    try {
                        updown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        num.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){

                    }
                }
                // No key is sent and there is no vibration for the numpad toggle, because this
                // case never calls pressKey.
                break;
            }
            case R.id.y_buttton: {
                pressKey(R.id.y_buttton);
                break;
            }
            // Like the other colour buttons, this one transmits only because bindViews stored a
            // pattern under the same id.
            case R.id.b_buttton: {
                pressKey(R.id.b_buttton);
                break;
            }
        }
    }
}
