/*
 * A Fragment that shows a TV remote and sends its keys as infrared signals. On first view creation
 * initViews finds the buttons, hides the top row, fills irCodes with one pulse string per button
 * id (converted from Pronto hex by convertPronto) and routes every button's clicks to onClick. A
 * key press runs onClick, then sendKeyWithFeedback, then sendIrCode. sendIrCode splits the stored
 * string into a carrier frequency and an on/off pattern, hands them to the InfraredEmitter, and
 * the phone vibrates afterwards. The numpad button sends nothing; it swaps between the arrow pad
 * and the number pad.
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

public class NikoTab1 extends Fragment implements View.OnClickListener {
    /**
     * Set from getActivity() on every onCreateView; used for toasts and the vibrator service, so
     * it must be set before any click arrives.
     */
    Context context;
    /**
     * Raw SparseArray keyed by the button's view id. Each value is the comma-joined String
     * returned by convertPronto: the frequency first, then the pattern values.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after initViews has run. sendIrCode dereferences it, so clicks rely
     * on onCreateView having completed.
     */
    InfraredEmitter irEmitterHelper;
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton,
    indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton,
    upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    RelativeLayout upDownLayout, numbersLayout;
    LinearLayout topLayout;
    /**
     * Dialog shown by sendIrCode when the device reports no IR emitter.
     */
    AdDialog unsupportedNotifier;

    /**
     * Inflated once and kept, so the views, listeners and codes survive when the fragment's view
     * is asked for again.
     */
    View rootView;

    /**
     * Must run after rootView is inflated, since every lookup goes through it. It binds the
     * buttons, builds the whole code table, then registers this fragment as the single click
     * listener for all buttons.
     */
    private void initViews(){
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

        // The power icon is replaced and the top row hidden at runtime, so this fragment changes
        // the shared layout without a separate file.
        powerButton.setImageResource(R.drawable.ic_power_1);
        topLayout.setVisibility(View.GONE);
        // The table is filled eagerly, so every Pronto string is parsed once here rather than on
        // each key press. The key of each entry is the same R.id the click handler later passes to
        // sendKeyWithFeedback.
        irCodes = new SparseArray();
        // Each of these strings starts with the header 0000 006D 0022 0002, followed by 72 hex
        // burst values (34 pairs plus 2). After convertPronto drops the header, the stored string
        // holds 73 numbers: the frequency 38028, then each hex value times 26 (for example 0155 =
        // 341 gives 8866 and 0015 = 21 gives 546).
        irCodes.put(R.id.voldown, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.volup, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.chanel_up, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.chanel_down, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.mute, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_av, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        // The channel-list and index codes share the 006D header, so they convert to the same
        // 38028 frequency even though their burst values differ from the keys above.
        irCodes.put(R.id.chanel_list, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.index, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));
        irCodes.put(R.id.btn_one, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_two, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_three, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_four, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_five, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_six, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_seven, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_eight, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_nine, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_zero, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.power, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.menu, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        // The four colour keys use a shorter form, 0000 0073 0000 000B (000C for blue), with 22 or
        // 24 burst values. Here 0073 = 115 gives a frequency of (int)(1E06 / (115 * 0.241246)) =
        // 36044 instead of 38028.
        irCodes.put(R.id.r_buttton, convertPronto("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
        irCodes.put(R.id.g_buttton, convertPronto("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
        irCodes.put(R.id.y_buttton, convertPronto("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));
        irCodes.put(R.id.b_buttton, convertPronto("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
        irCodes.put(R.id.button_up, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.button_left, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.button_right, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.button_down, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.button_ok, convertPronto("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));

        // The numpad button gets the same listener even though it has no entry in irCodes. onClick
        // handles it separately and never sends it.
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
     * Looks up the converted string for the given view id and transmits it. Any exception,
     * including a malformed number or a missing helper, is turned into a "something went wrong"
     * toast instead of being thrown.
     */
    private void sendIrCode(int resId){
        try {
            // If the device has no emitter, nothing is parsed and the notifier dialog is shown
            // instead.
            if (irEmitterHelper.hasIrEmitter()) {
                // String.valueOf turns the stored Object back into the comma-joined text built by
                // convertPronto.
                String irCode = String.valueOf(irCodes.get(resId));
                if (irCode != null) {
                    // First entry is the carrier frequency, the rest is the pattern
                    String[] values = irCode.split(",");
                    // convertPronto ends the string with a comma, and String.split drops trailing
                    // empty strings. So values holds only the frequency plus the pattern, and
                    // pattern takes every element but the first. For "38028,8866,4446," this gives
                    // frequency 38028 and pattern {8866, 4446}.
                    int[] pattern = new int[values.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(values[i + 1]);
                    }
                    // The carrier frequency in Hz and the microsecond pattern are passed straight
                    // to the helper, with no check against the frequency ranges the device
                    // reports.
                    irEmitterHelper.transmit(Integer.parseInt(values[0]), pattern);
                }

            } else {
                Log.e("LOG", "not supported options");
                unsupportedNotifier.show();
            }
        }catch (NullPointerException e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called each time the fragment needs its view. Because rootView is cached, initViews and the
     * emitter lookup run only on the first call, and later calls return the same view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, so toasts and vibration use the activity the fragment is
        // currently attached to.
        context = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the Fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned after initViews, which is fine because initViews never touches the emitter.
            // Clicks before this line finishes cannot happen, because the view is not yet shown.
            irEmitterHelper = InfraredEmitter.create(context);
            StringBuilder sbLog = new StringBuilder();
            try {
                sbLog.append("ConsumerIrManager.hasIrEmitter()");
                sbLog.append("=");
                sbLog.append(irEmitterHelper.hasIrEmitter());
                if (irEmitterHelper.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitterHelper.getCarrierFrequencies()) {
                        sbLog.append(range.getMinFrequency());
                        sbLog.append("/");
                        sbLog.append(range.getMaxFrequency());
                        sbLog.append(" : ");
                    }
                }
            }
            catch (Exception e) {
            }
        }
        return rootView;
    }

    /**
     * Turns a space-separated Pronto hex string into "frequency,duration,duration,...," with a
     * trailing comma. Example: "0000 006D 0022 0002 0155 00AB" gives "38028,8866,4446,". If
     * anything throws before pulses is reassigned, the input is returned unchanged. sendIrCode
     * then fails to parse it and shows its error toast.
     */
    protected String convertPronto(String pulses) {
        try {
            // Parse into array of hex (s1)
            List<String> s1 = new ArrayList<String>(Arrays.asList(pulses.split(" ")));
            s1.remove(0); // Drop first entry, the Pronto format code
            // Grab frequency field
            int frequency = Integer.parseInt((String) s1.remove(0), 16);

            // Drop sequence parts
            s1.remove(0);
            // Only the two sequence-length words are removed, not the bursts they count. So the
            // once and repeat bursts both stay in the list and are sent as one pattern.
            s1.remove(0);

            // Convert carrier cycles to microseconds (fixed 26 per cycle)
            for (int i = 0; i < s1.size(); i++) {
                String x = s1.get(i);
                // Each value is read as hex and scaled by 26. So "00AB" = 171 gives 4446 and
                // "0040" = 64 gives 1664. The result is stored back in place, so the list's order
                // and size do not change.
                int y = Integer.parseInt(x, 16);
                s1.set(i, Integer.toString(y * 26));
            }
            // The frequency code becomes Hz by this formula, truncated by the int cast. For 109:
            // 109 * 0.241246 = 26.2958, and 1E06 / 26.2958 = 38028.9, giving 38028. A code of 0
            // gives Infinity, which the cast clamps to Integer.MAX_VALUE.
            int first = (int) (1E06 / (frequency * 0.241246));
            // Placing the frequency at index 0 is what lets sendIrCode treat values[0] as the
            // carrier and the rest as the pattern.
            s1.add(0, Integer.toString(first));
            // The input is overwritten only at this point, after all parsing has succeeded. That
            // is why a parse failure returns the original text.
            pulses = "";
            for (String entry : s1) {
                pulses += entry + ",";
            }
        } catch (Exception e) {

        }
        return pulses;
    }

    /**
     * Sends the code for resId and then vibrates for 100 ms. The vibration happens whether or not
     * the send succeeded, since sendIrCode reports its own errors.
     */
    public void sendKeyWithFeedback(int resId){
        // Below API 19 (KitKat, where ConsumerIrManager first appears) the method does nothing at
        // all: no send and no vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(resId);
            } catch (Exception e) {
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and later need a VibrationEffect. Older versions use the deprecated
            // vibrate(long) with the same 100 ms length.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }else {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Single dispatcher for every button that initViews registered.
     */
    @Override
    public void onClick(View view) {
        // Each sending case passes the very id it matched, which is also the key of its entry in
        // irCodes. A new key needs both a put in initViews and a case here, or it silently does
        // nothing.
        switch (view.getId()) {
            case R.id.power:
                sendKeyWithFeedback(R.id.power);
                break;

            case R.id.voldown:
                sendKeyWithFeedback(R.id.voldown);
                break;

            case R.id.volup:
                sendKeyWithFeedback(R.id.volup);
                break;

            case R.id.chanel_up:
                sendKeyWithFeedback(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                sendKeyWithFeedback(R.id.chanel_down);
                break;

            case R.id.mute:
                sendKeyWithFeedback(R.id.mute);
                break;

            case R.id.btn_av:
                sendKeyWithFeedback(R.id.btn_av);
                break;

            case R.id.chanel_list:
                sendKeyWithFeedback(R.id.chanel_list);
                break;

            case R.id.index:
                sendKeyWithFeedback(R.id.index);
                break;

            case R.id.menu:
                sendKeyWithFeedback(R.id.menu);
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

            case R.id.button_up:
                sendKeyWithFeedback(R.id.button_up);
                break;

            case R.id.button_down:
                sendKeyWithFeedback(R.id.button_down);
                break;

            case R.id.button_left:
                sendKeyWithFeedback(R.id.button_left);
                break;

            case R.id.button_right:
                sendKeyWithFeedback(R.id.button_right);
                break;

            case R.id.button_ok:
                sendKeyWithFeedback(R.id.button_ok);
                break;

            // Toggles between the arrow-pad layout and the number layout. The first press hides
            // the arrows and shows the numbers, and the next press restores them.
            case R.id.numpad_buttton:
                // isShown also checks ancestors' visibility, so this branch is taken only while
                // the arrow pad is actually on screen.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // The fade animations are static fields of another class. Any exception from
                    // them is swallowed, so the visibility swap still completes even without
                    // animation.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Visibility is set before the animations start here, the reverse of the other
                    // branch. The layouts switch immediately even if the animation calls fail.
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
