/*
 * Drives an infrared TV remote screen: it inflates a button layout once, builds a table of
 * transmit patterns keyed by each button's view id, and sends the matching pattern when a button
 * is tapped. During setup, initViews converts each hex code string with convertIrCode into a
 * comma-separated "frequency,duration,..." string and registers this fragment as the click
 * listener, and onCreateView then creates the emitter. A tap goes from onClick to pressButton,
 * which, on KitKat and later, calls sendIrCode and then vibrates for 100 ms. sendIrCode splits the
 * stored string back into a frequency and an int array for the emitter, showing a dialog when the
 * device reports no emitter and a toast when a step fails. The numpad button sends nothing and
 * instead swaps the direction-pad layout with the number layout.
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
 * Acts as the one click listener for every button, and a button's view id is also its key in
 * irCodes, so a new button needs a view lookup, an irCodes entry, setOnClickListener(this) and a
 * case in onClick.
 */
public class SylvaniaModel1Fragment extends Fragment implements View.OnClickListener{

    /**
     * Inflated once in onCreateView and then kept, so later calls return the same view and
     * initViews is not run again.
     */
    View rootView; // Declare rootView object
    /**
     * Reassigned to the host activity on every onCreateView call; the toasts and the vibrator
     * service lookup read it.
     */
    Context context;
	/**
	 * Holds strings such as "37343,3354,3354,832,2522,...," where the first value is the carrier
	 * frequency and the rest are durations, as produced by convertIrCode.
	 */
	SparseArray irCodes;
    com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter irTransmitter;
    ImageView mute, channelUp, channelDown;
    ImageView index, videoMode;
    ImageView b_buttton, g_buttton, y_buttton, r_buttton, numpad_buttton;
    ImageView button_up, button_down, button_left, button_right, button_ok;
    /**
     * Shown by sendIrCode only when hasIrEmitter reports false.
     */
    com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog errorNotifier;
	ImageView chanel_list, menu;
    /**
     * Swapped by the numpad button; after each toggle one of the two is visible and the other is
     * gone.
     */
    RelativeLayout buttons_layout, numbers_layout;
    ImageView power;
    ImageView voldown,volup;
    ImageView btn_one,btn_two,btn_three,btn_four,btn_five,btn_six,btn_seven,btn_eight,btn_nine,btn_zero;
    /**
     * Looked up only so that initViews can hide it.
     */
    LinearLayout top_layout;
    
    /**
     * Must run after rootView is inflated, because every lookup goes through it; the code table is
     * filled before any listener is attached, so no tap can reach sendIrCode before its entry
     * exists.
     */
    private void initViews() {
    	// Created here so that sendIrCode can show it when no emitter is found.
    	errorNotifier = new com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog(getActivity());
    	
        //Inflate all buttons from activity_haier_1.xml( main layout )
    	power = rootView.findViewById(R.id.power);
    	voldown = rootView.findViewById(R.id.voldown);
    	volup = rootView.findViewById(R.id.volup);
    	channelUp = rootView.findViewById(R.id.chanel_up);
    	channelDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        videoMode = rootView.findViewById(R.id.btn_av);                        
        chanel_list = rootView.findViewById(R.id.chanel_list);
        index = rootView.findViewById(R.id.index);
        btn_one = rootView.findViewById(R.id.btn_one);
        btn_two = rootView.findViewById(R.id.btn_two);
        btn_three = rootView.findViewById(R.id.btn_three);
        btn_four = rootView.findViewById(R.id.btn_four);
        btn_five = rootView.findViewById(R.id.btn_five);
        btn_six = rootView.findViewById(R.id.btn_six);
        btn_seven = rootView.findViewById(R.id.btn_seven);
        btn_eight = rootView.findViewById(R.id.btn_eight);
        btn_nine = rootView.findViewById(R.id.btn_nine);
        btn_zero = rootView.findViewById(R.id.btn_zero);
    	top_layout = rootView.findViewById(R.id.top_layout);       
        buttons_layout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbers_layout = rootView.findViewById(R.id.numbers_layout);        
        button_up = rootView.findViewById(R.id.button_up);
        button_left = rootView.findViewById(R.id.button_left);
        button_right = rootView.findViewById(R.id.button_right);
        button_down = rootView.findViewById(R.id.button_down);
        button_ok = rootView.findViewById(R.id.button_ok);        
        menu = rootView.findViewById(R.id.menu);
        r_buttton = rootView.findViewById(R.id.r_buttton);
        g_buttton = rootView.findViewById(R.id.g_buttton);
        numpad_buttton = rootView.findViewById(R.id.numpad_buttton);
        y_buttton = rootView.findViewById(R.id.y_buttton);
        b_buttton = rootView.findViewById(R.id.b_buttton);    
       
        
        top_layout.setVisibility(View.GONE);
        // A new table is made on each run; it stores the strings from convertIrCode rather than
        // int arrays, so sendIrCode parses them again on every press.
        irCodes = new SparseArray<String>();
        

		// infrared codes keyed by button id
        irCodes.put(R.id.voldown, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050C"));
		// Codes starting "0000 006F 0000 001A 0081 0081" all convert to frequency 37343 followed
		// by durations 3354 and 3354; after that, the order of 0020 (832) and 0061 (2522) values
		// and the last value differ per button.
		irCodes.put(R.id.volup, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050C"));
		irCodes.put(R.id.chanel_up, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 050C"));
		irCodes.put(R.id.chanel_down, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 050C"));
		irCodes.put(R.id.mute, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 050C"));
		irCodes.put(R.id.btn_av, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050D"));
		// The third and fourth tokens here are not zero, but convertIrCode drops them in the same
		// way, so every later value, including the final group, becomes part of one flat pattern.
		irCodes.put(R.id.chanel_list, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
		// The 006D header converts to frequency 38028 rather than 37343; each press sends the
		// frequency found at the start of its own string.
		irCodes.put(R.id.index, convertIrCode("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
		irCodes.put(R.id.btn_one, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 050D"));
		irCodes.put(R.id.btn_two, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050D"));
		irCodes.put(R.id.btn_three, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050D"));
		irCodes.put(R.id.btn_four, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050D"));
		irCodes.put(R.id.btn_five, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050D"));
		irCodes.put(R.id.btn_six, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050D"));
		irCodes.put(R.id.btn_seven, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050D"));
		irCodes.put(R.id.btn_eight, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050D"));
		irCodes.put(R.id.btn_nine, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050D"));
		irCodes.put(R.id.btn_zero, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050D"));		
		irCodes.put(R.id.power, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050D"));
		irCodes.put(R.id.menu, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 050C"));		        
        // The four colour keys share this 006D header, so they all go out at frequency 38028 and
        // differ only in the middle values.
        irCodes.put(R.id.r_buttton, convertIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.g_buttton, convertIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.y_buttton, convertIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.b_buttton, convertIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        
        // The direction pad and OK keys use the same 006F header as the volume and number keys.
        irCodes.put(R.id.button_up, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050C"));
        irCodes.put(R.id.button_left, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050D"));
        irCodes.put(R.id.button_right, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050C"));
        irCodes.put(R.id.button_down, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050C"));
		irCodes.put(R.id.button_ok, convertIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 050C"));
		
		
		
        
        //Set onClickListener for all buttons
        power.setOnClickListener(this);
        
        voldown.setOnClickListener(this);
        volup.setOnClickListener(this);
        channelUp.setOnClickListener(this);
        channelDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        
        videoMode.setOnClickListener(this);
        
        chanel_list.setOnClickListener(this);
        index.setOnClickListener(this);
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        btn_five.setOnClickListener(this);
        btn_six.setOnClickListener(this);
        btn_seven.setOnClickListener(this);
        btn_eight.setOnClickListener(this);
        btn_nine.setOnClickListener(this);
        btn_zero.setOnClickListener(this);
        
        
        button_up.setOnClickListener(this);
        button_left.setOnClickListener(this);
        button_right.setOnClickListener(this);
        button_down.setOnClickListener(this);
        button_ok.setOnClickListener(this);
        menu.setOnClickListener(this);
        
        r_buttton.setOnClickListener(this);
        g_buttton.setOnClickListener(this);
        // numpad_buttton gets the listener but has no irCodes entry, because onClick toggles
        // layouts for it and never calls pressButton.
        numpad_buttton.setOnClickListener(this);
        y_buttton.setOnClickListener(this);
        b_buttton.setOnClickListener(this);
        
    }
    //end initViews
    
    private void sendIrCode(int keyCode)
    {		
	
	    // Failures while looking up, parsing or transmitting end up in the catch blocks below as a
	    // toast and are not thrown back to onClick.
	    try
	    {	
	    	// Checked on every press; when it is false, nothing is sent and the code logs and
	    	// shows errorNotifier instead.
	    	if(irTransmitter.hasIrEmitter())
	        {		    		    		
	            // String.valueOf turns a missing entry into the text "null", which then fails the
	            // number parse below and ends in the generic catch.
	            String text1 = String.valueOf(irCodes.get(keyCode));
	            if (text1 != null)
	            {
	                // String.split drops trailing empty strings, so the trailing comma from
	                // convertIrCode adds no empty element; "37343,3354,832," splits into three
	                // parts.
	                String[] irSignals = text1.split(",");
	                // One slot fewer than the parts, because part 0 is the frequency and not a
	                // duration.
	                int[] irSignal = new int[irSignals.length - 1];
	                for (int i = 0; i < irSignal.length; i++)
	                {
	                    irSignal[i] = Integer.parseInt(irSignals[i + 1]);
	                }
	                // If convertIrCode fell back to the raw hex text, the split gives one part,
	                // the loop above does nothing, and this parse throws into the generic catch.
	                int frequency = Integer.parseInt(irSignals[0]);
	                irTransmitter.transmit(frequency, irSignal);
	            }			
	        } else {
	    	  Log.e("LOG", "not supported options");
	    	  errorNotifier.show();
	    	  }
	    }
	    catch (NullPointerException nullException)
	    {
	    	// Both handlers show the same message; anything thrown while building the toast
	    	// escapes to pressButton, whose empty catch discards it.
	    	Toast.makeText(context,  getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
	    }
	    catch (Exception exception)
	    {
	    	Toast.makeText(context,  getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
	    }
    }		
    
    
/**
 * Runs each time the view is created, but the layout, the code table and the emitter are set up
 * only while rootView is still null.
 */
@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the remote layout only once and reuse it afterwards
    	context = getActivity();
    if (rootView == null) {
        rootView = inflater.inflate(
                R.layout.activity_haier_1, container, false);
                
        // Runs before irTransmitter is assigned; this works because initViews only reads views and
        // builds strings, and the emitter is needed only when a tap reaches sendIrCode.
        initViews();
        
        
        ConsumerIrManager irManager = (ConsumerIrManager)context.getSystemService(Context.CONSUMER_IR_SERVICE);
        // Must be set before the first tap; if it were null, hasIrEmitter in sendIrCode would
        // throw and the user would see the toast instead of the no-emitter dialog.
        irTransmitter = com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter.create(context);
        
        StringBuilder sb  = new StringBuilder();
        try {
            sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
            if (irTransmitter.hasIrEmitter())
            {
                ConsumerIrManager.CarrierFrequencyRange[] ranges = irTransmitter.getCarrierFrequencies();
                for (ConsumerIrManager.CarrierFrequencyRange r : ranges) {
                    sb.append(r.getMinFrequency()).append("/").append(r.getMaxFrequency()).append(" : ");
                }
            }
        }
        catch (Exception e) {
        }
        
    }
    // On later calls the cached view is returned as it is, with its listeners and code table
    // unchanged.
    return rootView;
    
    }
    
    // Converts a hex code string into "frequency,duration,duration,..."; returns the input unchanged on failure
    protected String convertIrCode(String irCode)
    {
    	// Stays as the input unless every parse below succeeds, so any malformed code is returned
    	// unchanged.
    	String result = irCode;
      try {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // reject the remove calls below; splitting on a single space means a doubled space gives
        // an empty token that fails parsing.
        List<String> irCodeList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Drops the first token; its value is never read.
        irCodeList.remove(0);
        // The second token is the carrier value in hex, e.g. "006F" becomes 111.
        int carrierFrequency = Integer.parseInt(irCodeList.remove(0), 16);
        // Drops the third and fourth tokens without checking them against the number of values
        // that follow.
        irCodeList.remove(0);
        irCodeList.remove(0);
        for (int i = 0; i < irCodeList.size(); i++)
        {
            // Scales each remaining hex value by 26, e.g. 0x0081 = 129 becomes 3354, 0x0020 = 32
            // becomes 832, and 0x0061 = 97 becomes 2522.
            irCodeList.set(i, Integer.toString(Integer.parseInt(irCodeList.get(i), 16) * 26));
        }
        // For "006F": 111 × 0.241246 = 26.778306, and 1000000 / 26.778306 ≈ 37343.66; for "006D"
        // the result is ≈ 38028.87.
        double d = 1000000 / (carrierFrequency * 0.241246);
        // The cast truncates, so 37343.66 becomes 37343, which is put at the front where
        // sendIrCode expects the frequency.
        irCodeList.add(0, Integer.toString((int)d));
        // Cleared only here, after all parsing is done, so the fallback to the input still holds
        // for every earlier failure.
        result = "";
        for (String s : irCodeList)
        {
            // Leaves a trailing comma, which sendIrCode's split discards.
            result += s + ",";
        }
	  } catch (Exception e) { }
        // Returns either "frequency,d1,d2,...," or the original space-separated hex text.
        return result;
    }
    
    
    /**
     * Public, so a caller outside onClick can send any key; a key with no irCodes entry ends in
     * the toast path of sendIrCode.
     */
    public void pressButton(int keyCode)
    {     	
    // Below KitKat nothing happens: no send and no vibration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
    	try
    	{
    		// sendIrCode handles its own errors; this catch takes anything that escapes its
    		// handlers, so the vibration below still runs.
    		sendIrCode(keyCode);
    	}
    	catch (Exception exception)
    	{
    	}
        // Vibrates after every press on KitKat and later, even when no emitter is present or the
        // send failed.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {        
            // Android O and later take a VibrationEffect; this one-shot lasts 100 ms at the
            // default strength.
            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        else {
            // Older versions take the duration directly, also 100 ms.
            vibrator.vibrate(100L);
        }
    }
    }

	    @Override
	    public void onClick(View v) { //onClick listener for all pressed btns
	    	// Each case passes the same id it matched to pressButton, so the view id is the
	    	// irCodes key.
	    	switch (v.getId()) {
	        case R.id.power:
	        	pressButton(R.id.power);
	        	break;
	        case R.id.mute:
	        	pressButton(R.id.mute);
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
	        case R.id.btn_eight:
	        	pressButton(R.id.btn_eight);
	        	break;
	        case R.id.index:
	        	pressButton(R.id.index);
	        	break;
	        case R.id.btn_five:
	        	pressButton(R.id.btn_five);
	        	break;
	        case R.id.btn_four:
	        	pressButton(R.id.btn_four);
	        	break;
	        case R.id.btn_six:
	        	pressButton(R.id.btn_six);
	        	break;
	        	
	        case R.id.menu:
	        	pressButton(R.id.menu);
	        	break;
	        case R.id.btn_one:
	        	pressButton(R.id.btn_one);
	        	break;
	        case R.id.btn_two:
	        	pressButton(R.id.btn_two);
	        	break;
	        case R.id.btn_seven:
	        	pressButton(R.id.btn_seven);
	        	break;
	        case R.id.btn_three:
	        	pressButton(R.id.btn_three);
	        	break;
	        case R.id.btn_nine:
	        	pressButton(R.id.btn_nine);
	        	break;
	        	
	        case R.id.r_buttton:
	        	pressButton(R.id.r_buttton);
	        	break;
	        case R.id.g_buttton:
	        	pressButton(R.id.g_buttton);
	        	break;
	        case R.id.btn_zero:
	        	pressButton(R.id.btn_zero);
	        	break;
	        // Toggles the layouts and sends nothing.
	        case R.id.numpad_buttton:
        	// isShown is true only if the view and all its ancestors are visible and attached;
        	// otherwise the else branch runs and brings the direction pad back.
        	if(buttons_layout.isShown())
            {				            	
            	buttons_layout.setVisibility(View.GONE);
            	try
            	{
            	// The animations are static fields of MD_Select_tv_Brands; a failure here is
            	// ignored, and the visibility changes still take effect.
            	buttons_layout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
            	numbers_layout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
            	}
            	catch (Exception exception)
            	{
            	}
            	// Set after the animation calls, so the number pad ends up visible whether or not
            	// they threw.
            	numbers_layout.setVisibility(View.VISIBLE);				            	
            	
            }
            else
            {
            	// Visibility is set before the animations here, so the swap completes even if the
            	// animation calls fail.
            	buttons_layout.setVisibility(View.VISIBLE);
            	numbers_layout.setVisibility(View.GONE);
            	try
            	{
            	buttons_layout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);	
            	numbers_layout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
            	}
            	catch (Exception exception)
            	{
            	}
            }
            break;
	            
	        case R.id.b_buttton:
	        	pressButton(R.id.b_buttton);
	        	break;
	        case R.id.y_buttton:
	        	pressButton(R.id.y_buttton);
	        	break;
	        	
	        case R.id.button_up:
	        	pressButton(R.id.button_up);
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
	        case R.id.button_left:
	        	pressButton(R.id.button_left);
	        	break;
	    }
	    }


}
