/*
 * Shows an on-screen infrared remote keypad and sends the code for each key through the device's
 * IR emitter. onCreateView inflates the layout once and calls initViews, which binds the buttons,
 * fills irCodes with converted code strings keyed by view id, and registers the fragment as every
 * button's click listener; it then creates irEmitter. onClick sends each key id to pressKey, which
 * on API 19+ calls sendIrCode and then vibrates. sendIrCode splits the stored string into a
 * carrier frequency and a duration pattern and transmits it. The numpad button sends nothing and
 * instead swaps the arrow-key panel and the number panel.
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
 * Acts as its own click listener, so every button registered in initViews goes to onClick.
 */
public class OrionPage5Fragment extends Fragment implements View.OnClickListener {

    /**
     * Set on the first onCreateView and kept afterwards, so later onCreateView calls return this
     * same view without inflating or binding again.
     */
    View rootView;
    /**
     * Reassigned from getActivity on every onCreateView and used later for toasts and the vibrator
     * service, so pressKey and sendIrCode rely on onCreateView having run first.
     */
    Context context;
    InfraredEmitter irEmitter;
    /**
     * Raw SparseArray from view id to the String that parseIrCode returned; sendIrCode reads it
     * back through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Shown by sendIrCode when irEmitter reports no IR emitter.
     */
    AdDialog unsupportedHandler;
    LinearLayout topLayout;
    RelativeLayout buttonsUpDownLayout,numbersLayout;
    ImageView indexButton,powerButton, volUpButton, volDownButton,upButton, downButton, leftButton, rightButton,okButton,
            channelDownButton, channelUpButton, muteButton, avButton, channelListButton, oneButton, twoButton, threeButton, fourButton, fiveButton,
            sixButton, sevenButton, eightButton, nineButton, zeroButton,menuButton,numpadButton,redButton,greenButton,yellowButton,blueButton;



    /**
     * Needs rootView already inflated, because every findViewById here runs on it; onCreateView
     * calls it straight after inflating.
     */
    private void initViews() {

        unsupportedHandler = new AdDialog(getActivity());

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
        buttonsUpDownLayout =  rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout =  rootView.findViewById(R.id.numbers_layout);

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


        // The top panel is hidden as soon as the views are bound.
        topLayout.setVisibility(View.GONE);


        // Each value is built once here, so no hex is parsed when a key is pressed. For example, a
        // code starting "0000 0073" is stored as "36044,832,832,..." because 0x73 becomes 36044
        // and each 0x0020 becomes 832 in parseIrCode.
        irCodes = new SparseArray();

        irCodes.put(R.id.voldown,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7"));
        irCodes.put(R.id.volup,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7"));
        irCodes.put( R.id.chanel_up,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7"));
        irCodes.put( R.id.chanel_down,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
        irCodes.put( R.id.mute,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 09B7"));
        // The leading space in this string does no harm because parseIrCode trims the code before
        // splitting on spaces.
        irCodes.put( R.id.btn_av,parseIrCode(" 0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 09B7"));
        // This code has a different header and is far longer than most others, but parseIrCode
        // still drops exactly four leading words. Its 0x006C becomes 1000000 / (108 * 0.241246),
        // which truncates to 38380.
        irCodes.put( R.id.chanel_list,parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put( R.id.index,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 09B7"));
        irCodes.put( R.id.btn_one,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09B7"));
        irCodes.put( R.id.btn_two,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 09B7"));
        irCodes.put( R.id.btn_three,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 09B7"));
        irCodes.put( R.id.btn_four,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 09B7"));
        irCodes.put( R.id.btn_five,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 09B7"));
        irCodes.put( R.id.btn_six,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 09B7"));
        irCodes.put( R.id.btn_seven,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09B7"));
        irCodes.put( R.id.btn_eight,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 09B7"));
        irCodes.put( R.id.btn_nine,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.btn_zero,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put( R.id.power,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put( R.id.menu,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 09B7"));
        irCodes.put( R.id.r_buttton,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7"));
        irCodes.put( R.id.y_buttton,parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        irCodes.put( R.id.g_buttton,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 09B7"));
        irCodes.put( R.id.b_buttton,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 09B7"));
        // The strings for up, down, left and right are the same as those for channel up, channel
        // down, volume down and volume up, so each of these pairs transmits the same pattern.
        irCodes.put( R.id.button_up,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7"));
        irCodes.put( R.id.button_left,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7"));
        irCodes.put( R.id.button_right,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7"));
        irCodes.put( R.id.button_down,parseIrCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
        irCodes.put( R.id.button_ok,parseIrCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7"));

        // The numpad button gets a listener too, but it has no entry in irCodes; onClick handles
        // it on its own and never passes it to pressKey.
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
     * Looks up the view id in irCodes and splits the stored text on commas. The first field is the
     * carrier frequency and the rest are the pattern durations. Any failure, such as a null
     * irEmitter before onCreateView or an unparsable field, ends in the same long toast and not in
     * a crash.
     */
    private void sendIrCode(int intValue) {
        try {
            if (irEmitter.hasIrEmitter()) {

                // For an id with no entry, get returns null and String.valueOf turns it into the
                // text "null". That text then fails Integer.parseInt below and ends in the generic
                // catch.
                Object obj = irCodes.get(intValue);
                String irCode = String.valueOf(obj);
                if (irCode != null) {
                    // Format: carrier frequency followed by the pulse pattern, comma-separated
                    String[] irCodeSplits = irCode.split(",");
                    int i;
                    int pattern [];
                    // One slot fewer than the fields, because field 0 holds the frequency. If
                    // parseIrCode failed and returned the raw spaced code, there is one field, the
                    // pattern is empty, and parsing field 0 then throws.
                    pattern = new int[irCodeSplits.length - 1];
                    for (i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(irCodeSplits[i + 1]);
                    }
                    int carrierFrequency = Integer.parseInt(irCodeSplits[0]);
                    // Transmit the infrared signal
                    irEmitter.transmit(carrierFrequency, pattern);
                }
            }

                else {
                // Reached only when the emitter check is false, not when a code is missing.
                Log.e("LOG","not supported options");
                unsupportedHandler.show();
            }
        } catch (NullPointerException npe) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Guards against rebuilding views, codes and the emitter when the fragment's view is
        // requested again, for example after returning from the back stack.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();



            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(
                    Context.CONSUMER_IR_SERVICE
            );
            // Created after initViews, so the buttons already exist but cannot transmit until this
            // assignment has run.
            irEmitter = InfraredEmitter.create(context);

            // Collect information about the device's IR emitter (not used further)
            StringBuilder infoBuilder = new StringBuilder();
            try {
                infoBuilder.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] frequencyRanges = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange frequencyRange : frequencyRanges) {
                        infoBuilder.append(frequencyRange.getMinFrequency())
                                .append("/")
                                .append(frequencyRange.getMaxFrequency())
                                .append(" : ");
                    }
                }
            }catch (Exception ignored){}


        }
        return rootView;
    }



    // Converts a Pronto hex code into "frequency,duration,duration,...,"
    protected String parseIrCode(String code) {

        // Starts as the input, so any exception below returns the original space-separated hex
        // unchanged, and sendIrCode then fails to parse it.
        String parsedCode = code;
        try {
            // Trims first so that leading or trailing spaces do not create empty tokens that would
            // move the header words out of place; it is copied into an ArrayList because the list
            // from Arrays.asList cannot have elements removed.
            List<String> tokens = new ArrayList<String>(Arrays.asList(code.trim().split(" ")));
            tokens.remove(0); //0000
            // The header is taken from the front one word at a time, so after each remove(0) the
            // next header word is at index 0. Only the second word is kept, read as hex, for
            // example "0073" gives 115.
            double frequency = Integer.parseInt(tokens.remove(0), 16); //0073
            tokens.remove(0); //000B
            tokens.remove(0); //0000

            for (int i = 0; i < tokens.size(); i++) {
                // Converts each remaining hex word and multiplies it by 26. For example, "0020" is
                // 32 and becomes "832", "0040" is 64 and becomes "1664", and "09B7" is 2487 and
                // becomes "64662".
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16) * 26));
            }

            // Despite the variable name, the code uses this value as the carrier frequency. With
            // 115 it is 1000000 / (115 * 0.241246) = 1000000 / 27.74329, about 36044.75, and the
            // cast below truncates it to 36044.
            double period = (1000000 / (frequency * 0.241246));

            // Put in front of the durations, so that sendIrCode finds it at index 0.
            tokens.add(0, Integer.toString((int) period));

            StringBuilder sb = new StringBuilder();
            for (String s : tokens) {
                sb.append(s);
                sb.append(",");
            }
            // The result ends with a comma after the last duration, for example
            // "36044,832,832,1664,...,64662,".
            parsedCode = sb.toString();
        }
        catch (Exception e){

        }
        return parsedCode;
    }


    /**
     * Sends nothing and does not vibrate below API 19 (KitKat), where ConsumerIrManager is not
     * available. On newer versions it vibrates for 100 ms after each attempt, whether or not the
     * transmit worked.
     */
    public void pressKey(int intValue) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches its own exceptions, so this outer catch only adds a
                // second guard.
                sendIrCode(intValue);
            } catch (Exception e) {
            }

            // Uses VibrationEffect from API 26 (O) onward and the older vibrate(long) overload
            // before that, both for a 100 ms pulse.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Each key case passes its own view id, which is also its key in irCodes. The only
        // exception is numpad_buttton, which toggles the layouts and sends no code.
        switch (view.getId()){
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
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
            case R.id.numpad_buttton:
                // isShown is true only when the arrow panel and all its ancestors are visible, so
                // a press swaps to whichever panel is currently hidden.
                if (buttonsUpDownLayout.isShown()){
                    buttonsUpDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of another class. Any exception
                        // while starting them is ignored, so the panel swap still happens even if
                        // the animation does not.
                        buttonsUpDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                    }catch (Exception ignored){

                    }
                    // Set outside the try so the number panel always appears, even if the
                    // animation calls above throw.
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    // Visibility is changed before the animations start, so the swap does not
                    // depend on them.
                    buttonsUpDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsUpDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                    }catch (Exception ignored){

                    }
                }
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
        }


    }

}
