/*
 * Shows a TV remote screen whose buttons send infrared signals through the device's IR emitter. On
 * the first view creation the layout is inflated once and kept, and each remote button's view id
 * is mapped to a signal string that parseIrCode builds from a hex code. A click goes from onClick
 * to pressButton, which calls sendIrCode to look up that string by the same view id, split it into
 * a carrier frequency and a list of durations, and transmit it, then vibrates briefly. When the
 * device reports no IR emitter, the helper dialog is shown instead. The numpad button sends
 * nothing; it swaps the arrow layout for the number layout and back.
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
import java.util.Iterator;
import java.util.List;

/**
 * The fragment is itself the click listener for every remote button, so one onClick switch handles
 * them all. The view fields below are filled in initViews and stay null until onCreateView has run
 * once.
 */
public class IrRemoteFragment10 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and reused: later onCreateView calls return this same view, so initViews and
     * the code table are built only the first time.
     */
    View rootView;
    /**
     * Shown by sendIrCode when the emitter reports no IR hardware.
     */
    AdDialog fallbackHelper;
    /**
     * Reassigned from getActivity() on every onCreateView call and used for the vibrator, the
     * dialog's activity and the toasts.
     */
    Context context;
    /**
     * Maps a view id to the comma-separated text from parseIrCode. It is keyed by the clicked
     * view's own id, so onClick can hand that id straight through. It is a raw SparseArray, so get
     * returns Object and sendIrCode turns it into text with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Created once in onCreateView; sendIrCode uses it both to check for hardware and to transmit.
     */
    InfraredEmitter irEmitter;

    /**
     * Hidden in initViews right after lookup, and nothing in this class shows it again.
     */
    LinearLayout topLayout;

    ImageView powerButton;
    ImageView volUpButton;
    ImageView volDownButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView channelListButton;
    ImageView indexButton;
    /**
     * Has no entry in irCodes; onClick uses it only to toggle between upDownLayout and
     * numbersLayout.
     */
    ImageView numpadButton;
    ImageView oneButton;
    ImageView twoButton;
    ImageView threeButton;
    ImageView fourButton;
    ImageView fiveButton;
    ImageView sixButton;
    ImageView sevenButton;
    ImageView eightButton;
    ImageView nineButton;
    ImageView zeroButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView yellowButton;
    ImageView blueButton;
    ImageView menuButton;

//    Layouts
    RelativeLayout upDownLayout;
    /**
     * onClick shows this in place of upDownLayout and back again, keeping one of the two visible
     * and the other gone.
     */
    RelativeLayout numbersLayout;

//    Arrows
    ImageView upButton;
    ImageView downButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView okButton;



    /**
     * The first call inflates the layout, wires the buttons, builds the code table and creates the
     * emitter. Any later call skips all of that and returns the cached view, so listeners and
     * codes persist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshed even when the cached view is returned, so toasts and services use the current
        // activity.
        context = getActivity();

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must run after inflation, because every lookup goes through rootView.
            initViews();

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context
                    .getSystemService(Context.CONSUMER_IR_SERVICE);
            // This is the only emitter sendIrCode uses.
            irEmitter = InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        // The same instance on every call after the first.
        return rootView;
    }

    /**
     * Looks up every view, hides the top bar, fills irCodes and registers this fragment as the
     * click listener. Each lookup expects the id to exist in the layout; a missing one leaves a
     * null field, and its setOnClickListener call below would throw a NullPointerException.
     */
    private void initViews() {
        // Built here so it exists before any click can reach sendIrCode.
        fallbackHelper =  new AdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volDownButton =  rootView.findViewById(R.id.voldown);
        volUpButton =  rootView.findViewById(R.id.volup);
        channelUpButton =  rootView.findViewById(R.id.chanel_up);
        channelDownButton =  rootView.findViewById(R.id.chanel_down);
        muteButton =  rootView.findViewById(R.id.mute);
        avButton =  rootView.findViewById(R.id.btn_av);
        channelListButton =  rootView.findViewById(R.id.chanel_list);
        indexButton =  rootView.findViewById(R.id.index);
        oneButton =  rootView.findViewById(R.id.btn_one);
        twoButton =  rootView.findViewById(R.id.btn_two);
        threeButton =  rootView.findViewById(R.id.btn_three);
        fourButton =  rootView.findViewById(R.id.btn_four);
        fiveButton =  rootView.findViewById(R.id.btn_five);
        sixButton =  rootView.findViewById(R.id.btn_six);
        sevenButton =  rootView.findViewById(R.id.btn_seven);
        eightButton =  rootView.findViewById(R.id.btn_eight);
        nineButton =  rootView.findViewById(R.id.btn_nine);
        zeroButton =  rootView.findViewById(R.id.btn_zero);

        topLayout =  rootView.findViewById(R.id.top_layout);

        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        upButton = rootView.findViewById(R.id.button_up);
        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);

        menuButton = rootView.findViewById(R.id.menu);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);

        topLayout.setVisibility(View.GONE);

        // Each put below stores the output of parseIrCode, not the hex text, so conversion happens
        // once at setup. Every clickable button except numpad gets an entry under its own view id.
        irCodes = new SparseArray();



        //Volume Encoding
        irCodes.put(R.id.voldown, parseIrCode("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
        // Codes with the words 0068 and 000D carry 26 duration words after the four header words.
        // parseIrCode converts every word after the header, whatever the header counts say.
        irCodes.put(R.id.volup, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));

        //Channel Encoding
        irCodes.put(R.id.chanel_up, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
        // Keys here must match the ids onClick passes to pressButton; a key with no matching case
        // is never sent.
        irCodes.put(R.id.chanel_down, parseIrCode("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));

        //Mute Encoding
        irCodes.put(R.id.mute, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));

        //AV Encoding
        irCodes.put(R.id.btn_av, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));

        //Chanel List Encoding
        irCodes.put(R.id.chanel_list, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));

        //Index Encoding
        irCodes.put(R.id.index, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));

        //1 Encoding
        irCodes.put(R.id.btn_one, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0451"));


        //2 Encoding
        irCodes.put(R.id.btn_two, parseIrCode("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));

        //3 Encoding
        irCodes.put(R.id.btn_three, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));


        //4 Encoding
        irCodes.put(R.id.btn_four, parseIrCode("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));

        //5 Encoding
        irCodes.put(R.id.btn_five, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));


        //6 Encoding
        irCodes.put(R.id.btn_six, parseIrCode("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));


        //7 Encoding
        irCodes.put(R.id.btn_seven, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));


        //8 Encoding
        irCodes.put(R.id.btn_eight, parseIrCode("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));


        //9 Encoding
        irCodes.put(R.id.btn_nine, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));


        //0 Encoding
        irCodes.put(R.id.btn_zero, parseIrCode("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));


        //Power Encoding
        irCodes.put(R.id.power, parseIrCode("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));

        //Menu Encoding
        irCodes.put(R.id.menu, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));




//        R Button Encoding
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));

//        G Button Encoding
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));

//        Y Button Encoding
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));

//        B Button Encoding
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));


//        Arrow Buttons Encoding
//        UP Arrow Encoding
        irCodes.put(R.id.button_up, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));


        //LEFT Arrow Encoding
        irCodes.put(R.id.button_left, parseIrCode("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));

        //RIGHT Arrow Encoding
        irCodes.put(R.id.button_right, parseIrCode("0000 0068 0000 000D 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));


        //DOWN Arrow Encoding
        irCodes.put(R.id.button_down, parseIrCode("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03D9"));


//        Ok Arrow Encoding
        irCodes.put(R.id.button_ok, parseIrCode("0000 0068 0000 000D 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));




        /***** OnClickListeners ******/
        powerButton.setOnClickListener(this);
        // Every button shares this fragment as its listener; onClick tells them apart by view id.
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
        // Shares the listener, but onClick treats it as a layout toggle rather than a signal.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);


    }

    /**
     * Sends the signal stored for buttonID. It splits the stored text on commas, reads the first
     * field as the carrier frequency and the rest as durations, and passes both to transmit. The
     * trailing comma from parseIrCode adds no empty field, because String.split drops trailing
     * empty strings. Any exception ends in a toast rather than propagating to pressButton.
     */
    private void sendIrCode(int buttonID) {
        try {
            // Without an emitter nothing is sent; the dialog is shown and the method returns.
            if (irEmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text "null" rather than null, so
                // the check below passes, and parsing that text throws into the catch.
                String code = String.valueOf(irCodes.get(buttonID));
                if (code != null) {
                    String[] irSlices = code.split(",");
                    // One shorter than the slice count, because slice 0 is the frequency. For
                    // "39857,2470,624," split gives three slices and irData becomes {2470, 624}.
                    int[] irData = new int[irSlices.length - 1];
                    for (int i = 0; i < irData.length; ++i) {
                        // Parsed as decimal, matching the decimal text that parseIrCode writes.
                        irData[i] = Integer.parseInt(irSlices[i + 1]);
                    }
                    // If parseIrCode had returned the raw hex unchanged, there is a single slice
                    // containing spaces and irData is empty, so this parse throws into the catch.
                    irEmitter.transmit(Integer.parseInt(irSlices[0]), irData);
                }
            } else {
                Log.e("LOG", "not supported options");
                fallbackHelper.show();
            }
        } catch (NullPointerException e) {
            // Both catch branches show the same toast, so the user sees one message whatever
            // failed.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a hex code into "frequency,duration,duration,..."; returns the input unchanged if it can't be parsed.
    protected String parseIrCode(String irCode) {
        // Example: for "0000 0068 0000 000D 005F 0018 ..." the first word is dropped, 0x68 = 104
        // becomes the frequency word, and two more words are dropped. Each remaining word is
        // multiplied by 26, so 005F = 95 gives 2470 and 0018 = 24 gives 624.
        StringBuilder sb = new StringBuilder();

        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
            // remove and add calls below need a resizable list.
            List<String> intArr = new ArrayList<>(Arrays.asList(irCode.split(" ")));
            // Input with fewer than four words, or with a word that is not hex, throws here or in
            // the loop and reaches the catch.
            intArr.remove(0); // format word, not needed
            int frequency = Integer.parseInt(intArr.remove(0), 16); // frequency
            intArr.remove(0); // burst pair count, not needed
            intArr.remove(0); // burst pair count, not needed
            // Every word after the header is scaled by the same factor of 26, whatever the
            // frequency word was, and written back as decimal text.
            for (int i = 0; i < intArr.size(); ++i) {
                int count = Integer.parseInt(intArr.get(i), 16);
                intArr.set(i, Integer.toString(count * 26));
            }
            // Turns the frequency word into hertz: 104 gives 1000000 / (104 * 0.241246) = 1000000
            // / 25.0896, about 39857.18, which the int cast truncates to 39857; 0x6D = 109 gives
            // 38028. A frequency word of zero divides a double by zero, and the cast turns the
            // resulting infinity into Integer.MAX_VALUE without throwing.
            int uSec = (int) (1000000.0 / (frequency * 0.241246));
            // Inserted at the front only after the scaling loop, so it is not multiplied by 26;
            // sendIrCode reads this first field as the frequency.
            intArr.add(0, Integer.toString(uSec));

            // Every field, the last included, is followed by a comma, as in "39857,2470,624,".
            for (String code : intArr) {
                sb.append(code);
                sb.append(",");
            }
        } catch (Exception e) {
            return irCode;
        }

        return sb.toString();

    }

    /**
     * Does nothing below API 19 (KITKAT), neither sending nor vibrating. From API 19 on, it sends
     * and then vibrates for 100 ms whether the send worked, ended in a toast or found no emitter.
     */
    public void pressButton(int id){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try{
                sendIrCode(id);
            }catch (Exception e){

            }

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26 (O); older devices use the overload that
            // takes milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }else{
                // deprecated in API 26
                vibrator.vibrate(100);
            }
        }
    }


    /**
     * Every IR case passes the clicked id unchanged to pressButton, so adding a button needs an
     * irCodes entry, a listener and a case, all with the same id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.voldown:
                pressButton(R.id.voldown);
                break;
            case R.id.volup:
                pressButton(R.id.volup);
                break;
            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                break;
            case R.id.mute:
                pressButton(R.id.mute);
                break;
            case R.id.btn_av:
                pressButton(R.id.btn_av);
                break;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                break;
            case R.id.index:
                pressButton(R.id.index);
                break;
            case R.id.btn_one:
                pressButton(R.id.btn_one);
                break;
            case R.id.btn_two:
                pressButton(R.id.btn_two);
                break;
            case R.id.btn_three:
                pressButton(R.id.btn_three);
                break;
            case R.id.btn_four:
                pressButton(R.id.btn_four);
                break;
            case R.id.btn_five:
                pressButton(R.id.btn_five);
                break;
            case R.id.btn_six:
                pressButton(R.id.btn_six);
                break;
            case R.id.btn_seven:
                pressButton(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                pressButton(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                pressButton(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                pressButton(R.id.btn_zero);
                break;

            case R.id.power:
                pressButton(R.id.power);
                break;
            case R.id.menu:
                pressButton(R.id.menu);
                break;
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;
            // Switches which of the two layouts is visible; no signal is sent.
            case R.id.numpad_buttton:

                // isShown is true only when the view and all its ancestors are visible, so a
                // hidden parent also sends control to the else branch, which shows the arrows.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);

                    // The animations are static fields of another class; any exception from them
                    // is ignored, so the visibility change still takes effect.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){

                    }
                    // Set outside the try, so the number pad appears even if the animation calls
                    // fail.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Shown before the fade-in starts, so the animation plays on a visible view.
                    upDownLayout.setVisibility(View.VISIBLE);

                    numbersLayout.setVisibility(View.GONE);

                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){

                    }
                }


                break;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;

            case R.id.button_up:
                pressButton(R.id.button_up);
                break;
            case R.id.button_left:
                pressButton(R.id.button_left);
                break;
            case R.id.button_right:
                pressButton(R.id.button_right);
                break;
            case R.id.button_down:
                pressButton(R.id.button_down);
                break;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                break;
            // Clicks from any view without a case take no action.
            default:
                break;
        }

    }
}
