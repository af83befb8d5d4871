/*
 * Drives a set of on-screen remote buttons that send infrared codes through the phone's IR
 * emitter. When the view is first created, initViews looks up the buttons, stores one converted
 * code string per key button id in irCodes, and registers the fragment as their click listener. A
 * click goes from onClick to vibrateAndSend, which calls sendIrCode. sendIrCode looks up the
 * string by the same view id, splits it into a carrier frequency and a duration array, and passes
 * both to InfraredEmitter.transmit; vibrateAndSend then vibrates. The numpad button sends nothing
 * and instead swaps which of two button panels is visible.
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
 * Keeps its inflated view when the view is recreated, so the button lookups and the code table are
 * built only once per fragment instance; context is refreshed on every onCreateView.
 */
public class RcaTv5Fragment extends Fragment implements  View.OnClickListener {

	//ir
	SparseArray irCodes;
	/**
	 * Created in onCreateView right after initViews; sendIrCode asks it whether an emitter exists
	 * and then transmits through it.
	 */
	InfraredEmitter irHelper;
	/**
	 * The hosting activity, read by sendIrCode for toasts and by vibrateAndSend for the vibrator
	 * service.
	 */
	Context context;

	// buttons
	ImageView powerButton, volDownButton, volUpButton;
	ImageView channelUpButton, channelDownButton, muteButton, avButton;
	ImageView channelListButton, indexButton;

	ImageView oneButton, twoButton, threeButton, fourButton, fiveButton;
	ImageView sixButton, sevenButton, eightButton, nineButton, zeroButton;

	ImageView upButton, leftButton, rightButton, downButton, okButton, menuButton;

	ImageView redButton, greenButton, yellowButton, blueButton, numpadButton;

	LinearLayout topLayout;

	/**
	 * Stays non-null after the first onCreateView, and that is what stops onCreateView from
	 * inflating and wiring a second time.
	 */
	View rootView;

	/**
	 * Shown by sendIrCode when the device reports no IR emitter.
	 */
	AdDialog notifier;

	/**
	 * The two panels that numpad_buttton switches between; after each toggle exactly one of them
	 * is set visible.
	 */
	RelativeLayout upDownLayout, numbersLayout;

	/**
	 * Must run after rootView is inflated because every lookup goes through it; findViewById
	 * returns null for an id not in the layout, and the setOnClickListener calls below would then
	 * throw.
	 */
	private void initViews() {

		notifier = new AdDialog(getActivity());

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

		// init nav buttons
		upButton = rootView.findViewById(R.id.button_up);
		leftButton = rootView.findViewById(R.id.button_left);
		rightButton = rootView.findViewById(R.id.button_right);
		downButton = rootView.findViewById(R.id.button_down);
		okButton = rootView.findViewById(R.id.button_ok);
		menuButton = rootView.findViewById(R.id.menu);

		// init colours buttons
		redButton = rootView.findViewById(R.id.r_buttton);
		greenButton = rootView.findViewById(R.id.g_buttton);
		numpadButton = rootView.findViewById(R.id.numpad_buttton);
		yellowButton = rootView.findViewById(R.id.y_buttton);
		blueButton = rootView.findViewById(R.id.b_buttton);

		// This remote hides the top layout, and nothing in this class shows it again.
		topLayout.setVisibility(View.GONE);

		// Keys are the R.id values of the clickable views, so onClick can pass a view id straight
		// through; values are the comma strings built by buildIrPattern.
		irCodes = new SparseArray();

		// Traced through buildIrPattern, this string's second token 0068 gives a leading value of
		// 39857, 005F becomes 2470, each 0017 becomes 598, each 002E becomes 1196 and the final
		// 040C becomes 26936.
		irCodes.put(R.id.voldown, buildIrPattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 040C"));
		irCodes.put(R.id.volup, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041C"));
		irCodes.put(R.id.chanel_up, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 043B"));
		irCodes.put(R.id.chanel_down, buildIrPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0421"));
		irCodes.put(R.id.mute, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0421"));
		irCodes.put(R.id.btn_av, buildIrPattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 002E 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03DB"));
		// This string, like the colour strings and the left-arrow string, has 006C as its second
		// token, so its leading value comes out as 38380 instead of 39857; buildIrPattern converts
		// every token after the fourth the same way whatever the header says.
		irCodes.put(R.id.chanel_list, buildIrPattern("0000 006C 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0156 0055 0015 0E42"));
		irCodes.put(R.id.index, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 0017 0017 002E 0017 002E 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03F3"));

		irCodes.put(R.id.btn_one, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 044A"));
		irCodes.put(R.id.btn_two, buildIrPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0439"));
		irCodes.put(R.id.btn_three, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0439"));
		irCodes.put(R.id.btn_four, buildIrPattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
		irCodes.put(R.id.btn_five, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 043B"));
		irCodes.put(R.id.btn_six, buildIrPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0423"));
		irCodes.put(R.id.btn_seven, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
		irCodes.put(R.id.btn_eight, buildIrPattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 040C"));
		irCodes.put(R.id.btn_nine, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 043B"));
		irCodes.put(R.id.btn_zero, buildIrPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));

		irCodes.put(R.id.power, buildIrPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0403"));

		irCodes.put(R.id.menu, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));

		// colours
		irCodes.put(R.id.r_buttton, buildIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
		irCodes.put(R.id.g_buttton, buildIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42"));
		irCodes.put(R.id.y_buttton, buildIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
		irCodes.put(R.id.b_buttton, buildIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));

		// nav buttons
		irCodes.put(R.id.button_up, buildIrPattern("0000 0068 0000 000D 0060 0017 0017 0017 0017 0017 002E 0017 0017 0017 002E 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03F5"));
		irCodes.put(R.id.button_left, buildIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
		irCodes.put(R.id.button_right, buildIrPattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 002E 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03F4"));
		irCodes.put(R.id.button_down, buildIrPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 002E 0017 0017 0017 002E 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03DD"));
		irCodes.put(R.id.button_ok, buildIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));

		// numpad_buttton is registered as well but has no entry in irCodes; onClick handles it in
		// its own case.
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
	 * Turns the stored string back into numbers: arrStr[0] is the frequency and the remaining
	 * elements become the duration array. Because String.split drops trailing empty strings, the
	 * trailing comma left by buildIrPattern adds no extra element.
	 */
	private void sendIrCode(int i) {
		try{
			if (irHelper.hasIrEmitter()) {
				String ir = String.valueOf(irCodes.get(i)); // will be "null" string if doesn't exist
				if(ir != null ) {
					String[] arrStr = ir.split(",");
					// One element shorter than arrStr because index 0 holds the frequency; for
					// "39857,2470,598,..." the frequency is 39857 and the durations start 2470,
					// 598.
					int[] irArray = new int[arrStr.length-1];
					for(int k=0; k<irArray.length; k++)
						irArray[k] = Integer.parseInt(arrStr[k+1]);

					// If buildIrPattern returned its unconverted input, or the lookup produced the
					// text "null", arrStr has a single non-numeric element, so this parseInt
					// throws and the generic catch below shows the toast.
					irHelper.transmit(Integer.parseInt(arrStr[0]), irArray);
				}
			}else {
				// With no emitter the code is never parsed; the failure is logged and notifier is
				// shown instead.
				Log.e("LOG", "not supported options");
				notifier.show();
			}
		}catch (NullPointerException e){
			// Both catches show the same toast, so a null helper, a parse error and a transmit
			// failure all look the same to the user.
			Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
		}catch (Exception e){
			Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Set on every call, even when the cached view is returned, because sendIrCode and
		// vibrateAndSend read it.
		context = getActivity();

		// Only the first call inflates and wires the view; later calls return the cached view with
		// its listeners and codes intact.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
			initViews();
			ConsumerIrManager cir = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
			// Assigned in the same main-thread call that attached the listeners, so no click
			// handler can run before this field is set.
			irHelper = InfraredEmitter.create(context);
			StringBuilder str = new StringBuilder();
			try {
				str.append("ConsumerIrManager.hasIrEmitter()=").append(irHelper.hasIrEmitter());
				if (irHelper.hasIrEmitter()){
					ConsumerIrManager.CarrierFrequencyRange[] freqs = irHelper.getCarrierFrequencies();
					for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
						str.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
					}
				}
			} catch (Exception e) {
			}
		}

		return rootView;
	}

	// Converts a space-separated hex code into "frequency,duration,duration,...,"; returns the input on early failure
	protected String buildIrPattern(String nec_pattern) {
		try{
			// Wrapped in an ArrayList because Arrays.asList returns a fixed-size list and the
			// remove calls below need to shrink it.
			List<String> pattern_list = new ArrayList<String>(Arrays.asList(nec_pattern.split(" ")));
			// The order of steps matters: drop the first token, take the second as the hex input
			// for the frequency, then drop the third and fourth; every token left is a duration.
			pattern_list.remove(0);
			int frequency_hz = Integer.parseInt(pattern_list.remove(0), 16);
			pattern_list.remove(0);
			pattern_list.remove(0);
			// Each remaining token is parsed as hex and multiplied by 26, so 0017 (23) becomes
			// 598. A non-hex token throws here, and the catch then returns the original input,
			// because nec_pattern has not yet been overwritten.
			for (int i = 0; i < pattern_list.size(); i++) {
				pattern_list.set(i, Integer.toString(Integer.parseInt(pattern_list.get(i), 16) * 26));
			}
			// The leading value is integer-truncated; for 0068 (104): 104 * 0.241246 = 25.0896,
			// and 1000000 / 25.0896 = 39857.18, giving 39857. For 006C (108) the result is 38380.
			pattern_list.add(0, Integer.toString((int) (1000000d / (frequency_hz * .241246))));
			// Rebuilt with a comma after every value, including the last; sendIrCode relies on
			// split discarding that trailing empty piece.
			nec_pattern = "";
			for (String val : pattern_list) {
				nec_pattern += val + ",";
			}
		}catch (Exception e){}
		// Returns either the full converted string or the unchanged input; callers cannot tell the
		// two apart except by parsing.
		return nec_pattern;
	}

	/**
	 * Does nothing below KitKat, not even the vibration. Otherwise it sends first and then
	 * vibrates for 100 ms whether or not the send worked, because sendIrCode reports its own
	 * failures with a toast or notifier.
	 */
	public void vibrateAndSend(int id) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				sendIrCode(id);
			}catch (Exception e){}
			Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			// VibrationEffect exists from Android O on; older versions use the overload that takes
			// a duration in milliseconds.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
			} else {
				v.vibrate(100);
			}
		}
	}

	/**
	 * Each IR case passes the clicked view's own id, which is also its key in irCodes. A new
	 * button needs a matching irCodes entry, a listener in initViews and a case here, or its
	 * clicks are ignored.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.power:
				vibrateAndSend(R.id.power);
				break;
			case R.id.volup:
				vibrateAndSend(R.id.volup);
				break;
			case R.id.voldown:
				vibrateAndSend(R.id.voldown);
				break;
			case R.id.mute:
				vibrateAndSend(R.id.mute);
				break;
			case R.id.chanel_up:
				vibrateAndSend(R.id.chanel_up);
				break;
			case R.id.chanel_down:
				vibrateAndSend(R.id.chanel_down);
				break;
			case R.id.chanel_list:
				vibrateAndSend(R.id.chanel_list);
				break;
			case R.id.index:
				vibrateAndSend(R.id.index);
				break;
			case R.id.btn_av:
				vibrateAndSend(R.id.btn_av);
				break;
			case R.id.btn_zero:
				vibrateAndSend(R.id.btn_zero);
				break;
			case R.id.btn_one:
				vibrateAndSend(R.id.btn_one);
				break;
			case R.id.btn_two:
				vibrateAndSend(R.id.btn_two);
				break;
			case R.id.btn_three:
				vibrateAndSend(R.id.btn_three);
				break;
			case R.id.btn_four:
				vibrateAndSend(R.id.btn_four);
				break;
			case R.id.btn_five:
				vibrateAndSend(R.id.btn_five);
				break;
			case R.id.btn_six:
				vibrateAndSend(R.id.btn_six);
				break;
			case R.id.btn_seven:
				vibrateAndSend(R.id.btn_seven);
				break;
			case R.id.btn_eight:
				vibrateAndSend(R.id.btn_eight);
				break;
			case R.id.btn_nine:
				vibrateAndSend(R.id.btn_nine);
				break;

			case R.id.r_buttton:
				vibrateAndSend(R.id.r_buttton);
				break;
			case R.id.g_buttton:
				vibrateAndSend(R.id.g_buttton);
				break;
			case R.id.y_buttton:
				vibrateAndSend(R.id.y_buttton);
				break;
			case R.id.b_buttton:
				vibrateAndSend(R.id.b_buttton);
				break;

			case R.id.button_up:
				vibrateAndSend(R.id.button_up);
				break;
			case R.id.button_down:
				vibrateAndSend(R.id.button_down);
				break;
			case R.id.button_left:
				vibrateAndSend(R.id.button_left);
				break;
			case R.id.button_right:
				vibrateAndSend(R.id.button_right);
				break;
			case R.id.button_ok:
				vibrateAndSend(R.id.button_ok);
				break;
			case R.id.menu:
				vibrateAndSend(R.id.menu);
				break;

			// Toggles the panels without sending any code. isShown also checks ancestor
			// visibility, so when the fragment's view is not shown this takes the else branch and
			// displays upDownLayout.
			case R.id.numpad_buttton:
				if (upDownLayout.isShown()) {
					upDownLayout.setVisibility(View.GONE);
					try {
						// The animations are static fields of MD_Select_tv_Brands, and any
						// exception while applying them is swallowed, so the visibility change
						// still completes.
						upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
						numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
					}catch (Exception e){}
					// Set after the animation attempt, so numbersLayout becomes visible even when
					// the fade-in could not be applied.
					numbersLayout.setVisibility(View.VISIBLE);
				} else {
					// Reverse direction: restores the up/down panel and hides the numbers before
					// the fades are started.
					upDownLayout.setVisibility(View.VISIBLE);
					numbersLayout.setVisibility(View.GONE);
					try {
						upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
						numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
					}catch (Exception e){}
				}
				break;
		}
	}
}
