/*
 * Shows a TV remote-control screen and sends an infrared signal for each button the user taps. On
 * the first view creation, initViews looks up the buttons, converts one hex code string per button
 * into a "frequency,duration,..." string kept in the patterns map under that button's view id, and
 * registers the fragment as click listener for every button. A tap flows onClick → pressKey →
 * sendIrCode, which splits the stored string into integers and passes them to the InfraredEmitter,
 * after which the phone vibrates briefly. The numpad button sends nothing; it swaps the arrow pad
 * for the digit pad and back. The fields rootView, context, transmitter, notifier and patterns are
 * all set in onCreateView and initViews before any listener is attached, so every click finds them
 * populated.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own View.OnClickListener, so a single onClick receives the taps from all thirty
 * buttons and tells them apart by view id.
 */
public class Funai1Fragment extends Fragment implements View.OnClickListener {

	View rootView;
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
	ImageView upButton;
	ImageView leftButton;
	ImageView rightButton;
	ImageView downButton;
	ImageView okButton;
	ImageView menuButton;
	ImageView redButton;
	ImageView greenButton;
	ImageView numpadButton;
	ImageView yellowButton;
	ImageView blueButton;
	/**
	 * Emitter obtained in onCreateView; sendIrCode checks hasIrEmitter on it before every
	 * transmit.
	 */
	com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter transmitter;
	/**
	 * Dialog created in initViews and shown by sendIrCode whenever the device reports no IR
	 * emitter.
	 */
	AdDialog notifier;
	/**
	 * Captured in onCreateView and used later by pressKey for the vibrator service and by
	 * sendIrCode for its error toasts.
	 */
	Context context;
	/**
	 * Raw SparseArray keyed by button view id, holding the comma-separated string from
	 * parsePattern; because it is raw, get returns Object, which is why sendIrCode wraps it in
	 * String.valueOf.
	 */
	SparseArray patterns;
	LinearLayout topLayout;
	/**
	 * Arrow-pad container that the numpad button swaps with numbersLayout.
	 */
	RelativeLayout buttonsLayoutUpDown;
	/**
	 * Digit-pad container, the other half of the numpad toggle.
	 */
	RelativeLayout numbersLayout;
  
  @Override
  public View onCreateView(
	  LayoutInflater inflater, ViewGroup container,
	  Bundle savedInstanceState
		                         )
  {
	// Refreshed on every call, even when the cached rootView is reused below.
	context = getContext();
	// Inflate the layout for this fragment
	if (rootView == null) {
	  // Inflated only when rootView is still null, so initViews and all pattern parsing run once
	  // per fragment instance and later calls return the same view.
	  rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
	  initViews();
	  ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(
		  Context.CONSUMER_IR_SERVICE
	  );
	  // Obtained through the emitter's static getInstance with the current context.
	  transmitter = com.aldenex.smart.tv.remote.control.apps.Utils.InfraredEmitter.getInstance(context);
	  StringBuilder info = new StringBuilder();
	  // Any exception from querying the emitter is swallowed here, so the view is still returned
	  // on devices where the query fails.
	  try {

		info.append("ConsumerIrManager.hasIrEmitter()=").append(transmitter.hasIrEmitter());

		// Carrier ranges are only requested when an emitter is present.
		if (transmitter.hasIrEmitter()) {
		  ConsumerIrManager.CarrierFrequencyRange[] carrierFrequencies =
			  transmitter.getCarrierFrequencies();
		  for (ConsumerIrManager.CarrierFrequencyRange range : carrierFrequencies) {
			info.append(
				range.getMinFrequency()).append("/")
				.append(
					range.getMaxFrequency()
					   )
				.append(" : ");
		  }
		}
	  } catch (Exception e) {

	  }
	}
	return rootView;
  }

  /**
   * Requires rootView to be inflated already; the lookups must run before the setOnClickListener
   * calls at the end, which would fail on null views otherwise.
   */
  private void initViews() {
	// Built from getContext here, so it exists before any click can reach sendIrCode.
	notifier = new AdDialog(getContext());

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
	buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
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

	// The top section of the inflated layout is hidden on this screen.
	topLayout.setVisibility(View.GONE);
	// Filled once below; every entry is keyed by the same R.id constant that onClick later passes
	// to pressKey, so a key and its button must stay in step.
	patterns = new SparseArray();
	// Each string is converted at setup time; a string parsePattern cannot read is stored
	// unchanged and only fails when its button is pressed, ending in the error toast.
	patterns.put(
		R.id.voldown, parsePattern(
			"0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"
					)
			  );

	patterns.put(
		R.id.volup,
		parsePattern(
			"0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"
				)
			  );

	patterns.put(
		R.id.chanel_up,
		parsePattern(
			"0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"
				)
			  );

	patterns.put(
		R.id.chanel_down,
		parsePattern(
			"0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"
				)
			  );

	patterns.put(
		R.id.mute,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A")
			  );

	patterns.put(
		R.id.btn_av,
		parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"
				)
			  );

	patterns.put(
		R.id.chanel_list,
		parsePattern(
			"0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"
						 )
			  );

	patterns.put(
		R.id.index,
		parsePattern(
			"0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 067B 0155 0055 0015 0E4A"
				)
			  );
	patterns.put(
		R.id.btn_one,
		parsePattern(
			"0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067B 0155 0055 0015 0E4A"
				)
			  );
	patterns.put(
		R.id.btn_two,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4B"));
	patterns.put(
		R.id.btn_three,
		parsePattern(
			"0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"
						 )
			  );
	patterns.put(
		R.id.btn_four,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067B 0155 0055 0015 0E4A")
			  );

	patterns.put(
		R.id.btn_five,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"
				)
			  );

	patterns.put(
		R.id.btn_six,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"
				)
			  );
	patterns.put(
		R.id.btn_seven,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"
				)
			  );
	patterns.put(
		R.id.btn_eight,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A")
			  );
	patterns.put(
		R.id.btn_nine,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"
					 )
			  );
	patterns.put(
		R.id.btn_zero,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"
					 )
			  );
	patterns.put(
		R.id.power,
		parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"
					)
			  );
	patterns.put(
		R.id.menu,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4B")

			  );
	// Parsed the same way as the rest: parsePattern drops the first four tokens whatever their
	// values and only reads the second as the frequency.
	patterns.put(
		R.id.r_buttton,
		parsePattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EB")

			  );

	patterns.put(
		R.id.g_buttton,
		parsePattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC")

			  );

	patterns.put(
		R.id.y_buttton,
		parsePattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC")

			  );

	patterns.put(
		R.id.b_buttton,
		parsePattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED")

			  );

	patterns.put(
		R.id.button_up,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"
					)

			  );

	patterns.put(
		R.id.button_left,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"
					)

			  );
	patterns.put(
		R.id.button_right,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"
					)

			  );

	patterns.put(
		R.id.button_down,
		parsePattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067B 0155 0055 0015 0E4A"
					)

			  );
	patterns.put(
		R.id.button_ok,
		parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067B 0155 0055 0015 0E4A")
			  );

	// Listeners are attached only after patterns is complete, so the first tap already has every
	// code available.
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
	// The numpad button has no entry in patterns; onClick handles it as a layout toggle instead of
	// a key press.
	numpadButton.setOnClickListener(this);
	yellowButton.setOnClickListener(this);
	blueButton.setOnClickListener(this);

  }

  // Converts a Pronto hex code into "frequency,duration,duration,..." form;
  // returns the input unchanged if it cannot be parsed.
  protected String parsePattern(String in) {
	// Starts as the input so that any exception below returns the original string untouched.
	String out = in;
	try {
	  // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the remove
	  // calls below would throw UnsupportedOperationException on it.
	  List<String> pattern = new ArrayList<String>(
		  Arrays.asList(
			  in.split(" ")
		  )
	);
	  // Multiplier applied to every remaining hex token; for example token 0015 is 21, giving 21 ×
	  // 26 = 546.
	  int base = 26;
	  // The first token is dropped without being checked.
	  pattern.remove(0);

	  // Input with fewer than four tokens makes one of these removes throw
	  // IndexOutOfBoundsException, which the catch absorbs so the input comes back unchanged.
	  String frequencyStr = pattern.remove(0);
	  int frequency = Integer.parseInt(frequencyStr, 16);

	  //ignore sequenceLength
	  pattern.remove(0);

	  //convert raw data into microsecond values
	  pattern.remove(0);
	  // Tokens are replaced in place, so after the loop the list holds decimal strings in the same
	  // order as the hex input; a non-hex token throws NumberFormatException and the input is
	  // returned.
	  for (int i = 0; i < pattern.size(); i++) {
		int p = Integer.parseInt(pattern.get(i), 16);
		int microsecondValue = p * base;
		pattern.set(i, Integer.toString(microsecondValue));
	  }

	  // Inserted at the front so sendIrCode can read it as element zero. Example: frequency token
	  // 0064 is 100, 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.8, truncated to
	  // 41451. A zero token gives 1000000 / 0.0 = Infinity, which the int cast turns into
	  // Integer.MAX_VALUE.
	  pattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

	  // Every value gets a trailing comma, e.g. "41451,52,260,"; String.split in sendIrCode drops
	  // the trailing empty piece, so no blank entry reaches parseInt.
	  out = "";
	  for (String s : pattern) {
		out += s + ",";
	  }
	} catch (Exception e) {
	}

	// Either the converted string or, on any failure, the original input.
	return out;
  }

  @Override
  public void onClick(View v) {
	// Each branch passes the same id it matched, so the id reaching pressKey is always the key it
	// was stored under in patterns.
	int i = v.getId();
	if (i == R.id.chanel_list) {
	  pressKey(R.id.chanel_list);
	} else if (i == R.id.chanel_down) {
	  pressKey(R.id.chanel_down);
	} else if (i == R.id.chanel_up) {
	  pressKey(R.id.chanel_up);
	} else if (i == R.id.voldown) {
	  pressKey(R.id.voldown);
	} else if (i == R.id.power) {
	  pressKey(R.id.power);
	} else if (i == R.id.mute) {
	  pressKey(R.id.mute);
	} else if (i == R.id.index) {
	  pressKey(R.id.index);
	} else if (i == R.id.volup) {
	  pressKey(R.id.volup);
	} else if (i == R.id.btn_av) {
	  pressKey(R.id.btn_av);
	} else if (i == R.id.btn_one) {
	  pressKey(R.id.btn_one);
	} else if (i == R.id.btn_two) {
	  pressKey(R.id.btn_two);
	} else if (i == R.id.btn_three) {
	  pressKey(R.id.btn_three);
	} else if (i == R.id.btn_four) {
	  pressKey(R.id.btn_four);
	} else if (i == R.id.btn_five) {
	  pressKey(R.id.btn_five);
	} else if (i == R.id.btn_six) {
	  pressKey(R.id.btn_six);
	} else if (i == R.id.btn_seven) {
	  pressKey(R.id.btn_seven);
	} else if (i == R.id.btn_eight) {
	  pressKey(R.id.btn_eight);
	} else if (i == R.id.btn_nine) {
	  pressKey(R.id.btn_nine);
	} else if (i == R.id.btn_zero) {
	  pressKey(R.id.btn_zero);
	} else if (i == R.id.button_up) {
	  pressKey(R.id.button_up);
	} else if (i == R.id.button_left) {
	  pressKey(R.id.button_left);
	} else if (i == R.id.button_right) {
	  pressKey(R.id.button_right);
	} else if (i == R.id.button_down) {
	  pressKey(R.id.button_down);
	} else if (i == R.id.button_ok) {
	  pressKey(R.id.button_ok);
	} else if (i == R.id.menu) {
	  pressKey(R.id.menu);
	} else if (i == R.id.r_buttton) {
	  pressKey(R.id.r_buttton);
	} else if (i == R.id.g_buttton) {
	  pressKey(R.id.g_buttton);
	} else if (i == R.id.numpad_buttton) {
	  // isShown is true only when the arrow pad and all its ancestors are visible, so this branch
	  // switches to the digit pad and the else branch switches back.
	  if (buttonsLayoutUpDown.isShown()) {
		buttonsLayoutUpDown.setVisibility(View.GONE);
		try {
		  // Fade animations come from static fields on MD_Select_tv_Brands; any exception from
		  // them is ignored and the visibility changes still apply.
		  buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
		  numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
		} catch (Exception e) {
		}
		// Made visible after the animation calls, so the digit pad appears even if starting the
		// animation failed.
		numbersLayout.setVisibility(View.VISIBLE);

	  } else {
		// Reverse swap: arrow pad back, digit pad hidden.
		buttonsLayoutUpDown.setVisibility(View.VISIBLE);
		numbersLayout.setVisibility(View.GONE);
		try {
		  buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
		  numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
		} catch (Exception e) {
		}
	  }

	} else if (i == R.id.y_buttton) {
	  pressKey(R.id.y_buttton);
	} else if (i == R.id.b_buttton) {
	  pressKey(R.id.b_buttton);
	}
  }

  /**
   * Turns the stored string for a view id into a frequency plus an int array of durations and
   * hands both to the emitter; every failure is reported to the user as a long toast rather than
   * thrown.
   */
  private void sendIrCode(int id) {

	try {
	  // Without an emitter nothing is transmitted; the error is logged and the notifier dialog is
	  // shown instead.
	  if (transmitter.hasIrEmitter()) {
		// For an id with no stored entry String.valueOf yields the text "null", so parsing below
		// fails and the catch shows the toast.
		String pattern = String.valueOf(patterns.get(id));
		if (pattern != null) {
		  String[] irData = pattern.split(",");

		  // The array is one shorter than the split result because element zero is the frequency,
		  // not a duration; e.g. "41451,52,260," gives frequency 41451 and durations {52, 260}.
		  int[] irDataList = new int[irData.length - 1];
		  for (int i = 0; i < irData.length - 1; i++) {
			irDataList[i] = Integer.parseInt(irData[i + 1]);
		  }
		  // Element zero is parsed here as the carrier frequency; a string parsePattern could not
		  // convert still holds spaces and makes parseInt throw before this call.
		  transmitter.transmit(
			  Integer.parseInt(irData[0]),
			  irDataList
					 );
		}
	  } else {
		Log.e("LOG", "not supported options");
		notifier.show();

	  }
	} catch (NullPointerException e) {
	  Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG)
		  .show();
	} catch (Exception e) {
	  Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG)
		  .show();
	}
  }

  /**
   * Public entry for sending a key by view id; it also gives haptic feedback for each press.
   */
  public void pressKey(int id) {
	// On devices older than KitKat the method does nothing, with neither transmission nor
	// vibration.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	  try {
		// sendIrCode already catches its own exceptions, so this outer catch only guards against
		// anything that escapes them.
		sendIrCode(id);
	  } catch (Exception e) {

	  }

	  // The phone vibrates after every attempt, whether the code was sent, the emitter was
	  // missing, or sending failed.
	  Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	  // Android O and later take a VibrationEffect; older versions use the plain duration
	  // overload, both for 100 milliseconds.
	  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
	  } else {
		v.vibrate(100);
	  }

	}
  }

}
