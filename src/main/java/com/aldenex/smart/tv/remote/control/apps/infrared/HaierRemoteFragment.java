/*
 * Shows an infrared TV remote screen and turns each button tap into an IR transmission followed by
 * a short vibration. onCreateView inflates the layout once and caches it. initViews then looks up
 * the buttons, fills irCodes with one converted pattern per button id, and registers the fragment
 * as every button's click listener, after which onCreateView creates the InfraredEmitter. A tap
 * reaches onClick, which passes the view id to pressKey. pressKey calls transmitKey, which looks
 * up the pattern, splits it into a carrier frequency and a duration array, and hands both to the
 * emitter. The numpad button is the one case in onClick that transmits nothing: it swaps the
 * arrow-pad and number-pad layouts instead.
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
 * One listener serves every button; onClick tells taps apart by view id, and those ids also serve
 * as the keys of irCodes.
 */
public class HaierRemoteFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept across onCreateView calls, so the layout is inflated, and codes and listeners are set
     * up, only the first time for a given fragment instance.
     */
    View rootView;
    /**
     * Reassigned from getActivity on every onCreateView call and used for system services and
     * toasts; it stays null until the first call.
     */
    Context context;
    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView channelListButton;
    ImageView indexButton;
    ImageView buttonOne;
    ImageView buttonTwo;
    ImageView buttonThree;
    ImageView buttonFour;
    ImageView buttonFive;
    ImageView buttonSix;
    ImageView buttonSeven;
    ImageView buttonEight;
    ImageView buttonNine;
    ImageView buttonZero;
    /**
     * Shown by transmitKey when the emitter reports that the device has no IR hardware.
     */
    AdDialog notifier;
    /**
     * Hidden during setup and not touched again here.
     */
    LinearLayout topLayout;

    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;
    ImageView menuButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;
    /**
     * Swapped with numbersLayout by the numpad button: when one is visible, the other is GONE.
     */
    RelativeLayout upDownLayout;
    RelativeLayout numbersLayout;
    /**
     * Raw SparseArray keyed by view resource id. Each value is the String that parseIrCode
     * returned, normally "frequency,duration,duration,...," with a trailing comma. The numpad
     * button has no entry.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after initViews returns. transmitKey dereferences it, so presses
     * before then fail into the NullPointerException catch.
     */
    InfraredEmitter irEmitter;

    /**
     * Requires rootView to be inflated already, because every lookup below goes through it. It
     * runs once, from the first onCreateView call.
     */
    private void initViews() {

        // Built from the hosting activity rather than the cached context field, because
        // onCreateView sets that field only after this point is reached.
        notifier = new AdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
        buttonOne = rootView.findViewById(R.id.btn_one);
        buttonTwo = rootView.findViewById(R.id.btn_two);
        buttonThree = rootView.findViewById(R.id.btn_three);
        buttonFour = rootView.findViewById(R.id.btn_four);
        buttonFive = rootView.findViewById(R.id.btn_five);
        buttonSix = rootView.findViewById(R.id.btn_six);
        buttonSeven = rootView.findViewById(R.id.btn_seven);
        buttonEight = rootView.findViewById(R.id.btn_eight);
        buttonNine = rootView.findViewById(R.id.btn_nine);
        buttonZero = rootView.findViewById(R.id.btn_zero);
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
        topLayout.setVisibility(View.GONE);

        // Each key is the same R.id constant that onClick later passes through pressKey, so a
        // lookup only finds a code if the put and the switch case use the same id.
        irCodes = new SparseArray();

        // Converting here means each press only has to split an already-built comma string instead
        // of reparsing hex words.
        irCodes.put(R.id.power,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.mute,
                parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.chanel_up,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.chanel_down,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.volup,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.voldown,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        // These two strings start with a different header word than the others. parseIrCode
        // discards the third and fourth words whatever they are, so only the second word and the
        // words after the fourth shape the result.
        irCodes.put(R.id.btn_av,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
        irCodes.put(R.id.chanel_list,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E40"));


        irCodes.put(R.id.btn_one,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_two,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_three,
                parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_four,
                parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_five,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_six,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_seven,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_eight,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_nine,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_zero,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

        irCodes.put(R.id.menu,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

        irCodes.put(R.id.r_buttton,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

        irCodes.put(R.id.button_up,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.button_left,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.button_right,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.button_down,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
        irCodes.put(R.id.button_ok,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));

        // Every button, including numpad, is wired to this fragment. Numpad has no IR code and is
        // handled separately in onClick.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        buttonThree.setOnClickListener(this);
        buttonFour.setOnClickListener(this);
        buttonFive.setOnClickListener(this);
        buttonSix.setOnClickListener(this);
        buttonSeven.setOnClickListener(this);
        buttonEight.setOnClickListener(this);
        buttonNine.setOnClickListener(this);
        buttonZero.setOnClickListener(this);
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
     * Takes a view id, not an IR value. It turns the stored comma string back into the emitter's
     * argument form.
     */
    private void transmitKey(int irCode) {
        try {
            // Checked before any parsing; without an emitter, nothing is split or sent and the
            // dialog is shown instead.
            if (irEmitter.hasIrEmitter()) {
                String irPattern = String.valueOf(irCodes.get(irCode));
                if (irPattern != null) {
                    // String.split drops trailing empty strings, so the trailing comma from
                    // parseIrCode adds no empty last element. For example, "41451,260,546," splits
                    // into three parts: frequency 41451 and pattern {260, 546}.
                    final String[] irParts = irPattern.split(",");
                    // One slot fewer than the parts, because part 0 is the frequency and is passed
                    // separately.
                    int[] pattern = new int[irParts.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(irParts[i + 1]);
                    }
                    // The frequency is parsed as decimal here, which matches what parseIrCode
                    // wrote with Integer.toString.
                    irEmitter.transmit(Integer.parseInt(irParts[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                notifier.show();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is reused, so toasts and services use
        // the current activity.
        context = getActivity();
        // Guards the one-time setup; later calls return the same view without inflating again or
        // rebuilding irCodes.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Must follow initViews only in time, not in data: initViews does not touch irEmitter,
            // but transmitKey needs it set before the first tap.
            irEmitter = InfraredEmitter.create(context);
            // Collects the emitter state, then each supported carrier range as "min/max : ". Each
            // query sits in its own try with an empty catch, so a failing query cannot stop the
            // view from being returned.
            final StringBuilder log = new StringBuilder();
            try {
                log.append("ConsumerIrManager.hasIrEmitter()=");
                log.append(irEmitter.hasIrEmitter());
            } catch (Exception e) {
            }
            try {
                if (irEmitter.hasIrEmitter()) {
                    // Queried only when an emitter exists, so the loop is skipped on devices
                    // without IR hardware.
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
                        log.append(range.getMinFrequency());
                        log.append("/");
                        log.append(range.getMaxFrequency());
                        log.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached view on every call, including repeat calls after the first inflation.
        return rootView;
    }

    /**
     * Converts a space-separated hex code string into "frequency,duration,...,". Word 1 is
     * dropped, word 2 becomes the frequency, words 3 and 4 are dropped, and each later word is
     * multiplied by 26. Example "0000 0064 0001 0001 000A 0015" yields "41451,260,546,".
     */
    protected String parseIrCode(String irData) {

        try {
            // Expects exactly one space between words; a double space would create an empty token,
            // and parsing it would throw into the catch below.
            String[] irDataTokens = irData.split(" ");

            ArrayList<String> irDataStringList = new ArrayList<String>(Arrays.asList(irDataTokens));
            irDataStringList.remove(0); // removes the leading 0000 word
            // Parsed as hex, so "0064" gives 100 and not 64.
            int freq = Integer.parseInt(irDataStringList.remove(0), 16);

            // Example: 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is about 41451.1, truncated
            // to 41451. The arithmetic is in double, so a word of 0000 divides by 0.0, gives
            // Infinity, and the cast turns it into Integer.MAX_VALUE rather than throwing.
            freq = (int) (1000000 / (freq * 0.241246));
            // already removed the first element so the remove on the next place
            // is intended.
            irDataStringList.remove(0);
            // The words dropped here are never read, so changing them in a code string has no
            // effect on what is sent.
            irDataStringList.remove(0);

            // Replaces each word in place, so the list keeps its order and length. For example,
            // "000A" becomes 10 and then 260.
            for (int i = 0; i < irDataStringList.size(); i++) {
                // for the flash times array add the 26xNUM to the array.
                String flashTime = irDataStringList.get(i);
                int flashTimeValue = Integer.parseInt(flashTime, 16);
                flashTimeValue = flashTimeValue * 26;
                irDataStringList.set(i, Integer.toString(flashTimeValue));
            }

            // add the frequency to the beginning of the array.
            irDataStringList.add(0, Integer.toString(freq));

            // Every element, including the last, is followed by a comma; transmitKey relies on
            // split discarding the resulting trailing empty string.
            String outStr = "";
            for (String s : irDataStringList) {
                outStr = outStr + s + ",";
            }
            return outStr;
        } catch (Exception e) {
            // On any parse failure the input comes back unchanged, with spaces and no commas, so a
            // later press of that button fails in transmitKey and shows the error toast.
            return irData;
        }
    }

    /**
     * Does nothing at all below KitKat, the API level where ConsumerIrManager became available;
     * there is not even a vibration.
     */
    public void pressKey(int button) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // transmitKey already catches its own exceptions. This extra catch keeps the vibration
            // below from being skipped, so the user gets feedback whether or not anything was
            // sent.
            try {
                transmitKey(button);
            } catch (Exception e) {
            }
            Vibrator v;
            // Looked up on each press through the cached context, which is null if onCreateView
            // has not run yet.
            v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // The VibrationEffect API exists from API 26. Older versions take the duration-only
            // overload, and both branches vibrate for 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else { //deprecated in API 26
                v.vibrate(100);
            }
        }

    }

    /**
     * Every IR case passes its own id straight to pressKey, so adding a button needs a
     * findViewById lookup, an irCodes entry, a listener and a case here, all using the same id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.btn_one:
                pressKey(R.id.btn_one);
                break;
            case R.id.btn_two:
                pressKey(R.id.btn_two);
                break;
            case R.id.btn_three:
                pressKey(R.id.btn_three);
                break;
            case R.id.btn_four:
                pressKey(R.id.btn_four);
                break;
            case R.id.btn_five:
                pressKey(R.id.btn_five);
                break;
            case R.id.btn_six:
                pressKey(R.id.btn_six);
                break;
            case R.id.btn_seven:
                pressKey(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
                break;

            case R.id.menu:
                pressKey(R.id.menu);
                break;

            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;

            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;

            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;

            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;

            case R.id.button_up:
                pressKey(R.id.button_up);
                break;

            case R.id.button_down:
                pressKey(R.id.button_down);
                break;

            case R.id.button_left:
                pressKey(R.id.button_left);
                break;

            case R.id.button_right:
                pressKey(R.id.button_right);
                break;

            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;

            // Toggles between the arrow pad and the number pad without transmitting anything.
            case R.id.numpad_buttton:
                // isShown is also false when an ancestor view is hidden; in that case the else
                // branch runs and makes the arrow pad visible.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // The animations come from static fields of MD_Select_tv_Brands; any exception
                    // while applying them is ignored, so the visibility switch still takes effect.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation attaches the fade-in to the number pad so it plays once
                        // that view is drawn after becoming visible below.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){}
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        // Here the arrow pad fades in right away, and the fade-out is attached to
                        // the number pad, which has just been set to GONE.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){}
                }
                break;

        }


    }
}
