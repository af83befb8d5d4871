/*
 * Turns taps on an on-screen TV remote into infrared transmissions through the device's IR
 * blaster. When the view is first created, bindViews looks up each button, registers this fragment
 * as their click listener and fills irCodes with one pulse string per button, built by
 * buildPulseCode from a Pronto hex code. A tap goes from onClick to pressKey, which calls
 * sendIrCode to split the stored string into a carrier frequency and a pulse pattern for
 * irEmitter.transmit, then gives a short vibration. The numpad button sends nothing and instead
 * swaps the navigation pad for the number pad.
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
 * Fragment that is also the single click listener for every button it binds, so all taps arrive at
 * onClick.
 */
public class Medion1Fragment extends Fragment  implements View.OnClickListener{
	
    /**
     * Inflated once and kept; onCreateView hands back the same view on later calls, so the button
     * lookups and code table are built only once per fragment instance.
     */
    View rootView;
	ImageView
			powerButton, volDownButton, volUpButton, chanelUpButton, chanelDownButton, muteButton, avButton,
			chanelListButton, indexButton, btnOne, btnTwo, btnThree, btnFour,
			btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
	LinearLayout topLayout;
	RelativeLayout buttonsLayoutUpDown, numbersLayout;
	ImageView buttonUp, buttonLeft, buttonRight, buttonDown, buttonOk, menuButton,
			redButton, greenButton, numpadButton, yellowButton, blueButton;

	/**
	 * Dialog shown by sendIrCode when the device reports no IR emitter.
	 */
	AdDialog irUnsupportedHandler;
	/**
	 * Taken from getActivity() in onCreateView; sendIrCode and pressKey use it for toasts and the
	 * vibrator, so they must not run before the view is created.
	 */
	Context context;

	/**
	 * Maps a button's view ID to its pulse string in "frequency,pulse,pulse,...," form, as
	 * produced by buildPulseCode; numpad_buttton has no entry.
	 */
	SparseArray irCodes;
	


	/**
	 * Must run after rootView is inflated, because every lookup goes through rootView and a
	 * missing ID would leave a null field that fails at setOnClickListener.
	 */
	private void bindViews() {

		irUnsupportedHandler = new AdDialog(getActivity());

		powerButton=rootView.findViewById(R.id.power);
		volDownButton =rootView.findViewById(R.id.voldown);
		volUpButton=rootView.findViewById(R.id.volup);
		chanelUpButton=rootView.findViewById(R.id.chanel_up);
		chanelDownButton=rootView.findViewById(R.id.chanel_down);
		muteButton=rootView.findViewById(R.id.mute);
		avButton=rootView.findViewById(R.id.btn_av);
		chanelListButton=rootView.findViewById(R.id.chanel_list);
		indexButton=rootView.findViewById(R.id.index);
		btnOne=rootView.findViewById(R.id.btn_one);
		btnTwo=rootView.findViewById(R.id.btn_two);
		btnThree=rootView.findViewById(R.id.btn_three);
		btnFour=rootView.findViewById(R.id.btn_four);
		btnFive=rootView.findViewById(R.id.btn_five);
		btnSix=rootView.findViewById(R.id.btn_six);
		btnSeven=rootView.findViewById(R.id.btn_seven);
		btnEight=rootView.findViewById(R.id.btn_eight);
		btnNine=rootView.findViewById(R.id.btn_nine);
		btnZero=rootView.findViewById(R.id.btn_zero);

		topLayout= rootView.findViewById(R.id.top_layout);

		buttonsLayoutUpDown= rootView.findViewById(R.id.buttons_layout_up_down);
		numbersLayout= rootView.findViewById(R.id.numbers_layout);
		buttonUp= rootView.findViewById(R.id.button_up);
		buttonLeft=rootView.findViewById(R.id.button_left);
		buttonRight=rootView.findViewById(R.id.button_right);
		buttonDown=rootView.findViewById(R.id.button_down);
		buttonOk=rootView.findViewById(R.id.button_ok);
		menuButton=rootView.findViewById(R.id.menu);
		redButton=rootView.findViewById(R.id.r_buttton);
		greenButton=rootView.findViewById(R.id.g_buttton);
		numpadButton=rootView.findViewById(R.id.numpad_buttton);
		yellowButton=rootView.findViewById(R.id.y_buttton);
		blueButton=rootView.findViewById(R.id.b_buttton);

		// The top strip of the shared layout is hidden for this remote.
		topLayout.setVisibility(View.GONE);


		// Keyed by the same R.id values that onClick passes to pressKey, so a code is found only
		// if the view ID and the map key match exactly.
		irCodes= new SparseArray();



		// Each entry is converted once here, at bind time, rather than on every tap; a code that
		// buildPulseCode cannot parse is stored unchanged and later fails in sendIrCode.
		irCodes.put(R.id.voldown, buildPulseCode("0000 0073 0000 000B 0022 0023 0021 0023 0043 0022 0022 0023 0022 0023 0021 0023 0021 0045 0043 0022 0022 0045 0044 0045 0022 0DAD"));
		irCodes.put(R.id.volup, buildPulseCode("0000 0073 0000 000B 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0023 0021 0045 0043 0022 0022 0DCE"));

		irCodes.put(R.id.chanel_up, buildPulseCode("0000 0073 0000 000C 0022 0022 0043 0023 0021 0023 0022 0023 0021 0023 0022 0023 0022 0022 0021 0045 0022 0022 0021 0023 0043 0023 0022 0DCF"));
		irCodes.put(R.id.chanel_down, buildPulseCode("0000 0073 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0043 0045 0022 0023 0021 0DAD"));

		irCodes.put(R.id.mute, buildPulseCode("0000 0073 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0045 0043 0045 0043 0044 0022 0022 0022 0DAD"));
		irCodes.put(R.id.btn_av, buildPulseCode("0000 0073 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0021 0DCB"));
		irCodes.put(R.id.chanel_list, buildPulseCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
		irCodes.put(R.id.index, buildPulseCode("0000 0073 0000 000B 0022 0022 0043 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0043 0DCA"));

		irCodes.put(R.id.btn_one, buildPulseCode("0000 0073 0000 000C 0021 0023 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0044 0022 0021 0023 0021 0045 0021 0DA8"));
		irCodes.put(R.id.btn_two, buildPulseCode("0000 0073 0000 000B 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0043 0DCE"));
		irCodes.put(R.id.btn_three, buildPulseCode("0000 0073 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0044 0043 0023 0021 0045 0021 0023 0021 0DAB"));
		irCodes.put(R.id.btn_four, buildPulseCode("0000 0073 0000 000B 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0043 0023 0021 0DC5"));
		irCodes.put(R.id.btn_five, buildPulseCode("0000 0073 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0044 0044 0022 0DA7"));
		irCodes.put(R.id.btn_six, buildPulseCode("0000 0073 0000 000B 0021 0022 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0045 0021 0023 0043 0DC8"));
		irCodes.put(R.id.btn_seven, buildPulseCode("0000 0073 0000 000C 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0022 0022 0022 0022 0022 0DA8"));
		irCodes.put(R.id.btn_eight, buildPulseCode("0000 0073 0000 000C 0022 0022 0022 0022 0043 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0045 0021 0023 0043 0022 0022 0022 0021 0DC9"));
		irCodes.put(R.id.btn_nine, buildPulseCode("0000 0073 0000 000C 0021 0023 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0043 0023 0021 0045 0021 0DA5"));
		irCodes.put(R.id.btn_zero, buildPulseCode("0000 0073 0000 000C 0021 0023 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0022 0022 0021 0023 0021 0DC9"));


		irCodes.put(R.id.power, buildPulseCode("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0022 0022 0021 0DCE"));
		irCodes.put(R.id.menu, buildPulseCode("0000 0073 0000 000B 0022 0022 0043 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0044 0022 0021 0045 0022 0DAA"));

		irCodes.put(R.id.r_buttton, buildPulseCode("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
		irCodes.put(R.id.g_buttton, buildPulseCode("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
		irCodes.put(R.id.y_buttton, buildPulseCode("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));
		irCodes.put(R.id.b_buttton, buildPulseCode("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));


		irCodes.put(R.id.button_up, buildPulseCode("0000 0073 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0022 0023 0021 0023 0022 0023 0022 0045 0022 0023 0022 0022 0043 0022 0022 0DD0"));
		irCodes.put(R.id.button_left, buildPulseCode("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0023 0021 0045 0043 0045 0021 0DAD"));
		irCodes.put(R.id.button_right, buildPulseCode("0000 0073 0000 000B 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0045 0043 0023 0022 0DCE"));
		irCodes.put(R.id.button_down, buildPulseCode("0000 0073 0000 000C 0022 0023 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0043 0045 0022 0023 0022 0DAE"));
		irCodes.put(R.id.button_ok, buildPulseCode("0000 0073 0000 000B 0022 0022 0021 0023 0043 0023 0022 0023 0021 0023 0021 0023 0021 0045 0043 0045 0044 0022 0021 0023 0021 0DCE"));





		// Every ImageView bound above gets this fragment as its listener, including numpadButton,
		// which onClick handles without transmitting.
		powerButton.setOnClickListener(this);
		volDownButton.setOnClickListener(this);
		volUpButton.setOnClickListener(this);

		chanelUpButton.setOnClickListener(this);
		chanelDownButton.setOnClickListener(this);
		muteButton.setOnClickListener(this);

		avButton.setOnClickListener(this);
		chanelListButton.setOnClickListener(this);
		indexButton.setOnClickListener(this);

		btnOne.setOnClickListener(this);
		btnTwo.setOnClickListener(this);
		btnThree.setOnClickListener(this);

		btnFour.setOnClickListener(this);
		btnFive.setOnClickListener(this);
		btnSix.setOnClickListener(this);

		btnSeven.setOnClickListener(this);
		btnEight.setOnClickListener(this);
		btnNine.setOnClickListener(this);
		btnZero.setOnClickListener(this);

		buttonUp.setOnClickListener(this);
		buttonLeft.setOnClickListener(this);
		buttonRight.setOnClickListener(this);
		buttonDown.setOnClickListener(this);
		buttonOk.setOnClickListener(this);

		menuButton.setOnClickListener(this);
		redButton.setOnClickListener(this);
		greenButton.setOnClickListener(this);
		numpadButton.setOnClickListener(this);
		yellowButton.setOnClickListener(this);
		blueButton.setOnClickListener(this);

	}		
	
	
    /**
     * Looks up the stored pulse string for a view ID and transmits it; any parse or transmit
     * failure is caught and shown as a generic error toast instead of crashing.
     */
    private void sendIrCode(int resID){
    	
		try {
			if (irEmitter.hasIrEmitter()) {

				// An ID with no entry yields the text "null", which fails to parse below and lands
				// in the catch-all toast.
				String tempresult = String.valueOf(irCodes.get(resID));
				if(tempresult!=null)
				{
					// buildPulseCode ends its output with a comma, and split drops trailing empty
					// strings, so parts holds the frequency followed by exactly the pulse values;
					// for "41451,416,832," that is three parts.
					String[] parts = tempresult.split(",");
					// The first part is the carrier frequency, so the pattern is one shorter than
					// parts; with three parts the pattern is {416, 832} and the frequency is
					// 41451.
					int[] pattern = new int[parts.length-1];
					for (int i = 0; i < pattern.length; i++) {
						pattern[i] = Integer.parseInt(parts[i+1]);
					}
					irEmitter.transmit(Integer.parseInt(parts[0]),pattern);
				}
			}
			else {
				// Without an emitter nothing is sent; the dialog tells the user instead.
				Log.e("LOG", "not supported options");
				irUnsupportedHandler.show();
			}

		}catch (NullPointerException e){
			Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();
		}catch (Exception e){
			Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();
		}

    }

	/**
	 * Created in onCreateView after bindViews; sendIrCode dereferences it, so taps only work once
	 * the view has been created.
	 */
	InfraredEmitter irEmitter;

	/**
	 * Builds the view only on the first call and returns the cached rootView afterwards, so
	 * listeners and codes are not registered twice.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
	context=getActivity();
		// Guards both inflation and bindViews; on a second call the existing view and its
		// listeners are reused as they are.
		if(rootView==null) {
			rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
			bindViews();

			ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
			// The emitter wrapper is created after bindViews, which is fine because no click can
			// arrive until this method returns the view.
			irEmitter = InfraredEmitter.create(context);
			StringBuilder sb = new StringBuilder();
			try {
				sb.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());
				if (irEmitter.hasIrEmitter()) {
					for (ConsumerIrManager.CarrierFrequencyRange freqs : irEmitter.getCarrierFrequencies()) {
						sb.append(freqs.getMinFrequency()).append("/").append(freqs.getMaxFrequency()).append(" : ");
					}
				}
			} catch (Exception e) {
			}

		}
		return rootView;
	}

	// Converts a Pronto hex code into "frequency,pulse,pulse,..." form; returns the input unchanged if it cannot be parsed.
	protected String buildPulseCode(String rawCode) {
		// Starts as the raw input so any parse failure below returns the Pronto text unchanged.
		String pulsePattern = rawCode;
		try {
			List<String> pulsePatternList = new ArrayList<String>(Arrays.asList(rawCode.split(" ")));
			// Drops the leading Pronto word before the frequency word.
			pulsePatternList.remove(0);
			// The second word is the carrier frequency code, read as hex; the method relies on at
			// least four words, since fewer makes one of these removals throw and falls back to
			// the raw string.
			int carriorFrequency = Integer.parseInt(pulsePatternList.remove(0),16);
			// The two remaining header words are skipped without use, so every word after them is
			// treated as a burst count.
			pulsePatternList.remove(0);
			pulsePatternList.remove(0);

			for (int i = 0; i < pulsePatternList.size(); i++) {
				// Each burst count is scaled by 26, giving microseconds; for example 0x10 becomes
				// 16 × 26 = 416 and 0x20 becomes 32 × 26 = 832.
				pulsePatternList.set(i,Integer.toString(Integer.parseInt(pulsePatternList.get(i),16)*26));
			}

			// Frequency in Hz from the Pronto frequency code, placed first in the list; for a code
			// of 0x64 (100) this gives 1000000 / (100 × 0.241246) ≈ 41451.1, truncated to 41451.
			pulsePatternList.add(0, Integer.toString((int) (1000000 / (carriorFrequency * 0.241246))));

			pulsePattern = "";
			// Joins with a comma after every value, so "0000 0064 0000 0001 0010 0020" becomes
			// "41451,416,832," including the trailing comma sendIrCode tolerates.
			for (String i : pulsePatternList)
				pulsePattern += i + ",";


		}catch (Exception e){

		}
		// Returns either the converted string or, on any failure, the original input.
		return pulsePattern;
	}


	/**
	 * Sends the code for the given view ID and gives 100 ms of haptic feedback; below KitKat it
	 * does nothing at all, neither transmit nor vibrate.
	 */
	public void pressKey(int keyCode) {
		// ConsumerIrManager, which the emitter relies on, is only available from KitKat onward.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				sendIrCode(keyCode);
			}catch (Exception e){
			}

			// Vibrates even when sendIrCode failed or no emitter exists, since that call swallows
			// its own errors.
			Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			// VibrationEffect exists only from Oreo; older versions use the plain duration
			// overload.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				vib.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
			} else {
				vib.vibrate(100);
			}
		}
	}

    /**
     * Each case passes its own view ID to pressKey, so the ID must equal the key used for that
     * button in irCodes; an ID not listed here is ignored.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.power:
                pressKey(R.id.power);
                break;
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
			// The only button with no IR code: it changes which pad is visible and sends nothing.
			case R.id.numpad_buttton:
				// Toggles between the navigation pad and the number pad
				if (buttonsLayoutUpDown.isShown()) {
					buttonsLayoutUpDown.setVisibility(View.GONE);
					try {
						// The fade animations live in static fields of another class and may not
						// be set, so failures here are ignored and only the visibility change is
						// relied on.
						buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
						numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
					}catch (Exception e ){
					}
					numbersLayout.setVisibility(View.VISIBLE);

				} else {
					buttonsLayoutUpDown.setVisibility(View.VISIBLE);
					numbersLayout.setVisibility(View.GONE);
					try {
						buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
						numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
					}catch (Exception e ){
					}
				}

				break;
			case R.id.y_buttton:
				pressKey(R.id.y_buttton);
				break;
			case R.id.b_buttton:
				pressKey(R.id.b_buttton);
				break;

        }
    }
    



}
