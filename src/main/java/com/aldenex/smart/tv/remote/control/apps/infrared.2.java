/*
 * Drives an infrared remote-control screen. It inflates a button layout, converts one hex code per
 * button into a comma-separated frequency-and-durations string, and on each tap sends that pattern
 * through InfraredEmitter and vibrates briefly. onCreateView inflates only while rootView is null,
 * calls initViews to bind the buttons and fill irCodes, then creates irTransmitter. Taps flow from
 * onClick to sendKey to transmitCode, which reads both irCodes and irTransmitter. One button sends
 * nothing and instead switches between the navigation pad and the number pad.
 */
package com.aldenex.smart.tv.remote.control.apps;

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
 * The fragment itself is the click listener for every button, so all taps arrive in onClick and
 * are told apart only by view id.
 */
public class infrared extends Fragment implements View.OnClickListener {

    /**
     * Cached view: once it is set, later onCreateView calls return it as is, so inflation, view
     * binding and code conversion happen once per fragment instance.
     */
    View rootView;
    Context context;
    LinearLayout topLayout;
    /**
     * Raw SparseArray keyed by button view id, each value being the string convertIrCode returned;
     * transmitCode turns the looked-up value back into text with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView after initViews has run; until then it is null, and transmitCode's
     * NullPointerException catch turns a send into the error toast.
     */
    InfraredEmitter irTransmitter;
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton,
            muteButton, avButton, channelListButton, indexButton, oneButton,
            twoButton, threeButton, fourButton, fiveButton, sixButton,
            sevenButton, eightButton, nineButton, zeroButton,
            upButton, leftButton, rightButton, downButton, okButton,
            menuButton, redButton, greenButton, numpadButton, yellowButton,
            blueButton;
    RelativeLayout upDownLayout, numbersLayout;
    /**
     * Shown by transmitCode when the device reports no IR emitter.
     */
    AdDialog errorReporter;

    /**
     * Needs rootView already inflated, because every lookup goes through it. Each button gets a
     * listener, but only ids that also have an irCodes entry and a sendKey case in onClick
     * actually transmit.
     */
    private void initViews() {
        errorReporter = new AdDialog(y());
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

        // The top layout stays hidden for this remote, and nothing in this class shows it again.
        topLayout.setVisibility(View.GONE);


        // Codes are converted once here rather than on every tap. A new button needs an entry here
        // under the same id that onClick passes to sendKey.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, convertIrCode("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.volup, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 034B"));
        irCodes.put(R.id.chanel_up, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0324"));
        irCodes.put(R.id.chanel_down, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.mute, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_av, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.chanel_list, convertIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, convertIrCode("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_one, convertIrCode("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
        irCodes.put(R.id.btn_two, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
        irCodes.put(R.id.btn_three, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_four, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
        irCodes.put(R.id.btn_five, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_six, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_seven, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 034B"));
        irCodes.put(R.id.btn_eight, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
        irCodes.put(R.id.btn_nine, convertIrCode("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_zero, convertIrCode("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 03BD"));
        irCodes.put(R.id.power, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 034B"));
        irCodes.put(R.id.menu, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0371"));
        // convertIrCode throws away the first, third and fourth words whatever their values, so
        // codes whose third and fourth words differ from the others still convert. Every word
        // after the fourth becomes a duration.
        irCodes.put(R.id.r_buttton, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0324"));
        irCodes.put(R.id.button_left, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.button_right, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 034B"));
        irCodes.put(R.id.button_down, convertIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.button_ok, convertIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        // numpadButton gets the shared listener too, though it has no irCodes entry. Its onClick
        // case toggles layouts instead of calling sendKey.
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
     * Looks up the converted string for buttonId, splits it into a carrier frequency and an int
     * array of durations, and hands both to irTransmitter.transmit. Every exception ends here in a
     * toast, so callers never see a failure.
     */
    private void transmitCode(int buttonId) {
        try {
            // Without an emitter nothing is sent: the error is logged and errorReporter is shown
            // instead.
            if (irTransmitter.hasIrEmitter()) {
                // An id with no entry comes back as the text "null", whose parse fails below and
                // ends in the toast.
                String irPeach = String.valueOf(irCodes.get(buttonId));
                if (irPeach != null) {
                    // Example: "41451,494,494," splits into three elements, because split drops
                    // the trailing empty string. Element 0 is the frequency and the other two
                    // become durations. If conversion failed and the raw hex came back, there is
                    // one element, the array is empty, and parsing that element throws.
                    String[] irDataArray = irPeach.split(",");
                    // One slot fewer than the split result, since element 0 holds the frequency
                    // rather than a duration.
                    int[] irIntArray = new int[irDataArray.length - 1];
                    for (int a = 0; a < irIntArray.length; a++) {
                        irIntArray[a] = Integer.parseInt(irDataArray[a + 1]);
                    }
                    // The frequency is passed separately from the pattern, so index 0 must never
                    // leak into irIntArray.
                    irTransmitter.transmit(Integer.parseInt(irDataArray[0]), irIntArray);
                }
            } else {
                Log.e("LOG", "not supported options");
                errorReporter.show();
            }
        } catch (NullPointerException e) {
            // Covers an irTransmitter or irCodes that is still null, as well as a null context or
            // resources. Both handlers show the same message.
            Toast.makeText(context, T().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, T().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and wires the layout only on the first call; later calls reuse rootView so
     * listeners and codes are not set up twice.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        context = y();
        // A second onCreateView on the same instance skips everything below and returns the
        // existing view.
        if (rootView == null) {

            rootView = layoutInflater.inflate(R.layout.activity_haier_1, viewGroup, false);
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews, which is safe: clicks cannot reach transmitCode before this
            // view has been returned and shown.
            irTransmitter = InfraredEmitter.create(context);
            StringBuilder sb = new StringBuilder();

            // The emitter probe is wrapped so any exception it throws is ignored and the view is
            // still returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irTransmitter.hasIrEmitter());

                if (irTransmitter.hasIrEmitter()) {
                    // Get the available carrier frequency ranges
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    // Each supported carrier range is appended as min/max followed by a " : "
                    // separator.
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    protected String convertIrCode(String irCode) {
        // Starts as the input, so any parse failure below returns the raw hex string unchanged.
        // transmitCode then cannot parse it and shows its error toast.
        String converted = irCode;
        List<String> irArray = null;
        try {
            // Splits on single spaces; a double space yields an empty token, whose parse throws
            // and leaves the raw input as the result.
            irArray = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
            // Drop the leading format word
            irArray.remove(0);
            // Carrier frequency word
            int freq = Integer.parseInt(irArray.remove(0), 16);
            // Drop the two sequence length words
            irArray.remove(0);
            // After these four removals the list holds only the words that follow the header.
            irArray.remove(0);
            // Reused first for each converted duration, then for the computed frequency.
            int microsec;
            for (int i = 0; i < irArray.size(); i++) {
                // Each hex word is multiplied by 26. Example: "0013" parses to 19 and becomes 494.
                microsec = Integer.parseInt(irArray.get(i), 16) * 26;
                irArray.set(i, Integer.toString(microsec));
            }
            // Zeroth entry is frequency
            microsec = (int) (1000000 / (freq * 0.241246));
            // Inserted at index 0 so transmitCode can read the frequency as the first
            // comma-separated field.
            irArray.add(0, Integer.toString(microsec));
            // Every value is followed by a comma, leaving a trailing comma. Example: frequency
            // 41451 with durations 494 and 494 gives "41451,494,494,".
            converted = "";
            for (String irValue : irArray) {
                converted = converted + irValue + ",";
            }
        } catch (Exception e) {

        }
        // Returns either the comma-separated result or, if any step threw, the untouched input.
        return converted;
    }

    /**
     * Sends the code for buttonId, then vibrates for haptic feedback. On devices below KitKat it
     * does nothing at all, neither sending nor vibrating.
     */
    public void sendKey(int buttonId) {
        // ConsumerIrManager is only available from API 19, so older devices skip both transmission
        // and vibration.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // transmitCode already catches everything, so this catch is a second safety net
                // and the vibration below still runs.
                transmitCode(buttonId);
            } catch (Exception e) {

            }
            // Vibrates for 100 ms after every press on supported versions, even when transmission
            // failed or no emitter exists.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // From API 26 the one-shot VibrationEffect is used; older versions fall back to the
            // millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    /**
     * Routes each tap by view id. Every code button passes its own id to sendKey, and that same id
     * is the key into irCodes.
     */
    @Override
    public void onClick(View view) {
        // Ids with no matching case, such as the hidden top layout, fall through and do nothing.
        switch (view.getId()) {
            case R.id.volup:
                sendKey(R.id.volup);
                break;
            case R.id.voldown:
                sendKey(R.id.voldown);
                break;
            case R.id.chanel_up:
                sendKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKey(R.id.chanel_down);
                break;
            case R.id.mute:
                sendKey(R.id.mute);
                break;
            case R.id.power:
                sendKey(R.id.power);
                break;
            case R.id.btn_av:
                sendKey(R.id.btn_av);
                break;
            case R.id.menu:
                sendKey(R.id.menu);
                break;
            case R.id.chanel_list:
                sendKey(R.id.chanel_list);
                break;
            case R.id.index:
                sendKey(R.id.index);
                break;

            // Toggle between the navigation pad and the number pad
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible, so this
                // tests which pad is currently on screen.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // Animations come from static fields on MD_Select_tv_Brands. Any exception
                    // from them is ignored so the visibility switch still completes.
                    try {
                    upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                   numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){

                    }
                    // Set after the animation attempt so the number pad appears even if that
                    // attempt threw.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse case: the navigation pad returns and the number pad is hidden before
                    // the animations are attempted.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    // As in the other branch, a failure here is ignored and leaves the visibility
                    // already set.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);

                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){

                    }
                }
                break;
            // The four colored keys use the longer codes with the different header words,
            // converted the same way.
            case R.id.r_buttton:
                sendKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKey(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendKey(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKey(R.id.b_buttton);
                break;
            case R.id.button_up:
                sendKey(R.id.button_up);
                break;
            case R.id.button_left:
                sendKey(R.id.button_left);
                break;
            case R.id.button_right:
                sendKey(R.id.button_right);
                break;
            case R.id.button_down:
                sendKey(R.id.button_down);
                break;
            case R.id.button_ok:
                sendKey(R.id.button_ok);
                break;
            case R.id.btn_one:
                sendKey(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKey(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKey(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKey(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKey(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKey(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKey(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKey(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKey(R.id.btn_nine);
                break;
            // Last digit key. All ten digit cases are only reachable while numbersLayout is
            // visible and the user taps within it.
            case R.id.btn_zero:
                sendKey(R.id.btn_zero);
                break;

        }
    }
}
