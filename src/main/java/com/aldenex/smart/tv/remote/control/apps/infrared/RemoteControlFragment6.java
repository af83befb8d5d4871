/*
 * Implements a fragment that works as an infrared TV remote: each on-screen key sends a fixed code
 * through an emitter helper and vibrates the device briefly. onCreateView inflates the layout
 * once, and initViews finds the keys, converts every hex code string into a comma-separated
 * frequency-and-pattern string keyed by view id, and registers the fragment as click listener.
 * onClick maps a view id to sendKeyPress, which calls sendIrCode to look up and parse the stored
 * string and hand it to the emitter. The irPatterns map and irHelper are built in onCreateView and
 * only read afterwards by click handling; one numpad key swaps the navigation and number panels
 * instead of sending a code.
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
 * Fragment that serves as click listener for all its keys, so every click is routed through the
 * single onClick switch on view id.
 */
public class RemoteControlFragment6 extends Fragment implements View.OnClickListener {


	/**
	 * Inflated layout, kept across onCreateView calls so the views, listeners and code table are
	 * built only once per fragment instance.
	 */
	View rootView;
	ImageView powerButton, volDownButton, volUpButton, chanelUpButton, chanelDownButton, muteButton, avButton, upButton, leftButton, rightButton, downButton, okButton, menuButton, chanelListButton, indexButton;
	ImageView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, rButton, gButton, numpadButton, yButton, bButton;
	LinearLayout topLayout;
	RelativeLayout buttonsLayoutUpDown, numbersLayout;

	Context context;
	/**
	 * Shown by sendIrCode when the emitter helper reports no infrared hardware.
	 */
	com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog notifier;

	/**
	 * Maps a view id to the string produced by convertIrCode for that key; filled once in
	 * initViews and only read in sendIrCode.
	 */
	SparseArray irPatterns;
	/**
	 * Emitter helper created in onCreateView after initViews; sendIrCode uses it for both the
	 * hardware check and the transmission.
	 */
	com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter irHelper;

	public RemoteControlFragment6() {
		// Required empty public constructor
	}

	/**
	 * Must run only after rootView is inflated, because every lookup goes through rootView and a
	 * missing id would leave a field null and fail when its listener is set.
	 */
	private void initViews() {

		notifier = new com.aldenex.smart.tv.remote.control.apps.Utils.AdDialog(getActivity());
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

		// The top row of this layout is hidden, so only the remaining keys are reachable.
		topLayout.setVisibility(View.GONE);


		// Each put converts its string immediately, so the map holds ready-to-split comma strings
		// rather than the space-separated hex input.
		irPatterns = new SparseArray();

		// Common Patterns
		irPatterns.put(R.id.voldown, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		// Every entry here shares the same leading tokens and differs only further along;
		// convertIrCode reads just the second token and the tokens after the fourth, so keys that
		// differ only in the pattern part convert to different pattern values with the same first
		// value.
		irPatterns.put(R.id.volup, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.chanel_up, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.chanel_down, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.mute, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		// The third and fourth tokens of this entry differ from most others, but convertIrCode
		// discards both, so only the second token and everything after the fourth affect the
		// converted result.
		irPatterns.put(R.id.btn_av, convertIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06EC"));
		irPatterns.put(R.id.chanel_list, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
		irPatterns.put(R.id.index, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

		// Digit keys; their view ids are the same ones onClick passes to sendKeyPress, so the map
		// key and the click id must stay identical.
		irPatterns.put(R.id.btn_one, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.btn_two, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.btn_three, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.btn_four, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.btn_five, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.btn_six, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.btn_seven, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.btn_eight, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.btn_nine, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.btn_zero, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.power, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.menu, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


		// Colour keys use the same leading tokens as the channel-list and index entries above, so
		// their converted first value matches those keys.
		irPatterns.put(R.id.r_buttton, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
		irPatterns.put(R.id.g_buttton, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
		irPatterns.put(R.id.y_buttton, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
		irPatterns.put(R.id.b_buttton, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

		// Navigation keys; the converted strings are looked up by these ids when the matching
		// arrow or OK view is clicked.
		irPatterns.put(R.id.button_up, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.button_left, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.button_right, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.button_down, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irPatterns.put(R.id.button_ok, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


		// Listeners are attached after the map is filled; the numpad key is registered too, but it
		// has no entry in irPatterns and onClick handles it separately.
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
		numpadButton.setOnClickListener(this);
		yButton.setOnClickListener(this);
		bButton.setOnClickListener(this);
	}


	/**
	 * Looks up the stored string for resid, splits it on commas, takes the first value as the
	 * frequency argument and the rest as the pattern array, then transmits through irHelper.
	 */
	private void sendIrCode(int resid) {
		try {
			// The hardware check comes first, so a device without an emitter never parses the code
			// and gets the notifier instead.
			if (irHelper.hasIrEmitter()) {
				// String.valueOf turns whatever is stored for resid into text before it is split
				// below.
				String irCodeString = String.valueOf(irPatterns.get(resid));
				if (irCodeString != null) {
					// The string ends with a comma, and String.split drops trailing empty strings,
					// so for example "41451,416,416," gives three values, not four.
					String[] values = irCodeString.split(",");
					// One slot fewer than values because values[0] is passed separately; with the
					// example above the array is [416, 416] and the call becomes transmit(41451,
					// [416, 416]).
					int code_values[] = new int[values.length - 1];
					for (int i = 0; i < code_values.length; i++) {
						code_values[i] = Integer.parseInt(values[i + 1]);
					}
					irHelper.transmit(Integer.parseInt(values[0]), code_values);
				}
			} else {
				// Reached when irHelper reports no emitter; the log line goes along with showing
				// the notifier.
				Log.e("LOG", "not supported options");
				notifier.show();
			}
		} catch (NullPointerException e) {
			// Parse or transmit failures, including a null field, are turned into a long toast
			// instead of propagating to the click handler.
			Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Sets context first because initViews and later clicks rely on it, then builds everything
	 * only on the first call while rootView is still null.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		context = getActivity();
		// On a second call, for example after the view is recreated, the cached rootView is
		// returned as is and neither initViews nor the emitter setup runs again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

			// initViews runs before irHelper is created; that order works because irHelper is only
			// read on clicks, never during setup.
			initViews();

			ConsumerIrManager mCIR = (ConsumerIrManager) (context.getSystemService(Context.CONSUMER_IR_SERVICE));
			// The helper is created from the activity context stored above and kept in a field for
			// sendIrCode.
			irHelper = com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter.create(context);
			StringBuilder sb = new StringBuilder();
			// Collects the emitter check and each supported frequency range into a text buffer;
			// any exception from querying the hardware is swallowed so the view is still returned.
			try {

				sb.append("ConsumerIrManager.hasIrEmitter()=").append(irHelper.hasIrEmitter());
				if (irHelper.hasIrEmitter()) {
					ConsumerIrManager.CarrierFrequencyRange[] freqs = irHelper.getCarrierFrequencies();
					for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
						sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
					}
				}
			} catch (Exception e) {

			}
		}
		// Returns the same view object on every call once it has been built.
		return rootView;
	}


	/**
	 * Turns a space-separated hex code string into "first,value,value,...,": the first output
	 * number is derived from the second hex token and each remaining token becomes its hex value
	 * times 26.
	 */
	protected String convertIrCode(String irCodeStr) {
		try {
			// Splits on single spaces, so the input must separate tokens with exactly one space; a
			// double space would produce an empty token that fails the hex parse.
			String[] values = irCodeStr.split(" ");
			// Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
			// removes below would throw on it.
			List<String> remoteCommand = new ArrayList<String>(Arrays.asList(values));

			// Four tokens are removed from the front: the first is ignored, the second is parsed
			// as hex and kept as freq, and the third and fourth are dropped, so what remains is
			// only the pattern part.
			remoteCommand.remove(0);
			int freq = Integer.parseInt(remoteCommand.remove(0), 16);
			remoteCommand.remove(0);
			remoteCommand.remove(0);

			for (int i = 0; i < remoteCommand.size(); i++) {
				// Each remaining hex token is parsed and scaled in place; for example "0010" is
				// 16, times 26 gives "416".
				remoteCommand.set(i, (Integer.toString(Integer.parseInt(remoteCommand.get(i), 16) * 26)));
			}
			// The derived number goes to the front so sendIrCode can read it as values[0]; for
			// example a second token "0064" is 100, 100 * 0.241246 = 24.1246, and 1000000 /
			// 24.1246 truncates to 41451.
			remoteCommand.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

			// Getting valuesString from remoteCommand arraylist
			String valuesString = "";
			// Appends a comma after every value, including the last, which sendIrCode tolerates
			// because split discards the trailing empty string.
			for (String s : remoteCommand) {
				valuesString += s + ",";
			}
			// Replaces the input only after every step succeeded; if any parse throws, the catch
			// leaves irCodeStr as it came in.
			irCodeStr = valuesString;
		} catch (Exception ex) {
		}

		// On a parse failure the input is returned unchanged
		return irCodeStr;
	}


	/**
	 * Entry point for every code-sending key: sends the code for resid, then vibrates for 100 ms;
	 * on SDK levels below KitKat it does nothing at all.
	 */
	public void sendKeyPress(int resid) {
		// The whole body is skipped below KitKat, so older devices get neither transmission nor
		// vibration.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				// Any exception escaping sendIrCode is swallowed here so the vibration below still
				// runs after a failed send.
				sendIrCode(resid);
			} catch (Exception e) {

			}
			// Vibration happens whether or not the code was sent, giving feedback even when the
			// notifier or an error toast is shown.
			Vibrator v = (Vibrator)(context.getSystemService(Context.VIBRATOR_SERVICE));
			// From API level O the VibrationEffect form is used; older levels fall back to the
			// duration-only vibrate call with the same 100 ms.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
			} else {
				v.vibrate(100);
			}
		}
	}


	/**
	 * Dispatches on the clicked view id; every key except the numpad passes its own id to
	 * sendKeyPress, which is also its key in irPatterns.
	 */
	@Override
	public void onClick(View v) {
		// Ids without a case, such as any view not listed here, fall through the switch and do
		// nothing.
		switch (v.getId()) {
			case R.id.power:
				sendKeyPress(R.id.power);
				break;
			case R.id.voldown:
				sendKeyPress(R.id.voldown);
				break;
			case R.id.volup:
				sendKeyPress(R.id.volup);
				break;
			case R.id.chanel_up:
				sendKeyPress(R.id.chanel_up);
				break;
			case R.id.chanel_down:
				sendKeyPress(R.id.chanel_down);
				break;
			case R.id.mute:
				sendKeyPress(R.id.mute);
				break;
			case R.id.chanel_list:
				sendKeyPress(R.id.chanel_list);
				break;
			case R.id.btn_av:
				sendKeyPress(R.id.btn_av);
				break;
			case R.id.index:
				sendKeyPress(R.id.index);
				break;

			case R.id.btn_one:
				sendKeyPress(R.id.btn_one);
				break;
			case R.id.btn_two:
				sendKeyPress(R.id.btn_two);
				break;
			case R.id.btn_three:
				sendKeyPress(R.id.btn_three);
				break;
			case R.id.btn_four:
				sendKeyPress(R.id.btn_four);
				break;
			case R.id.btn_five:
				sendKeyPress(R.id.btn_five);
				break;
			case R.id.btn_six:
				sendKeyPress(R.id.btn_six);
				break;
			case R.id.btn_seven:
				sendKeyPress(R.id.btn_seven);
				break;
			case R.id.btn_eight:
				sendKeyPress(R.id.btn_eight);
				break;
			case R.id.btn_nine:
				sendKeyPress(R.id.btn_nine);
				break;
			case R.id.btn_zero:
				sendKeyPress(R.id.btn_zero);
				break;

			case R.id.r_buttton:
				sendKeyPress(R.id.r_buttton);
				break;
			case R.id.g_buttton:
				sendKeyPress(R.id.g_buttton);
				break;
			case R.id.y_buttton:
				sendKeyPress(R.id.y_buttton);
				break;
			case R.id.b_buttton:
				sendKeyPress(R.id.b_buttton);
				break;

			case R.id.button_up:
				sendKeyPress(R.id.button_up);
				break;
			case R.id.button_left:
				sendKeyPress(R.id.button_left);
				break;
			case R.id.button_ok:
				sendKeyPress(R.id.button_ok);
				break;
			case R.id.button_right:
				sendKeyPress(R.id.button_right);
				break;
			case R.id.button_down:
				sendKeyPress(R.id.button_down);
				break;
			case R.id.menu:
				sendKeyPress(R.id.menu);
				break;
			// The numpad key sends no code; it only swaps which of the two panels is visible.
			case R.id.numpad_buttton:
				// isShown is true only if the navigation panel and all its ancestors are visible,
				// and that decides which direction the swap goes.
				if (buttonsLayoutUpDown.isShown()) {
					buttonsLayoutUpDown.setVisibility(View.GONE);
					try {
						// The fade animations come from static fields of another class; if
						// starting them throws, the exception is ignored and the visibility change
						// still takes effect.
						buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
						numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
					} catch (Exception e) {

					}
					numbersLayout.setVisibility(View.VISIBLE);
				} else {
					// Reverse swap: navigation panel back on, number panel off, with the fade
					// directions swapped to match.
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
