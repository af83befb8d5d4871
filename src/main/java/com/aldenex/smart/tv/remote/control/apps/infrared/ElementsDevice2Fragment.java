/*
 * Remote-control screen that turns taps on on-screen TV buttons into infrared transmissions. When
 * the view is first created, bindViews looks up every button and converts a fixed Pronto hex
 * string for each one into "frequency,duration,duration,..." text. It stores that text in irCodes
 * under the button's view id and registers the fragment as the click listener. A tap runs onClick,
 * then pressKey, then sendIrCode, which splits the stored text back into a carrier frequency and
 * an int pattern for the emitter; a short vibration follows. The numpad button sends nothing and
 * instead swaps the direction-pad layout with the number layout.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.hardware.ConsumerIrManager.CarrierFrequencyRange;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
 * The fragment is its own OnClickListener, so every button shares the single dispatch in onClick.
 */
public class ElementsDevice2Fragment extends Fragment implements OnClickListener {
	//For IR
	InfraredEmitter irTransmitter;
	/**
	 * Maps a view id to the text made by convertProntoCode. It is filled once in bindViews and
	 * read only by sendIrCode. The raw type means get returns Object, which is why sendIrCode
	 * wraps the result in String.valueOf.
	 */
	SparseArray irCodes;
	/**
	 * The host activity, set in onCreateView. The toasts in sendIrCode and the vibrator lookup in
	 * pressKey depend on onCreateView having run first.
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
	LinearLayout topLayout;
	/**
	 * Direction-pad container, hidden or shown by the numpad case in onClick, always opposite to
	 * numbersLayout.
	 */
	RelativeLayout buttonsLayoutUpDown;
	RelativeLayout numbersLayout;

	ImageView upButton ;
	ImageView leftButton ;
	ImageView rightButton ;
	ImageView downButton ;
	ImageView okButton ;
	ImageView menuButton;

	ImageView redButton;
	ImageView greenButton;
	ImageView numpadButton;
	ImageView yellowButton;
	ImageView blueButton;

	/**
	 * Inflated once and kept, so a later onCreateView returns this same view instead of inflating
	 * and binding again.
	 */
	View rootView;

	/**
	 * Shown by sendIrCode when the device reports no IR emitter.
	 */
	AdDialog unsupportedNotifier ;

	/**
	 * Must be called only after rootView is set, because every lookup goes through
	 * rootView.findViewById. An id missing from the layout leaves its field null, and the matching
	 * setOnClickListener call below then throws.
	 */
	private void bindViews(){
		// getActivity() is non-null only while the fragment is attached, which holds when
		// bindViews is reached from onCreateView.
		unsupportedNotifier = new AdDialog(getActivity());

		powerButton= rootView. findViewById(R.id.power);
		volDownButton= rootView. findViewById(R.id.voldown);
		volUpButton= rootView. findViewById(R.id.volup);
		channelUpButton= rootView. findViewById(R.id.chanel_up);
		channelDownButton= rootView. findViewById(R.id.chanel_down);
		muteButton= rootView. findViewById(R.id.mute);
		avButton= rootView. findViewById(R.id.btn_av);
		channelListButton= rootView. findViewById(R.id.chanel_list);
		indexButton= rootView. findViewById(R.id.index);
		oneButton= rootView. findViewById(R.id.btn_one);
		twoButton= rootView. findViewById(R.id.btn_two);
		threeButton= rootView. findViewById(R.id.btn_three);
		fourButton= rootView. findViewById(R.id.btn_four);
		fiveButton= rootView. findViewById(R.id.btn_five);
		sixButton= rootView. findViewById(R.id.btn_six);
		sevenButton= rootView. findViewById(R.id.btn_seven);
		eightButton= rootView. findViewById(R.id.btn_eight);
		nineButton= rootView. findViewById(R.id.btn_nine);
		zeroButton= rootView. findViewById(R.id.btn_zero);
		topLayout = rootView. findViewById(R.id.top_layout);
		buttonsLayoutUpDown = rootView. findViewById(R.id.buttons_layout_up_down);
		numbersLayout = rootView. findViewById(R.id.numbers_layout);

		upButton = rootView. findViewById(R.id.button_up);
		leftButton = rootView. findViewById(R.id.button_left);
		rightButton = rootView. findViewById(R.id.button_right);
		downButton = rootView. findViewById(R.id.button_down);
		okButton = rootView. findViewById(R.id.button_ok);
		menuButton = rootView. findViewById(R.id.menu);

		redButton = rootView. findViewById(R.id.r_buttton);
		greenButton = rootView. findViewById(R.id.g_buttton);
		numpadButton = rootView. findViewById(R.id.numpad_buttton);
		yellowButton = rootView. findViewById(R.id.y_buttton);
		blueButton = rootView. findViewById(R.id.b_buttton);

		// The top layout is hidden for this remote; the other containers keep the visibility the
		// layout gives them.
		topLayout.setVisibility(View.GONE);

		// Pronto hex codes per button
		irCodes = new SparseArray();
		// Each entry is converted here once, so a tap only has to split and parse the stored text.
		// Every button that gets a listener has an entry, except numpad_buttton, which only
		// toggles layouts in onClick. The keys are the same view ids that onClick passes to
		// pressKey.
		irCodes.put(R.id.voldown, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0617 0155 0055 0015 0E42"));
		irCodes.put(R.id.volup, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0617 0155 0055 0015 0E42"));
		irCodes.put(R.id.chanel_up, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0617 0155 0055 0015 0E42"));
		irCodes.put(R.id.chanel_down, convertProntoCode("0000 006D 0022 0002 0156 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0616 0156 0055 0014 0E42"));
		irCodes.put(R.id.mute, convertProntoCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
		irCodes.put(R.id.btn_av, convertProntoCode("0000 006D 0022 0002 0156 00AA 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0616 0156 0055 0014 0E42"));
		irCodes.put(R.id.chanel_list, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0621 0155 0055 0016 0621"));
		irCodes.put(R.id.index, convertProntoCode("0000 006D 0022 0002 0156 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0616 0156 0055 0014 0E42"));
		irCodes.put(R.id.btn_one, convertProntoCode("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42"));
		irCodes.put(R.id.btn_two, convertProntoCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42"));
		irCodes.put(R.id.btn_three, convertProntoCode("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42"));
		irCodes.put(R.id.btn_four, convertProntoCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42"));
		irCodes.put(R.id.btn_five, convertProntoCode("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42"));
		irCodes.put(R.id.btn_six, convertProntoCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42"));
		irCodes.put(R.id.btn_seven, convertProntoCode("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42"));
		irCodes.put(R.id.btn_eight, convertProntoCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42"));
		irCodes.put(R.id.btn_nine, convertProntoCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42"));
		irCodes.put(R.id.btn_zero, convertProntoCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0616 0155 0056 0014 0E42"));
		irCodes.put(R.id.power, convertProntoCode("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0616 0155 0056 0014 0E42"));
		irCodes.put(R.id.menu, convertProntoCode("0000 006D 0022 0002 0156 00AA 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0616 0156 0055 0014 0E42"));
		irCodes.put(R.id.r_buttton, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
		irCodes.put(R.id.g_buttton, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0617 0155 0055 0015 0E42"));
		irCodes.put(R.id.y_buttton, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
		irCodes.put(R.id.b_buttton, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0617 0155 0055 0015 0E42"));
		irCodes.put(R.id.button_up, convertProntoCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0156 0055 0015 0E42"));
		irCodes.put(R.id.button_left, convertProntoCode("0000 006D 0022 0002 0156 00AA 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0616 0156 0055 0014 0E42"));
		irCodes.put(R.id.button_right, convertProntoCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0156 0055 0015 0E42"));
		irCodes.put(R.id.button_down, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
		irCodes.put(R.id.button_ok, convertProntoCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

		// for Device Buttons Clicks
		powerButton.setOnClickListener(this);
		// All 30 buttons route to this fragment's onClick. Registration has to follow the
		// findViewById calls above, or the fields are still null.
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
	 * Rebuilds the emitter's arguments from the stored text for buttonId. Example:
	 * "38028,546,1664," splits into ["38028", "546", "1664"], because String.split drops the
	 * trailing empty piece. That gives frequency 38028 and pattern {546, 1664}.
	 */
	private void sendIrCode(int buttonId) {
		try {
			// Checked on every press rather than stored. Without an emitter, nothing is sent; the
			// call only logs and shows unsupportedNotifier.
			if (irTransmitter.hasIrEmitter()) {
				String command = String.valueOf(irCodes.get(buttonId));
				if (command != null) {
					String[] pattern = command.split(",");
					// Element 0 is the carrier frequency, so the pattern array is one shorter than
					// the split result and is filled from index 1 onward.
					int[] patternVals = new int[pattern.length - 1];
					for (int i = 0; i < patternVals.length; i++) {
						patternVals[i] = Integer.parseInt(pattern[i + 1]);
					}
					// The frequency goes to transmit as a separate argument, and the durations
					// follow in their original order.
					irTransmitter.transmit(Integer.parseInt(pattern[0]), patternVals);
				}
			} else {
				Log.e("LOG", "not supported options");
				unsupportedNotifier.show();
			}
		} catch (NullPointerException e) {
			Toast.makeText(context, this.getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(context, this.getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup group, Bundle bun){
		// Refreshed on every call, even when the stored rootView is reused.
		context = getActivity();
		// Only the first call inflates, binds and creates the emitter. A later call returns the
		// stored view, with its listeners, codes and emitter unchanged.
		if ( rootView ==null){
			// attachToRoot is false, so the container adds the returned view itself.
			rootView = inflator.inflate(R.layout.activity_haier_1, group, false);
			bindViews();

			ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

			// Set after bindViews. sendIrCode reads it only when a button is tapped, and that can
			// happen only after this method has returned the view.
			irTransmitter = InfraredEmitter.create(context);

			// Builds a status text from hasIrEmitter and, for each supported carrier range,
			// "min/max : ".
			StringBuilder infoView = new StringBuilder();
			try {
				// Any exception from these emitter queries is caught, so creating the view still
				// returns rootView.
				infoView.append("ConsumerIrManager.hasIrEmitter()=" + irTransmitter.hasIrEmitter());
				if (irTransmitter.hasIrEmitter()) {
					for (CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
						infoView.append(range.getMinFrequency() + "/" + range.getMaxFrequency() + " : ");
					}
				}
			} catch (Exception e) {}
		}
		return rootView;
	}

	/**
	 * Turns a space-separated Pronto hex string into "frequency,d1,d2,...,". The frequency is in
	 * hertz, and each duration is its hex count times 26 microseconds. The four header words are
	 * removed in order: the leading word, the frequency code, and the two sequence lengths. The
	 * pairs of both sequences therefore end up in one flat list.
	 */
	protected String convertProntoCode(String prontoIR) {
		// on a malformed code the input is returned unchanged
		String intervalStr = prontoIR;
		// Trace for "0000 006D 0001 0000 0015 0040": after the header is removed, [0015, 0040]
		// becomes 21*26=546 and 64*26=1664. Code 0x6D is 109, and 1000000/(109*0.241246) =
		// 1000000/26.2958 = 38028 after truncation. The result is "38028,546,1664,".
		try {
			// The list is copied into an ArrayList because the list from Arrays.asList has a fixed
			// size, and the remove and add calls below would throw on it. Two spaces in a row give
			// an empty token, which later fails parseInt.
			ArrayList<String> prontoValues = new ArrayList<String>(Arrays.asList(prontoIR.split(" ")));

			//discard -> 0000
			prontoValues.remove( 0);

			//Calculate frequency carrier
			int frecCode = Integer.parseInt(prontoValues.remove( 0), 16);

			//discard once-sequence length
			prontoValues.remove( 0);

			//discard repeat-sequence length
			prontoValues.remove( 0);

			//Add time unit in uS to each interval
			for (int i = 0; i <prontoValues.size(); i++) {
				// Each token is parsed as hex. A token that is not hex throws, and the original
				// input is returned, because intervalStr is reassigned only after this loop.
				prontoValues.set(i, Integer.toString(Integer.parseInt(prontoValues.get(i), 16) * 26));
			}

			// The frequency is inserted at index 0 after the loop, so it is not multiplied by 26.
			// The cast truncates. A frequency code of 0 makes the double division give Infinity,
			// which the cast turns into Integer.MAX_VALUE rather than an exception.
			prontoValues.add( 0, Integer.toString((int) (1000000D / ((double) frecCode * 0.241246D))));

			// Reached only when every parse has succeeded. Each value is followed by a comma, and
			// sendIrCode's split discards the trailing one.
			intervalStr = "";
			for (String val : prontoValues) {
				intervalStr = intervalStr + val + ",";
			}

		} catch (Exception e) {}

		return intervalStr;
	}


	/**
	 * Does nothing below API 19 (KITKAT), where ConsumerIrManager does not exist. Otherwise it
	 * sends the code and then vibrates for 100 ms, whether or not sending succeeded. sendIrCode
	 * reports its own errors, and this try drops anything else.
	 */
	public void pressKey(int keyCode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				sendIrCode(keyCode);
			} catch (Exception e) {}
			int pause = 100; //Vibrate Mobile
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			// API 26 and later use a one-shot VibrationEffect at default amplitude; older versions
			// use vibrate(long) with the same 100 ms.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				vibrator.vibrate(VibrationEffect.createOneShot(pause, VibrationEffect.DEFAULT_AMPLITUDE));
			} else {
				vibrator.vibrate(pause);
			}
		}

	}

	@Override
	public void onClick(View view) {
		// Each code button passes its own id through, because irCodes is keyed by the same ids. A
		// new button needs a case here, an irCodes entry and a listener in bindViews.
		switch (view.getId()) {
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
		case R.id.numpad_buttton: 
			// isShown is true only if this view and all its ancestors are visible and attached.
			// Each tap makes one of the two layouts visible and hides the other.
			if(buttonsLayoutUpDown.isShown()){
				buttonsLayoutUpDown.setVisibility(View.GONE);
				// for Set Animations
				try{
					// startAnimation plays at once, while setAnimation only attaches the animation
					// for the next draw. Both animations are static fields of MD_Select_tv_Brands.
					// Any exception here is dropped, and the number layout is still made visible
					// afterwards.
					buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
					numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
				}
				catch(Exception e){}
				numbersLayout.setVisibility(View.VISIBLE);
			}
			else{
				buttonsLayoutUpDown.setVisibility(View.VISIBLE);
				numbersLayout.setVisibility(View.GONE);
				// for Set Animations
				try{
					// In this branch the visibility changes come before the animations, so a
					// failure here leaves the layouts switched anyway.
					buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
					numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
				}
				catch(Exception e){}
			}
			break;
		// y_buttton and b_buttton come after the numpad case but dispatch exactly like r_buttton
		// and g_buttton, each through its own irCodes entry.
		case R.id.y_buttton: 
			pressKey(R.id.y_buttton);
			break;
		case R.id.b_buttton: 
			pressKey(R.id.b_buttton);
			break;
		}
	}

}
