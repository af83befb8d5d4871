/*
 * Shows an infrared TV remote screen and turns taps on its buttons into IR transmissions. The
 * first onCreateView inflates the layout, and initViews then finds the views, converts each hex
 * code string into a comma-separated decimal pattern keyed by view id, and registers this fragment
 * as the click listener. A tap flows onClick → pressKey → sendIrCode, which splits the stored
 * pattern into a carrier frequency and a duration array and passes both to irHelper.transmit. The
 * numpad button only swaps two button panels. When the emitter check finds no IR hardware, the log
 * line and the ad dialog replace the transmission.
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
 * Acts as the single click listener for every button initViews wires up, so one onClick routes all
 * presses by view id. Most fields stay null until the first onCreateView runs.
 */
public class SinotecDeviceFragment extends Fragment implements View.OnClickListener {
	ImageView avButton;
	ImageView blueButton;
	ImageView channelDownButton;
	ImageView channelListButton;
	ImageView channelUpButton;
	/**
	 * Set from getActivity on every onCreateView call and then used for toasts, resources and the
	 * vibrator service.
	 */
	Context context;
	ImageView downButton;
	ImageView eightButton;
	ImageView fiveButton;
	ImageView fourButton;
	ImageView greenButton;
	ImageView indexButton;

	/**
	 * Keys are view ids and values are the decimal strings built by parseIrPattern. They are
	 * stored as Object and turned back into text with String.valueOf in sendIrCode.
	 */
	SparseArray<Object> irCodes;
	/**
	 * Created in onCreateView only after initViews returns, so it is still null while initViews
	 * runs; sendIrCode is its reader at press time.
	 */
	InfraredEmitter irHelper;
	ImageView leftButton;
	ImageView menuButton;
	ImageView muteButton;
	ImageView nineButton;
	ImageView numpadButton;

	/**
	 * numbersLayout and upDownLayout are toggled against each other by the numpad case in onClick.
	 * Each toggle leaves one of them VISIBLE and the other GONE.
	 */
	RelativeLayout numbersLayout;
	ImageView okButton;
	ImageView oneButton;
	ImageView powerButton;
	ImageView redButton;
	ImageView rightButton;
	/**
	 * Kept across onCreateView calls; once it is set, later calls return it as it is and skip all
	 * setup.
	 */
	View rootView;
	ImageView sevenButton;
	ImageView sixButton;
	ImageView threeButton;
	LinearLayout topLayout;
	ImageView twoButton;
	ImageView upButton;
	RelativeLayout upDownLayout;
	ImageView volDownButton;
	ImageView volUpButton;
	ImageView yellowButton;
	ImageView zeroButton;
	/**
	 * Created in initViews and shown by sendIrCode when the emitter check reports no IR hardware.
	 */
	AdDialog adDialog;

	/**
	 * Needs rootView already inflated, because every lookup goes through it. It runs only once per
	 * fragment, from onCreateView.
	 */
	private void initViews() {
		// Created up front so sendIrCode can show it on a press without any further setup.
		this.adDialog = new AdDialog(getActivity());
		this.powerButton = this.rootView.findViewById(R.id.power);
		this.volDownButton = this.rootView.findViewById(R.id.voldown);
		this.volUpButton = this.rootView.findViewById(R.id.volup);
		this.channelUpButton = this.rootView.findViewById(R.id.chanel_up);
		this.channelDownButton = this.rootView.findViewById(R.id.chanel_down);
		this.muteButton = this.rootView.findViewById(R.id.mute);
		this.avButton = this.rootView.findViewById(R.id.btn_av);
		this.channelListButton = this.rootView.findViewById(R.id.chanel_list);
		this.indexButton = this.rootView.findViewById(R.id.index);
		this.oneButton = this.rootView.findViewById(R.id.btn_one);
		this.twoButton = this.rootView.findViewById(R.id.btn_two);
		this.threeButton = this.rootView.findViewById(R.id.btn_three);
		this.fourButton = this.rootView.findViewById(R.id.btn_four);
		this.fiveButton = this.rootView.findViewById(R.id.btn_five);
		this.sixButton = this.rootView.findViewById(R.id.btn_six);
		this.sevenButton = this.rootView.findViewById(R.id.btn_seven);
		this.eightButton = this.rootView.findViewById(R.id.btn_eight);
		this.nineButton = this.rootView.findViewById(R.id.btn_nine);
		this.zeroButton = this.rootView.findViewById(R.id.btn_zero);
		this.topLayout = this.rootView.findViewById(R.id.top_layout);
		this.upDownLayout = this.rootView.findViewById(R.id.buttons_layout_up_down);
		this.numbersLayout = this.rootView.findViewById(R.id.numbers_layout);
		this.upButton = this.rootView.findViewById(R.id.button_up);
		this.leftButton = this.rootView.findViewById(R.id.button_left);
		this.rightButton = this.rootView.findViewById(R.id.button_right);
		this.downButton = this.rootView.findViewById(R.id.button_down);
		this.okButton = this.rootView.findViewById(R.id.button_ok);
		this.menuButton = this.rootView.findViewById(R.id.menu);
		this.redButton = this.rootView.findViewById(R.id.r_buttton);
		this.greenButton = this.rootView.findViewById(R.id.g_buttton);
		this.numpadButton = this.rootView.findViewById(R.id.numpad_buttton);
		this.yellowButton = this.rootView.findViewById(R.id.y_buttton);
		this.blueButton = this.rootView.findViewById(R.id.b_buttton);
		// The screen starts with the top layout GONE, and nothing else in this class shows it
		// again.
		this.topLayout.setVisibility(View.GONE);

		// Each pattern is converted once here, so a press only has to split the stored text and
		// parse decimal numbers. Every id that onClick hands to pressKey has an entry; the numpad
		// id has none because its click only swaps panels.
		this.irCodes = new SparseArray<>();
		this.irCodes.put(R.id.voldown, parseIrPattern("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));
		this.irCodes.put(R.id.volup, parseIrPattern("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AC 0017 0E1B"));
		this.irCodes.put(R.id.chanel_up, parseIrPattern("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0017 0E1C"));
		this.irCodes.put(R.id.chanel_down, parseIrPattern("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 036B 0157 00AB 0017 0E1D"));
		this.irCodes.put(R.id.mute, parseIrPattern("0000 006D 002C 0002 0157 00AC 0017 0013 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 0369 0156 00AC 0017 0E1C"));
		this.irCodes.put(R.id.btn_av, parseIrPattern("0000 006E 002C 0002 0155 00AA 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003C 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0364 0154 00AB 0017 0E0C"));
		this.irCodes.put(R.id.chanel_list, parseIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
		this.irCodes.put(R.id.index, parseIrPattern("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0366 0156 00AB 0017 0E12"));
		this.irCodes.put(R.id.btn_one, parseIrPattern("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003C 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003C 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AB 0017 0E1C"));
		this.irCodes.put(R.id.btn_two, parseIrPattern("0000 006D 002C 0002 0157 00AC 0016 0014 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 0369 0156 00AC 0016 0E1F"));
		this.irCodes.put(R.id.btn_three, parseIrPattern("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 0014 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1B"));
		this.irCodes.put(R.id.btn_four, parseIrPattern("0000 006D 002C 0002 0156 00AC 0016 0014 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 0368 0156 00AC 0016 0E1A"));
		this.irCodes.put(R.id.btn_five, parseIrPattern("0000 006E 002C 0002 0156 00AC 0017 0013 0017 003C 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 0366 0155 00AB 0017 0E11"));
		this.irCodes.put(R.id.btn_six, parseIrPattern("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0016 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 0367 0156 00AB 0017 0E14"));
		this.irCodes.put(R.id.btn_seven, parseIrPattern("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0017 0E1D"));
		this.irCodes.put(R.id.btn_eight, parseIrPattern("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));
		this.irCodes.put(R.id.btn_nine, parseIrPattern("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0366 0155 00AB 0017 0E11"));
		this.irCodes.put(R.id.btn_zero, parseIrPattern("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 036A 0156 00AC 0016 0E1B"));
		this.irCodes.put(R.id.power, parseIrPattern("0000 006E 002C 0002 0155 00AA 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0014 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 003D 0017 0365 0155 00AB 0017 0E0C"));
		this.irCodes.put(R.id.menu, parseIrPattern("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0368 0155 00AB 0017 0E11"));
		// The strings differ in word count, and parseIrPattern converts every word after the
		// fourth whatever their number, so strings of different lengths need no separate handling.
		this.irCodes.put(R.id.r_buttton, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
		this.irCodes.put(R.id.g_buttton, parseIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
		this.irCodes.put(R.id.y_buttton, parseIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));
		this.irCodes.put(R.id.b_buttton, parseIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));
		this.irCodes.put(R.id.button_up, parseIrPattern("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0016 0E1C"));
		this.irCodes.put(R.id.button_left, parseIrPattern("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));
		this.irCodes.put(R.id.button_right, parseIrPattern("0000 006D 002C 0002 0157 00AC 0017 0013 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 003D 0017 0369 0156 00AC 0017 0E1C"));
		this.irCodes.put(R.id.button_down, parseIrPattern("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 036B 0157 00AB 0017 0E1D"));
		this.irCodes.put(R.id.button_ok, parseIrPattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0013 003C 0014 0014 0014 0015 0014 0015 0014 0014 0014 0014 0014 0305"));
		// Each of these 30 buttons routes to onClick below. A button left out of this list does
		// nothing when tapped, even if it has a map entry.
		this.powerButton.setOnClickListener(this);
		this.volDownButton.setOnClickListener(this);
		this.volUpButton.setOnClickListener(this);
		this.channelUpButton.setOnClickListener(this);
		this.channelDownButton.setOnClickListener(this);
		this.muteButton.setOnClickListener(this);
		this.avButton.setOnClickListener(this);
		this.channelListButton.setOnClickListener(this);
		this.indexButton.setOnClickListener(this);
		this.oneButton.setOnClickListener(this);
		this.twoButton.setOnClickListener(this);
		this.threeButton.setOnClickListener(this);
		this.fourButton.setOnClickListener(this);
		this.fiveButton.setOnClickListener(this);
		this.sixButton.setOnClickListener(this);
		this.sevenButton.setOnClickListener(this);
		this.eightButton.setOnClickListener(this);
		this.nineButton.setOnClickListener(this);
		this.zeroButton.setOnClickListener(this);
		this.upButton.setOnClickListener(this);
		this.leftButton.setOnClickListener(this);
		this.rightButton.setOnClickListener(this);
		this.downButton.setOnClickListener(this);
		this.okButton.setOnClickListener(this);
		this.menuButton.setOnClickListener(this);
		this.redButton.setOnClickListener(this);
		this.greenButton.setOnClickListener(this);
		// Registered like the others but has no IR code; onClick toggles the panels for it instead
		// of calling pressKey.
		this.numpadButton.setOnClickListener(this);
		this.yellowButton.setOnClickListener(this);
		this.blueButton.setOnClickListener(this);
	}

	/**
	 * Looks up the stored pattern for id, splits it on commas, takes the first number as the
	 * carrier frequency and the rest as the duration array, and hands both to irHelper.transmit.
	 * Example: the stored text "41451,260,520," splits into three items because Java's split drops
	 * the trailing empty string. That gives frequency 41451 and array {260, 520}.
	 */
	private void sendIrCode(int id) {
		try {
			// Checked on every press, not once at setup. When it reports no emitter, nothing is
			// sent.
			if (this.irHelper.hasIrEmitter()) {
				// For an id with no entry, String.valueOf yields the text "null". Splitting that
				// gives one item, Integer.parseInt rejects it, and the generic catch shows the
				// toast.
				String rawCode = String.valueOf(this.irCodes.get(id));
				if (rawCode != null) {
					String[] codes = rawCode.split(",");
					// codes[0] is the frequency, so the durations shift down by one index: for
					// "41451,260,520" the loop copies codes[1] and codes[2] into array[0] and
					// array[1].
					int[] array = new int[(codes.length - 1)];
					for (int i = 0; i < array.length; i++) {
						array[i] = Integer.parseInt(codes[i + 1]);
					}
					// If parseIrPattern had failed, the stored text is the original hex with
					// spaces. It has no commas, so the loop copies nothing, codes[0] is the whole
					// string, this parseInt throws, and the press ends in the toast.
					this.irHelper.transmit(Integer.parseInt(codes[0]), array);
				}
			} else {
				Log.e("LOG", "not supported options");
				this.adDialog.show();
			}
		} catch (NullPointerException e) {
			// irHelper is only assigned in onCreateView, so a null field lands here. Both catches show the
			// same toast.
			Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

		} catch (Exception e) {
			// Covers parse failures and anything transmit throws. An exception raised inside
			// either catch block is not caught by the other one and leaves this method, to be
			// swallowed by pressKey.
			Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read on every call, even when the cached view is returned, so context follows the
		// current activity.
		this.context = getActivity();
		// Setup runs only for the first view; later calls return the same inflated tree without
		// reading the layout again or rebuilding the code map.
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
			initViews();
			ConsumerIrManager irManager = (ConsumerIrManager) this.context.getSystemService(Context.CONSUMER_IR_SERVICE);
			// Assigned after initViews, so nothing inside initViews can rely on irHelper.
			this.irHelper = InfraredEmitter.create(this.context);
			StringBuilder sb2 = new StringBuilder();
			// Queries the emitter and, only when it reports one, appends each supported carrier
			// range as "min/max : ". Any exception from these queries is swallowed so the view is
			// still returned.
			try {
				sb2.append("ConsumerIrManager.hasIrEmitter()=");
				sb2.append(this.irHelper.hasIrEmitter());
				if (this.irHelper.hasIrEmitter()) {
					for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irHelper.getCarrierFrequencies()) {
						sb2.append(carrierFrequencyRange.getMinFrequency());
						sb2.append("/");
						sb2.append(carrierFrequencyRange.getMaxFrequency());
						sb2.append(" : ");
					}
				}
			} catch (Exception ignored) {
			}
		}
		return this.rootView;
	}

	// Converts a Pronto hex code into "frequency,duration,duration,...,"; on a parse error the input is returned unchanged.
	protected String parseIrPattern(String irCode) {
		String result = irCode;
		try {
			// Splits on single spaces, so words must be separated by exactly one space. A double
			// space yields an empty token, Integer.parseInt throws, and the original text is
			// returned.
			List<String> tokens = new ArrayList<>(Arrays.asList(irCode.split(" ")));
			// The first word is dropped unread, the next is parsed as hex into frequency, and two
			// more words are dropped, leaving only the duration words in tokens.
			tokens.remove(0);
			int frequency = Integer.parseInt((String) tokens.remove(0), 16);
			tokens.remove(0);
			tokens.remove(0);
			for (int i = 0; i < tokens.size(); i++) {
				// Each remaining word is read as hex and multiplied by 26: "000A" is 10 and
				// becomes "260", and "0014" is 20 and becomes "520". The largest four-digit word,
				// 65535, gives 1703910, which still fits in an int.
				tokens.set(i, Integer.toString(Integer.parseInt((String) tokens.get(i), 16) * 26));
			}
			// The frequency goes back in at index 0 so it leads the output. Example: a frequency
			// word "0064" is 100, and 1000000 / (100 × 0.241246) ≈ 41451.3, which the int cast
			// truncates to 41451. A frequency word of "0000" divides by zero in double arithmetic,
			// giving Infinity, and the cast turns that into Integer.MAX_VALUE instead of throwing.
			tokens.add(0, Integer.toString((int) (1000000.0d / (((double) frequency) * 0.241246d))));
			// result is replaced only after every token has parsed, so a failure anywhere above
			// leaves the input unchanged.
			result = "";
			// Appends a comma after every value, including the last, so "0000 0064 0000 0001 000A
			// 0014" becomes "41451,260,520,". The split in sendIrCode drops that trailing empty
			// piece.
			for (String val : tokens) {
				result = result + val + ",";
			}
		} catch (Exception ignored) {
		}
		return result;
	}

	/**
	 * Sends the code for id and then gives a 100 ms vibration. Below API 19, where
	 * ConsumerIrManager first appeared, it does nothing at all.
	 */
	public void pressKey(int id) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// sendIrCode catches its own errors, but an exception thrown from inside its catch
			// blocks escapes it. One example is getResources on a fragment no longer attached to a
			// context. That exception is swallowed here so the vibration still runs.
			try {
				sendIrCode(id);
			} catch (Exception ignored) {
			}
			// Runs after the send whatever its outcome, including when no emitter was found or the
			// toast was shown.
			Vibrator vibrator =(Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// -1 is VibrationEffect.DEFAULT_AMPLITUDE, so both branches ask for a 100 ms pulse
				// at the device's default strength. The vibrate(long) call below serves API levels
				// before 26, where VibrationEffect does not exist.
				vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
			} else {
				vibrator.vibrate(100);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each IR case passes its own view id to pressKey, so the id is also the key into irCodes.
		// Adding a button takes a listener in initViews, an entry in irCodes and a case here.
		switch (v.getId()) {
			case R.id.b_buttton: {
				pressKey(R.id.b_buttton);
				break;

			}
			case R.id.btn_av: {
				pressKey(R.id.btn_av);
				break;

			}
			case R.id.btn_eight: {
				pressKey(R.id.btn_eight);
				break;

			}
			case R.id.btn_five: {
				pressKey(R.id.btn_five);
				break;

			}
			case R.id.btn_four: {
				pressKey(R.id.btn_four);
				break;

			}
			case R.id.btn_nine: {
				pressKey(R.id.btn_nine);
				break;

			}
			case R.id.btn_one: {
				pressKey(R.id.btn_one);
				break;

			}
			case R.id.btn_seven: {
				pressKey(R.id.btn_seven);
				break;

			}
			case R.id.btn_six: {
				pressKey(R.id.btn_six);
				break;

			}
			case R.id.btn_three: {
				pressKey(R.id.btn_three);
				break;

			}
			case R.id.btn_two: {
				pressKey(R.id.btn_two);
				break;

			}
			case R.id.btn_zero: {
				pressKey(R.id.btn_zero);
				break;

			}
			case R.id.button_down: {
				pressKey(R.id.button_down);
				break;

			}
			case R.id.button_ok: {
				pressKey(R.id.button_ok);
				break;

			}
			case R.id.button_left: {
				pressKey(R.id.button_left);
				break;

			}
			case R.id.button_right: {
				pressKey(R.id.button_right);
				break;

			}
			case R.id.button_up: {
				pressKey(R.id.button_up);
				break;

			}
			case R.id.chanel_down: {
				pressKey(R.id.chanel_down);
				break;

			}
			case R.id.chanel_list: {
				pressKey(R.id.chanel_list);
				break;

			}
			case R.id.chanel_up: {
				pressKey(R.id.chanel_up);
				break;

			}
			case R.id.g_buttton: {
				pressKey(R.id.g_buttton);
				break;

			}
			case R.id.index: {
				pressKey(R.id.index);
				break;

			}
			case R.id.menu: {
				pressKey(R.id.menu);
				break;

			}
			case R.id.mute: {
				pressKey(R.id.mute);
				break;

			}
			case R.id.numpad_buttton: {
				// isShown is true only when the view and all its ancestors are visible and it is
				// attached to a window. This branch runs when the arrow panel is on screen and
				// switches to the number panel.
				if (this.upDownLayout.isShown()) {
					this.upDownLayout.setVisibility(View.GONE);
					// Animation errors are swallowed so the switch still completes. numbersLayout
					// is made VISIBLE after this try whether or not the fades started.
					try {
						this.upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
						// setAnimation attaches the fade to run when the view is next drawn,
						// unlike startAnimation, which starts it at once. Here it is set just
						// before numbersLayout becomes visible.
						this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
					} catch (Exception ignored) {
					}
					this.numbersLayout.setVisibility(View.VISIBLE);
					break;
				} else {
					// The reverse switch brings the arrow panel back and hides the numbers. Unlike
					// the branch above, both visibilities are set before the fades.
					this.upDownLayout.setVisibility(View.VISIBLE);
					this.numbersLayout.setVisibility(View.GONE);
					try {
						this.upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
						this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
					} catch (Exception ignored) {
					}
				}
				break;
			}
			case R.id.y_buttton: {
				pressKey(R.id.y_buttton);
				break;

			}
			case R.id.power: {
				pressKey(R.id.power);
				break;

			}
			case R.id.r_buttton: {
				pressKey(R.id.r_buttton);
				break;

			}
			case R.id.voldown: {
				pressKey(R.id.voldown);
				break;

			}
			// This is the last case, so no break is needed; an id matching no case leaves the
			// switch without any action.
			case R.id.volup:
				pressKey(R.id.volup);
		}
	}
}
