/*
 * Drives an on-screen TV remote that sends infrared commands through the device's emitter. When
 * the view is first created, initViews looks up every button, hides the top bar, fills irCodes
 * with one converted pattern per button id, and registers this fragment as the click listener for
 * all of them. A click goes through onClick to pressKey. pressKey calls sendIrCode, which looks up
 * the stored comma-separated string, splits it and hands it to the InfraredEmitter, and then
 * pressKey vibrates briefly. The numpad button sends nothing; it swaps between the arrow-key panel
 * and the digit panel instead.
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
 * Fragment that owns the remote layout and its state, with one instance handling the clicks of
 * every button it wires up.
 */
public class WharFedaleFragment1 extends Fragment implements View.OnClickListener {
    /**
     * Set to the host activity in onCreateView and used for toasts, system services and the
     * vibrator, so it must be set before any click arrives.
     */
    Context context;
    /**
     * Inflated once and kept, so later onCreateView calls return the same view without running
     * initViews again.
     */
    View rootView;
    /**
     * Created in onCreateView after initViews has already attached the listeners. Until then
     * sendIrCode hits a NullPointerException, which it turns into a toast.
     */
    InfraredEmitter irTransmitter;
    /**
     * Raw map from a button's view id to the string produced by parseIrCode for that button. Ids
     * without an entry, such as numpad_buttton, get null back.
     */
    SparseArray irCodes;
    ImageView powerButton, menuButton, indexButton, volDownButton, volUpButton, muteButton,
            btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero, channelUpButton,
            channelDownButton, buttonUp, buttonLeft, buttonOk, buttonDown, buttonRight,rButton,gButton,numpadButton,yButton,bButton,avButton,channelListButton;
    LinearLayout topLayout;
    /**
     * The arrow-key panel and the digit panel are swapped by the numpad button in onClick, so
     * after the first press exactly one of them is visible.
     */
    RelativeLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;
    /**
     * Shown by sendIrCode when the emitter reports that the device has no infrared hardware.
     */
    AdDialog fallbackHandler;
    /**
     * Must run after rootView is inflated, since every lookup goes through it. It also builds the
     * AdDialog from getActivity(), so the fragment must be attached.
     */
    private void initViews(){
        fallbackHandler = new AdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton = rootView.findViewById(R.id.chanel_list);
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
        topLayout=rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown=rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout=rootView.findViewById(R.id.numbers_layout);
        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        rButton=rootView.findViewById(R.id.r_buttton);
        gButton=rootView.findViewById(R.id.g_buttton);
        numpadButton=rootView.findViewById(R.id.numpad_buttton);
        yButton=rootView.findViewById(R.id.y_buttton);
        bButton=rootView.findViewById(R.id.b_buttton);
        // The top bar is hidden for this remote, and nothing else in this class makes it visible
        // again.
        topLayout.setVisibility(View.GONE);
        // Every code string is converted once here, so a click only has to split the stored text
        // and parse decimal numbers.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.volup, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        // This entry's header words differ from the others, but parseIrCode reads only the second
        // word and discards the third and fourth, so it is converted the same way.
        irCodes.put(R.id.chanel_list, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C1"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.power, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.menu, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.button_up, parseIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.button_left, parseIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.button_right, parseIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.button_down, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40"));



        // Every button shares this listener, and onClick tells them apart by view id. numpadButton
        // has no code entry and is handled separately there.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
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
     * Looks up the converted string for a view id and transmits it. The text has the form
     * "f,d1,d2,...," and split drops the trailing empty piece, so element 0 is the frequency
     * computed by parseIrCode and the rest form the pattern in order. For example,
     * "38000,416,416," becomes transmit(38000, [416, 416]).
     */
    private void sendIrCode(int id) {
        try {
            // Without an emitter nothing is sent; the log entry and the fallback dialog are the
            // only effects.
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text "null", so an unmapped id
                // fails in parseInt below and is reported through the generic catch.
                String vl = String.valueOf(irCodes.get(id));
                if (vl != null) {
                    String[] irCode = vl.split(",");
                    // Has one slot fewer than the split pieces, because the first piece is the
                    // frequency, not a duration.
                    int[] pattern = new int[irCode.length - 1];
                    int i = 0;
                    while (i < pattern.length) {
                        pattern[i] = Integer.parseInt(irCode[i + 1]);
                        i++;
                    }
                    irTransmitter.transmit(Integer.parseInt(irCode[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                fallbackHandler.show();
            }
        } catch (NullPointerException e) {
            // Both catches show the same long toast. A parse failure, a missing transmitter and a
            // failing transmit therefore look alike to the user, and none of them reaches
            // pressKey.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is returned below.
        context = getActivity();
        // Only the first call inflates and wires the layout. Because initViews runs before the
        // emitter is created, the emitter line below must stay in this same block.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irTransmitter = InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();
            // Failures while querying the emitter are swallowed so that view creation still
            // returns the layout.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String parseIrCode(String s) {
        // Starts as the input text, so if any step below throws, the unconverted text is returned
        // and later fails to parse in sendIrCode.
        String pattern = s;
        try {
            // Words must be separated by single spaces. The ArrayList copy is needed because the
            // list from Arrays.asList cannot shrink, and the next lines remove items.
            List<String> txt = new ArrayList(Arrays.asList(s.split(" ")));
            txt.remove(0);
            // The second word, read as hex, is the only header value used, and it sets the
            // frequency computed below.
            int code = Integer.parseInt((String) txt.remove(0), 16);
            // The third and fourth words are dropped unread, so nothing checks them against the
            // number of duration words that follow.
            txt.remove(0);
            txt.remove(0);
            for (int i = 0; i < txt.size(); i++) {
                // Each remaining word becomes its hex value times 26, keeping the original order;
                // for example 0010 is 16, which becomes 416.
                txt.set(i, Integer.toString(Integer.parseInt((String) txt.get(i), 16) * 26));
            }
            // The frequency is 1000000 / (code × 0.241246), truncated to int. For example, code
            // 0064 (100) gives 1000000 / 24.1246 ≈ 41451. It is inserted at index 0 so it becomes
            // the first field.
            txt.add(0, Integer.toString((int) (1000000.0d / (((double) code) * 0.241246d))));
            pattern = "";
            // Every field, including the last, is followed by a comma. sendIrCode relies on split
            // discarding the resulting trailing empty field.
            for (String t : txt) {
                pattern = pattern + t + ",";
            }
        } catch (Exception e) {
        }
        return pattern;
    }

    /**
     * Sends the code for a view id and then gives haptic feedback. On API levels below KitKat
     * nothing happens at all.
     */
    public void pressKey(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches its own errors, so the vibration below runs whether
                // or not anything was sent.
                sendIrCode(id);
            } catch (Exception e) {
            }
            Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            // From API 26 this uses a 100 ms one-shot effect with amplitude -1, the platform's
            // default-amplitude value. Older versions use the plain millisecond overload with the
            // same 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every listed button except numpad passes its own id straight to pressKey. Ids not listed
        // in the switch do nothing.
        switch (view.getId()) {
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);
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
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            case R.id.menu:
                pressKey(R.id.menu);
                break;
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
            case R.id.numpad_buttton:
                // isShown is true only if the panel and all its ancestors are visible, so a hidden
                // parent also sends control to the else branch.
                if(buttonsLayoutUpDown.isShown()==true){
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // Any exception from the shared animations in MD_Select_tv_Brands is ignored,
                    // so the visibility swap still completes.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    // Restores the arrow-key panel and hides the digits, the reverse of the branch
                    // above.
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
