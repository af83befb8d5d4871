/*
 * Turns a fixed on-screen remote into infrared transmissions, one hard-coded signal per button,
 * sent through the phone's IR emitter. onCreateView inflates the layout once, and bindViews finds
 * the views, fills irCodes with Pronto codes converted by parseIrCode into
 * "frequency,duration,..." strings, and makes the fragment the click listener of every button.
 * onClick passes the clicked view id to pressButton, which on API 19 and later calls sendCode and
 * then vibrates. sendCode splits the stored string and hands the carrier frequency and the pulse
 * pattern to the emitter, or shows a dialog when the device has no emitter. One extra button
 * switches between the arrow panel and the number panel without sending anything.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own View.OnClickListener so that a single onClick can route every button by view id;
 * the same ids are the keys of irCodes.
 */
public class RcaGenericFragment extends Fragment implements View.OnClickListener {
    /**
     * Cached hierarchy: once it is set, onCreateView returns it again without re-inflating, so
     * bindViews and the map setup run once per fragment instance.
     */
    View rootView;
    /**
     * Reassigned to the host activity on every onCreateView call; sendCode's toasts and
     * pressButton's vibrator lookup read it.
     */
    Context context;

    ImageView powerButton, volDownButton, volUpButton, chanelUpButton, chanelDownButton,muteButton, avButton, chanelListButton ,indexButton;
    /* Numbers grid */
    ImageView zeroButton , oneButton , twoButton, threeButton, fourButton, fiveButton,sixButton, sevenButton, eightButton,
            nineButton;
    /* OK & arrows*/
    ImageView upButton ,leftButton,rightButton,downButton,okButton;
    /**
     * numpadButton is wired to the listener like the others, but it has no entry in irCodes;
     * onClick handles it by toggling panels.
     */
    ImageView menuButton, rButton, gButton, numpadButton;
    ImageView  yButton, bButton ;
    LinearLayout topLayout;
    RelativeLayout buttonsLayoutUpDown,numbersLayout;


    /**
     * Created in onCreateView only after bindViews returns; sendCode checks hasIrEmitter on it at
     * each press rather than once at startup.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter irTransmitter;
    /**
     * Raw SparseArray keyed by view id; each value is the string returned by parseIrCode, so the
     * Pronto text is converted once at bind time, not on every press.
     */
    SparseArray irCodes;
    /**
     * Built in bindViews and shown by sendCode whenever the device reports no IR emitter.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog notSupportedHandler;

    /**
     * Looks up the prepared string for buttonId, splits it on commas and transmits it; element 0
     * is the carrier frequency in Hz and the rest are the on/off durations in microseconds.
     */
    private void sendCode(int buttonId) {
        try {

            // Checked on every press, so a device without an emitter gets the dialog each time
            // instead of an exception from transmit.
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf is applied to whatever the map holds for this id, so the value
                // reaching split is always a String.
                String irCode = String.valueOf(irCodes.get(buttonId));
                if (irCode != null) {
                    // String.split drops trailing empty strings, so the comma that parseIrCode
                    // leaves at the end adds no empty element; for "57571,3977,3977,486," the
                    // array has four entries.
                    String[] irCodeArray = irCode.split(",");
                    // One slot fewer than the split array because index 0 is the frequency; in the
                    // example above the pattern is {3977, 3977, 486}.
                    int[] patternArray = new int[irCodeArray.length - 1];
                    // Copies elements 1..n into slots 0..n-1; a non-numeric element throws
                    // NumberFormatException, which the generic catch below turns into a toast.
                    for (int i = 1; i < irCodeArray.length; i++) {
                        patternArray[i - 1] = Integer.parseInt(irCodeArray[i]);
                    }
                    // The frequency comes from element 0, so the order written by parseIrCode
                    // (frequency first, then durations) must be kept.
                    irTransmitter.transmit(Integer.parseInt(irCodeArray[0]), patternArray);

                }

            } else {
                Log.e("LOG", "not supported options");
                // The "not supported" path is the dialog, not a toast; the log line only records
                // that it happened.
                notSupportedHandler.show();
            }
        }catch(NullPointerException npe){

                // A NullPointerException, for example from a missing transmitter or dialog, gets
                // the same toast as any other failure, so the user sees one generic message for
                // every error.
                Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();

        }
        catch (Exception ex){
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Must run after rootView is inflated, since every lookup reads from it. It also builds the IR
     * map before any listener is registered, so no click can reach sendCode with an empty map.
     */
    private void bindViews() {
        // Built from getActivity(), so it is tied to the activity hosting the fragment when the
        // view is first created.
        notSupportedHandler = new com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chanelUpButton = rootView.findViewById(R.id.chanel_up);
        chanelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        chanelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
        /*Numbers GRID*/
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
        // topLayout is looked up here and then hidden right after the last lookup, so that part of
        // the shared layout never shows on this remote.
        topLayout = rootView.findViewById(R.id.top_layout);


        // These two panels are the pair swapped by the numpad case in onClick; the arrow buttons
        // sit in one and the digits in the other.
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        upButton = rootView.findViewById(R.id.button_up);
        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);

        menuButton = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);

        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        /* END References*/
        topLayout.setVisibility(View.GONE);
        // Filled in a single pass. A put with an id that is already present would replace the
        // earlier code, so each view id appears once.
        irCodes = new SparseArray();
        /* Row 1 */
        irCodes.put(R.id.voldown,
                parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0072 001C 020D"));
     // volup
        irCodes.put(R.id.volup,
                parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 020D"));
        // Each value goes through parseIrCode before it is stored, so the map holds
        // comma-separated decimal strings, not the hex text written here.
        irCodes.put(R.id.chanel_up, // up
                parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 020D"));
     // ch down
        irCodes.put(R.id.chanel_down,
                parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 020D"));
     // mute
        irCodes.put(R.id.mute,
                parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 020D"));
    // AV
        irCodes.put(R.id.btn_av,
                parseIrCode("0000 0048 0000 001A 00E4 00E4 001B 0072 001B 0072 001B 0072 001B 0072 001B 0072 001B 0039 001B 0072 001B 0039 001B 0039 001B 0039 001B 0072 001B 0072 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0072 001B 0039 001B 0072 001B 0072 001B 0072 001B 0039 001B 0039 001B 020B"));
    // channelList
        irCodes.put(R.id.chanel_list,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
     // index
        irCodes.put(R.id.index,
                parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 020D"));
        /* Numbers */
     // btn_one
        irCodes.put(R.id.btn_one,
                parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 020D"));
     // btn_two
        irCodes.put(R.id.btn_two,
                     parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 020D"));
     // btn_three
        irCodes.put(R.id.btn_three,
                     parseIrCode("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 020D"));
     // btn_four
        irCodes.put(R.id.btn_four,
                     parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 020D"));
     // btn_five
        irCodes.put(R.id.btn_five,
                     parseIrCode("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 020D"));
     // btn_six
        irCodes.put(R.id.btn_six,
                     parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 020D"));
     // btn_seven
        irCodes.put(R.id.btn_seven,
                     parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 020D"));
     // btn_eight
        irCodes.put(R.id.btn_eight,
                       parseIrCode("0000 0048 0000 001A 00E4 00E4 001B 0072 001B 0072 001B 0072 001B 0072 001B 0039 001B 0039 001B 0072 001B 0072 001B 0072 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0072 001B 0072 001B 0039 001B 0039 001B 0039 001B 0072 001B 0072 001B 0072 001B 020B"));
     // btn_nine
        irCodes.put(R.id.btn_nine,
                       parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 020D"));
     // btn_zero
        irCodes.put(R.id.btn_zero,
                       parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 020D"));
     // power
        irCodes.put(R.id.power,
                       parseIrCode("0000 0048 0022 0002 0204 0101 001F 0061 001F 0061 001F 0061 001F 001F 001F 0061 001F 0061 001F 0061 001F 001F 001F 001F 001F 001F 001F 001F 001F 0061 001F 001F 001F 001F 001F 001F 001F 0061 001F 0061 001F 0061 001F 0061 001F 0061 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 0061 001F 0061 001F 0061 001F 0061 001F 092F 0204 0080 001F 15BA"));
        // Like every entry in this block, the key is the same R.id that the matching onClick case
        // passes to pressButton; a button whose id has no entry here sends nothing useful.
        irCodes.put(R.id.menu,
                       parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 020D"));
        /* R button*/
         irCodes.put(R.id.r_buttton,
                         parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
       /* G button*/
          irCodes.put(R.id.g_buttton,
                          parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
     // y_button
        irCodes.put(R.id.y_buttton,
                         parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
     // b_button
        irCodes.put(R.id.b_buttton,
                        parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
     // Up button
        irCodes.put(R.id.button_up,
                        parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 020D"));
     // Left button
        irCodes.put(R.id.button_left,
                        parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 020D"));
     //Right button
        irCodes.put(R.id.button_right,
                        parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 020D"));
     // Down button
        irCodes.put(R.id.button_down,
                        parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 020D"));
     // Ok button
        irCodes.put(R.id.button_ok,
                        parseIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 020D"));
        // Every view found above must exist in the inflated layout; findViewById returns null for
        // a missing id, and this call would then throw out of onCreateView.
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
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        // Registered like the IR buttons, but onClick gives this id its own branch that changes
        // panel visibility instead of calling pressButton.
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);

    }

    /**
     * Inflates and binds only when rootView is still null; later calls only refresh context and
     * return the cached view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            // Inflated with attachToRoot false; the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must come before the transmitter is created and before any click, because it builds
            // irCodes and registers the listeners.
            bindViews();

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // The emitter wrapper is kept in a field so that sendCode can use it for every later
            // press.
            irTransmitter = (com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter.create(context));
            StringBuilder sb3 = new StringBuilder();
            // Everything in this block only queries the emitter; any exception here, including one
            // from a null frequency array, is swallowed so that the view is still returned.
            try {

                sb3.append("ConsumerIrManager.hasIrEmitter()=").append(
                        irTransmitter.hasIrEmitter());

                if (irTransmitter.hasIrEmitter()) {


                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();

                    // Appends each supported range as "min/max : " to the builder; the loop has no
                    // effect on transmission.
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb3.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returns the same view object on every call after the first.
        return rootView;
    }
    // Converts a Pronto hex code to a comma-separated string: carrier frequency first, then the durations
    protected String parseIrCode(String code) {

        // A null input throws inside the try and returns null; a malformed hex word throws before
        // code is reassigned, so the input text is returned unchanged and later fails to parse in
        // sendCode.
        try {
            // Expects words separated by single spaces; two spaces in a row would yield an empty
            // word, which fails the hex parse below.
            String[] patt = code.split(" ");
            // convert array to array list
            List<String> patternList = new ArrayList<String>(Arrays.asList(patt));
            // remove un needed
            patternList.remove(0);
            // The second word is the frequency code, read as hex: "0048" gives 72 and "006C" gives
            // 108. It is the only header word used later.
            int frequency = Integer.parseInt(patternList.remove(0), 16);
            // The third and fourth header words are dropped without being read, so every remaining
            // word becomes a duration. For the power code this includes the trailing "0204 0080
            // 001F 15BA" words as well.
            patternList.remove(0);
            patternList.remove(0);
            // Change hex strings to decimal strings multiplied by the carrier period in microseconds
            for (int i = 0; i < patternList.size(); i++) {
                // Each count is multiplied by the carrier period, frequency * 0.241246 us. For
                // 0x48 that is about 17.37, so 0x001C becomes 486 and 0x0072 becomes 1980. Even
                // 0xFFFF with the largest frequency word fits in an int.
                patternList.set(i, Integer.toString((int) (Integer.parseInt(patternList.get(i), 16) * frequency * 0.241246)));
            }
            // carrier frequency derived from the Pronto frequency code: 1000000 / (code * 0.241246)
            int sigLen = (int) (1000000 / (frequency * 0.241246));
            // Inserted at index 0 so that sendCode reads it as the frequency. For a frequency word
            // of 0x6C, 108 × 0.241246 ≈ 26.0546 and 1000000 / 26.0546 ≈ 38380.98, which is
            // truncated to 38380.
            patternList.add(0, Integer.toString(sigLen));

            // The result ends with a comma, for example "57571,3977,3977,486,1980,...,9119,".
            // sendCode's split tolerates this.
            code = "";
            // String concatenation in a loop; each duration gets a trailing comma, including the
            // last one.
            for (String p : patternList) {
                code += p + ",";
            }
        } catch (Exception e) {
        }
        // Returns the converted string on success, or the original argument if an exception was
        // caught before code was reassigned.
        return code;
    }

    /**
     * Called by onClick with the clicked view id. On API levels below 19 (KitKat, where
     * ConsumerIrManager first appears) it does nothing at all, with no send and no vibration.
     */
    public void pressButton(int btn) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendCode already catches its own exceptions and shows a toast; this outer catch
                // only keeps the vibration below from being skipped.
                sendCode(btn);
            } catch (Exception e) {
            }
            // The vibration runs whether or not the send succeeded, including when the
            // not-supported dialog was shown.
            Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VibrationEffect exists only from API 26 (O), so older devices take the
                // deprecated duration-only call in the else branch; both give a 100 ms pulse.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each IR case passes the same constant that it matched, so the view id doubles as the key
        // into irCodes. A new button needs a case here, a map entry and a listener in bindViews.
        switch (id) {
            case R.id.power:
                pressButton(R.id.power);
                break;
            case R.id.btn_av:
                pressButton(R.id.btn_av);
                break;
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
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                break;
            case R.id.mute:
                pressButton(R.id.mute);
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
            case R.id.menu:
                pressButton(R.id.menu);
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
            case  R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;
            case  R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;
            case  R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case  R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
            // More Buttons
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible. The first
                // branch hides the arrow panel and shows the numbers; the else branch does the
                // reverse, so each press flips between the two panels.
                if( buttonsLayoutUpDown.isShown()){
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // The fade animations are static fields read from another class; the try keeps
                    // a missing or failing animation from stopping the switch, because the
                    // visibility changes run outside it.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch(Exception ex){}
                    // Set after the try, so the number panel becomes visible even if the animation
                    // calls throw.
                    numbersLayout.setVisibility(View.VISIBLE);
                }else{
                    // Visibility is set before the animations here, so the panels swap at once and
                    // a thrown exception only loses the fade.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch(Exception ex){}
                }
                // Ids without a case, such as a view that is not wired above, fall through the
                // switch and do nothing.
                break;
        }

    }

}
