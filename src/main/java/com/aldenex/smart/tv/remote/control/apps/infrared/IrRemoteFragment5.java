/*
 * Shows a fixed on-screen TV remote and sends an infrared code through the device's emitter when a
 * key is tapped. initViews finds the buttons, hides the top strip, and fills irCodes with one
 * comma-separated pattern per key id, converted once by parseIrCode from a space-separated hex
 * form. Each key tap goes to onClick, then pressKey, then sendIrCode, which splits the stored
 * string into a carrier frequency and an int pattern for InfraredEmitter.transmit. The numpad key
 * sends nothing; it switches between the arrow-pad layout and the digit layout. onCreateView
 * builds the view and the emitter only once, while rootView is still null.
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

public class IrRemoteFragment5 extends Fragment implements View.OnClickListener {
    /**
     * Set from getActivity() on every onCreateView call; used for the toasts in sendIrCode and for
     * the vibrator lookup in pressKey.
     */
    Context context;
    /**
     * Cached inflated layout; onCreateView inflates and initializes only while this is null, so
     * later calls return the same view tree without rebuilding irCodes or listeners.
     */
    View rootView;
    /**
     * Raw SparseArray keyed by R.id values; every value stored is the String returned by
     * parseIrCode, and sendIrCode reads it back with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView after initViews runs; sendIrCode checks hasIrEmitter on it for
     * every key press.
     */
    InfraredEmitter irTransmitter;
    /*
     * - IR Codes are listed in this format (The first number
     * represents IR carrier frequency in Hz) "frequency,duration,duration,..."
     * - converted to String associated with view id - and saved in sparse array
     * - accessible by each button id
     */
    ImageView powerButton, volDownButton, volUpButton, chanelUpButton,
            chanelDownButton, muteButton, avButton, chanelListButton,
            indexButton, oneButton, twoButton, threeButton,
            fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton, upButton,
            leftButton, rightButton, downButton, okButton,
            menuButton, redButton, greenButton, yellowButton,
            blueButton, numpadButton;
    LinearLayout topLayout;
    RelativeLayout upDownLayout, numbersLayout;
    /**
     * Shown by sendIrCode whenever hasIrEmitter reports no emitter.
     */
    AdDialog irErrorNotifier;

    /**
     * Must run after rootView is inflated, because every lookup goes through
     * rootView.findViewById; it also needs getActivity() to be non-null for the error dialog.
     */
    private void initViews() {
        irErrorNotifier = new AdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chanelUpButton = rootView.findViewById(R.id.chanel_up);
        chanelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        chanelListButton = rootView.findViewById(R.id.chanel_list);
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

        // The top strip is hidden for this remote, so none of its buttons can be tapped.
        topLayout.setVisibility(View.GONE);
        // Each put below runs parseIrCode once, so the hex-to-decimal conversion happens at setup
        // and not on each press; a key whose id has no entry here gets nothing sent.
        irCodes = new SparseArray<>();
        //links each button id with the appropriate IR code 
        irCodes.put(R.id.voldown,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.volup,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.chanel_up,
                parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.chanel_down,
                parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.mute,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        irCodes.put(R.id.btn_av,
                parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.chanel_list,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index,
                parseIrCode("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.btn_one,
                parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.btn_two,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.btn_three,
                parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.btn_four,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.btn_five,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.btn_six,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.btn_seven,
                parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.btn_eight,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.btn_nine,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.btn_zero,
                parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.power,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.menu,
                parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.r_buttton,
                parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.g_buttton,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.y_buttton,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.b_buttton,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC8"));

        // The arrow and OK keys sit in upDownLayout, which the numpad key hides and shows in turn.
        irCodes.put(R.id.button_up,
                parseIrCode("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.button_left,
                parseIrCode("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.button_right,
                parseIrCode("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.button_down,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button_ok,
                parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA8"));

        //add listener
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        chanelUpButton.setOnClickListener(this);
        chanelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        chanelListButton.setOnClickListener(this);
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
        // The numpad key gets the same listener but has no entry in irCodes; onClick handles it as
        // a layout toggle instead of a transmit.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }  //End initViews() method

    //This method checks whether the device has built-in IR emitter, If yes, it transmits the appropriate IR code
    private void sendIrCode(int view_id) {
        // Any failure during lookup, parsing or transmit ends in the same long toast, so a bad
        // code never escapes this method.
        try {
            if (irTransmitter.hasIrEmitter()) {
                // Stored values look like "41451,260,520,", carrier first and then the durations.
                String irCodeString = String.valueOf(irCodes.get(view_id));
                if (irCodeString != null) {
                    String[] array = irCodeString.split(",");
                    // The pattern is every element after the first. String.split drops the
                    // trailing empty field left by parseIrCode's final comma, so "41451,260,520,"
                    // gives three parts and a pattern of length 2.
                    int[] irCodeInt = new int[array.length - 1];
                    for (int i = 0; i < irCodeInt.length; i++) {
                        irCodeInt[i] = Integer.parseInt(array[i + 1]);    //Use Integer.parseInt() for each element
                    }
                    // The first field is passed as the carrier frequency. If parseIrCode fell back
                    // to the raw hex text, the split yields one element with spaces in it; the
                    // pattern is then empty, parseInt throws NumberFormatException, and the
                    // generic catch shows the toast.
                    irTransmitter.transmit(Integer.parseInt(array[0]), irCodeInt);
                }
            } else {
                // No transmit is tried on devices without an emitter; the user sees
                // irErrorNotifier instead.
                Log.e("LOG", "not supported options");
                irErrorNotifier.show();
            }
        } catch (NullPointerException e) {
            // Covers a null irTransmitter or context as well as failures inside the emitter; both
            // catch blocks show the same message.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }  //End sendIrCode() method

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached rootView is reused, so context follows the
        // current activity.
        context = getActivity();
        if (rootView == null) {
            // Inflated with attachToRoot false, because the fragment framework adds the returned
            // view to the container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();   //Initialize the views of this fragment

            //Next few line set up irTransmitter variable
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews, so the emitter does not exist yet while the listeners are
            // being set; taps can only arrive once the view has been returned.
            irTransmitter = InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
            } catch (Exception e) {
            }
            // The carrier ranges are read only when an emitter is present, and any exception from
            // the query is ignored so that view creation still finishes.
            try {
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        // The same cached view is returned on later calls, with its listeners and irCodes already
        // in place.
        return rootView;
    }   //End onCreateView() method

    /*
     * - That is to change the IR code, from a HEX string,
     *   to something that the system's API can understand.
     */
    protected String parseIrCode(String irCode) {
        // Starts as the input, so on any parse failure the method returns the original hex text
        // unchanged.
        String ircode = irCode;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // cannot support remove or add.
            List<String> hexparts = new ArrayList<>(Arrays.asList(irCode.split(" ")));
            // Of the four header words, the first is dropped, the second is read as hex into freq,
            // and the third and fourth are dropped; every word left is a duration.
            hexparts.remove(0);
            int freq = Integer.parseInt(hexparts.remove(0), 16);
            hexparts.remove(0);
            hexparts.remove(0);
            //list conversion
            for (int i = 0; i < hexparts.size(); i++) {
                // Each duration word is read as hex and multiplied by 26, e.g. "000A" gives 10 *
                // 26 = 260 and "0014" gives 20 * 26 = 520.
                hexparts.set(i, Integer.toString(Integer.parseInt(hexparts.get(i), 16) * 26));
            }
            // The leading value is 1000000 / (freq * 0.241246), truncated to int; e.g. freq 0x64 =
            // 100 gives 1000000 / 24.1246 ≈ 41451.5, stored as 41451. A freq of 0 gives an
            // infinite double, which the int cast turns into Integer.MAX_VALUE.
            hexparts.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
            // Cleared only after every part has parsed, so a failure earlier still leaves the
            // original input to be returned.
            ircode = "";
            for (String part : hexparts) {
                // Each part is followed by a comma, trailing one included; "0000 0064 0000 0002
                // 000A 0014" becomes "41451,260,520,".
                ircode += part + ",";
            }
        } catch (Exception e) {
        }
        // Either the comma form or, after a caught exception, the untouched input string.
        return ircode;
    }   //End parseIrCode() method

    //On KitKat and newer, this method transmits the appropriate IR code and vibrates briefly
    public void pressKey(int view_id) {
        // Below KitKat the method does nothing at all: no transmit and no vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrCode(view_id);
            // Vibrates for 100 ms after each send attempt, whether or not the transmit succeeded
            // or the error dialog was shown.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Android O and later take a one-shot VibrationEffect at the default amplitude; older
            // releases use the plain millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }

        }
    }   //End pressKey() method

    @Override
    public void onClick(View v) {
        // Every IR key passes its own id straight to pressKey, so a new key needs an irCodes
        // entry, a listener in initViews and a case here.
        switch (v.getId()) {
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
            case R.id.power:
                pressKey(R.id.power);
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
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
            // This case toggles layouts instead of transmitting; isShown is true only when
            // upDownLayout and all its ancestors are visible.
            case R.id.numpad_buttton:
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations are static fields of MD_Select_tv_Brands; any exception
                        // from them is swallowed, so the visibility swap still happens.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse direction: the arrow pad comes back and the digit layout is hidden
                    // before the fades start.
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
    }   //End onClick() method
}  //End IrRemoteFragment5 class
