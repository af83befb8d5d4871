/*
 * Turns a single-screen TV remote into infrared transmissions. onCreateView inflates the layout
 * once, and initViews binds each button, fills irCodes with one converted pattern string per
 * button id and routes all clicks to this fragment. A click goes through onClick to pressKey,
 * which calls sendIrCode and then vibrates. sendIrCode splits the stored text into a carrier
 * frequency and a duration array for InfraredEmitter. The patterns are written in Pronto hex and
 * turned into comma-separated decimal text by buildIrPattern while the table is filled, and the
 * numpad button sends nothing but swaps the arrow pad and the digit pad.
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
 * Acts as the click listener for all of its own buttons, so a single onClick dispatches by view
 * id.
 */
public class WestingHouseFragment1 extends Fragment implements View.OnClickListener {
    View rootView;
    ImageView avButton, indexButton, nineButton, eightButton, sevenButton,
            channelListButton, channelDownButton, sixButton,
            channelUpButton, muteButton, volDownButton, volUpButton,
            threeButton, fourButton, fiveButton, twoButton,
            oneButton, powerButton, zeroButton, upButton, downButton,
            leftButton, rightButton, okButton, menuButton,
            redButton, greenButton, yellowButton, blueButton, numpadButton;
    /**
     * Maps a button view id to the comma-separated text built by buildIrPattern, with the
     * frequency first and the durations after it. It is a raw SparseArray, so sendIrCode reads
     * each entry as an Object and turns it into a String. The numpad button has no entry.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after initViews, and sendIrCode needs it to be set before any click
     * arrives.
     */
    InfraredEmitter irTransmitter;
    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    AdDialog unsupportedHelper;
    LinearLayout topLayout;
    /**
     * Set from getActivity on every onCreateView call, even when the cached view is reused. It is
     * used for system services and toasts.
     */
    Context context;
    /**
     * The two pads that the numpad button swaps; after a toggle only one of them is visible.
     */
    RelativeLayout upDownLayout, numbersLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The inflated view is kept in rootView. Inflating, binding listeners, building irCodes
        // and creating the emitter therefore happen only on the first call, and later calls return
        // the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            // Get an instance of the ConsumerIrManager service
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews, so it exists before any user click can reach sendIrCode.
            irTransmitter = InfraredEmitter.create(context);
            // Builds text of the form "ConsumerIrManager.hasIrEmitter()=true" followed by "min/max
            // : " for each supported carrier range. Any exception while querying the emitter is
            // ignored, so the view is still returned.
            StringBuilder buf = new StringBuilder();
            try {
                buf.append("ConsumerIrManager.hasIrEmitter()=");
                buf.append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    int freqCount = freqs.length;
                    for (int j = 0; j < freqCount; j++) {
                        final ConsumerIrManager.CarrierFrequencyRange range = freqs[j];
                        buf.append(range.getMinFrequency());
                        buf.append("/");
                        buf.append(range.getMaxFrequency());
                        buf.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    // Initialize all views
    private void initViews() {
        // Needs the hosting activity, so initViews must run only while the fragment is attached,
        // as it does when called from onCreateView.
        unsupportedHelper = new AdDialog(getActivity());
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

        // The top layout is hidden for this remote.
        topLayout.setVisibility(View.GONE);

        // Pronto hex codes per button id
        irCodes = new SparseArray();
        //0
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));

        //1
        irCodes.put(R.id.btn_one, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0449"));
        //2
        irCodes.put(R.id.btn_two, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        //3
        irCodes.put(R.id.btn_three, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        //4
        irCodes.put(R.id.btn_four, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        //5
        irCodes.put(R.id.btn_five, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        //6
        irCodes.put(R.id.btn_six, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        //7
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        //8
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        //9
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));

        //Volume up
        irCodes.put(R.id.volup, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        //Volume Down
        irCodes.put(R.id.voldown, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
        //Mute
        irCodes.put(R.id.mute, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        //Program Up
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        //Program Down
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        // Info
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C1"));
        //AV
        irCodes.put(R.id.btn_av, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0431"));

        //Index

        irCodes.put(R.id.index, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));
        //Menu
        irCodes.put(R.id.menu, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        //RED
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
        //Green

        irCodes.put(R.id.g_buttton, buildIrPattern("0000 0068 0000 000D 005F 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
        //Yellow
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 0068 0000 000D 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
        //Blue
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
        //Up
        irCodes.put(R.id.button_up, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));
        //Down
        irCodes.put(R.id.button_down, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03D6"));
        //LEFT
        irCodes.put(R.id.button_left, buildIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        //RIGHT
        irCodes.put(R.id.button_right, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018 0018 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));

        //OK
        irCodes.put(R.id.button_ok, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));

        //POWERED
        irCodes.put(R.id.power, buildIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0404"));


        // All buttons share this fragment as their listener and onClick picks the action by view
        // id. A new button needs a listener here, a case in onClick and, if it sends a code, an
        // irCodes entry keyed by the same id.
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
        // Registered like the others but has no irCodes entry, because onClick handles it as a
        // layout toggle.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);

    }


    /**
     * Expects a view id that is a key of irCodes. The stored text is split on commas, and split
     * drops the trailing empty piece, so "40244,2444,624,...,27326," yields 27 strings. Element 0
     * is passed as the carrier frequency and the other 26 become the duration array.
     */
    private void sendIrCode(int index) {
        try {
            // Without an emitter nothing is parsed, and the dialog is shown instead.
            if (irTransmitter.hasIrEmitter()) {
                String stringPattern = String.valueOf(irCodes.get(index));
                if (stringPattern != null) {
                    String[] arrayOfString = stringPattern.split(",");
                    // One fewer than the number of pieces, because the first piece is the
                    // frequency: for 27 pieces, i is 26.
                    int i = arrayOfString.length - 1;
                    int[] arrayOfInt = new int[i];
                    for (int j = 0; j < i; j++) {
                        // Shifted by one so that arrayOfInt[0] holds the first duration, for
                        // example 2444.
                        arrayOfInt[j] = Integer.parseInt(arrayOfString[(j + 1)]);
                    }
                    // If buildIrPattern fell back to returning its raw Pronto input, the text has
                    // no commas. In that case i is 0, the loop is skipped, and parsing the whole
                    // space-separated string here throws NumberFormatException, which ends in the
                    // toast below.
                    int k = Integer.parseInt(arrayOfString[0]);
                    irTransmitter.transmit(k, arrayOfInt);
                }
            } else {
                Log.e("LOG", "not supported options");
                unsupportedHelper.show();
            }
        } catch (NullPointerException localNullPointerException) {
            // A null value, such as an emitter that was never created, ends in the same toast as a
            // parse or transmit failure, so the app shows a message instead of crashing.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception localException) {
            // Covers every other failure, including NumberFormatException from a malformed entry.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Converts a Pronto hex string into "frequency,d1,d2,...," text. Each token after the four
     * header words is read as hex and multiplied by 26: 005E is 94 and gives 2444, 0018 is 24 and
     * gives 624, 002F is 47 and gives 1222, and the closing 041B is 1051 and gives 27326. The once
     * and repeat counts in the header are dropped, so every remaining token is converted
     * regardless of them. If parsing fails before the text is rebuilt, the input string is
     * returned unchanged.
     */
    protected String buildIrPattern(String code) {
        String retourTransmit = code;
        try {
            // Code is formatted : 0000 FREQ_Code SEQ_Once SEQ_repeat ONCE[1]..ONCE[SEQ_Once_Length] Repeat[1]..Repeat[SEQ_Repeat_Length]
            // Splits input string on spaces
            List<String> obj = new ArrayList<>(Arrays.asList(code.split(" ")));
            // Removes first element (0000)
            obj.remove(0);
            // removes and converts the carrier frequency to int
            int frequency = Integer.parseInt(obj.remove(0), 16);
            obj.remove(0); // Removes SEQ_ONCE_LENGTH
            obj.remove(0); // Removes SEQ_REPEAT_LENGTH
            // Convert data into microseconds (decimal)
            for (int i = 0; i < obj.size(); i++) {
                // For a table entry with 000D in the header, 26 tokens remain here and all 26 are
                // converted in place.
                obj.set(i, Integer.toString(Integer.parseInt(obj.get(i), 16) * 26));
            }
            // Transforms carrier frequency into IR_Pattern compatible constant
            frequency = (int) (1000000 / (frequency * 0.241246));
            // Placed at index 0 so the frequency is the first piece when sendIrCode splits the
            // text.
            obj.add(0, Integer.toString(frequency));
            retourTransmit = "";
            // Every value, including the last, is followed by a comma. The trailing comma causes
            // no empty piece, because String.split drops trailing empty strings.
            for (String str : obj) {
                retourTransmit += str + ",";
            }
        } catch (Exception e) {
        }

        return retourTransmit;
    }

    /**
     * Acts only on API 19 (KitKat) and above, the level where ConsumerIrManager appeared. Below
     * that a press does nothing, not even a vibration.
     */
    public void pressKey(int code) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // Any exception from sending is swallowed so the vibration below still happens.
                // sendIrCode already reports its own failures through a toast or the dialog.
                sendIrCode(code);
            } catch (Exception e) {
            }
            // Vibrates for 100 ms after every send attempt, whether or not the send succeeded.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            long milliseconds = 100l;
            // VibrationEffect needs API 26 (O), so older devices use the deprecated vibrate(long)
            // overload.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(milliseconds);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Every case except the numpad passes the clicked id unchanged to pressKey, so the view id
        // also serves as the irCodes key. An id with no case does nothing.
        int n = v.getId();
        switch (n) {
            case R.id.power:
                pressKey(R.id.power);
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

            case R.id.voldown:
                pressKey(R.id.voldown);
                break;

            case R.id.volup:
                pressKey(R.id.volup);
                break;

            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;

            case R.id.index:
                pressKey(R.id.index);
                break;

            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;

            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;

            case R.id.mute:
                pressKey(R.id.mute);
                break;

            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;

            case R.id.button_up:
                pressKey(R.id.button_up);
                break;

            case R.id.button_left:
                pressKey(R.id.button_left);
                break;

            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;

            case R.id.button_right:
                pressKey(R.id.button_right);
                break;

            case R.id.button_down:
                pressKey(R.id.button_down);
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

            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;

            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;

            case R.id.numpad_buttton:
                // isShown is true only when the pad and all of its ancestors are visible, so this
                // reads the pad's current state on screen.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations come from static fields of MD_Select_tv_Brands. A failure
                        // while starting them is ignored, and the visibility change still applies.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // The reverse of the branch above: the arrow pad is shown again, the digits
                    // are hidden and the fades are swapped.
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
