/*
 * Fragment that turns on-screen remote buttons into infrared transmissions. onCreateView inflates
 * the layout once, creates the emitter and calls bindViews. bindViews finds every button, converts
 * each key's hex pattern into a comma-separated decimal string stored in irCodes under that
 * button's view id, and registers this class as the click listener. A click goes from onClick to
 * pressButton, which on KitKat and newer calls sendIrCode and then vibrates; sendIrCode looks up
 * the stored string by the same view id, splits it into carrier frequency and durations, and
 * passes them to the emitter. The numpad button sends nothing and instead swaps which of two
 * button panels is visible.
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
 * Acts as the single click listener for every button it binds, so a button only works if it has a
 * listener, a case in onClick and, for IR keys, an entry in irCodes under its view id.
 */
public class RemoteControlFragment5 extends Fragment implements View.OnClickListener {

    /**
     * Bound from rootView in bindViews; each of these is also a key in irCodes.
     */
    ImageView power, chanelUp,chanelDown, chanelList, volUp,volDown, index, mute, avButton;
    ImageView buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight, buttonNine, buttonZero;
    /**
     * The two panels that the numpad button shows in turn; at most one is meant to be visible
     * after a toggle.
     */
    RelativeLayout numbersLayout, buttonsLayoutUpDown ;
    ImageView buttonUp, buttonDown, buttonLeft, buttonRight, buttonOk, menuButton, rButtton, gButtton, yButtton, bButtton;
    /**
     * The only bound button with no IR pattern; onClick uses it to switch panels.
     */
    ImageView numpadButton;

    /**
     * Set from getActivity on every onCreateView and used later for system services and toasts, so
     * clicks rely on the fragment having been created at least once.
     */
    Context context;
    /**
     * Kept across onCreateView calls so the layout is inflated and bound only once per fragment
     * instance.
     */
    View rootView;



    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    AdDialog unsupportedHandler;
    /**
     * Created in onCreateView; sendIrCode calls hasIrEmitter and transmit on it for each press.
     */
    InfraredEmitter irTransmitter;
    /**
     * Maps a view id to a decimal pattern string of the form "frequency,duration,duration,...,",
     * written once in bindViews and read on every press.
     */
    SparseArray irCodes;
    /**
     * Hidden as soon as it is bound, so it never shows in this remote.
     */
    LinearLayout topLayout;






    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one must stay.
     */
    public RemoteControlFragment5() {


    }


    /**
     * Returns the cached root view after the first call; the IR setup below also runs only on that
     * first inflation.
     */
    @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Refreshed before the null check so context follows the current activity even when the
        // cached view is reused.
        context = getActivity();
      if (rootView == null) {
          // Inflate the layout for this fragment
          rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
           // Must run right after inflation, because it looks up every view through rootView and
           // builds irCodes.
           bindViews();

          ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
          // Assigned before any button can be clicked, since sendIrCode dereferences irTransmitter
          // without its own null check.
          irTransmitter = InfraredEmitter.create(context);

          StringBuilder info = new StringBuilder();

          // Any exception while querying the emitter or its carrier ranges is swallowed, so the
          // view is still returned.
          try {
              info.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
              if (irTransmitter.hasIrEmitter()) {
                  ConsumerIrManager.CarrierFrequencyRange[] ranges = irTransmitter.getCarrierFrequencies();
                  // Each supported carrier range is appended as "min/max : ", so several ranges
                  // become one continuous line of text.
                  for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
                      info.append(Integer.toString(range.getMinFrequency())).append("/").append(Integer.toString(range.getMaxFrequency())).append(" : ");
                  }
              }
          } catch (Exception e) {

          }

      }

        return rootView;
    }



    /**
     * Binds views, builds irCodes and wires listeners, in that order; listeners come last so no
     * click can arrive before its pattern exists.
     */
    private void bindViews() {

        // Created here rather than per press so the same dialog instance is reused whenever an
        // emitter is missing.
        unsupportedHandler=new AdDialog(getActivity());
        power= rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volUp = rootView.findViewById(R.id.volup);
        chanelUp = rootView.findViewById(R.id.chanel_up);
        chanelDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);

        chanelList = rootView.findViewById(R.id.chanel_list);
        index = rootView.findViewById(R.id.index);

        buttonOne = rootView.findViewById(R.id.btn_one);
        buttonTwo = rootView.findViewById(R.id.btn_two);
        buttonThree = rootView.findViewById(R.id.btn_three);
        buttonFour = rootView.findViewById(R.id.btn_four);
        buttonFive = rootView.findViewById(R.id.btn_five);
        buttonSix = rootView.findViewById(R.id.btn_six);
        buttonSeven = rootView.findViewById(R.id.btn_seven);
        buttonEight = rootView.findViewById(R.id.btn_eight);
        buttonNine = rootView.findViewById(R.id.btn_nine);
        buttonZero = rootView.findViewById(R.id.btn_zero);


        topLayout=rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown=rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout=rootView.findViewById(R.id.numbers_layout);


        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);

        menuButton = rootView.findViewById(R.id.menu);
        rButtton = rootView.findViewById(R.id.r_buttton);
        gButtton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButtton = rootView.findViewById(R.id.y_buttton);
        bButtton = rootView.findViewById(R.id.b_buttton);

        // The top layout is found only to be hidden here.
        topLayout.setVisibility(View.GONE);

        // Keys are the same R.id values that onClick later passes to pressButton, so a pattern is
        // found only if its key matches the clicked button's id.
        irCodes = new SparseArray<String>();
        // Each hex pattern is converted once here instead of on every press; a pattern that cannot
        // be parsed is stored unchanged as its original space-separated text.
        irCodes.put(R.id.voldown, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E4A"));
        irCodes.put(R.id.volup,parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E43"));
        irCodes.put(R.id.chanel_up,parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        irCodes.put(R.id.chanel_down, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        irCodes.put(R.id.mute, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E47"));
        irCodes.put(R.id.btn_av, parseIrPattern("0000 0075 0022 0002 0140 00A1 0014 0014 0015 0014 0015 003B 0015 003B 0015 003B 0015 0014 0014 0014 0015 0014 0015 003B 0015 003B 0015 0014 0014 0014 0015 0014 0015 003B 0015 003B 0015 003B 0015 0014 0014 0015 0014 0014 0015 0014 0015 0014 0014 0014 0015 003B 0007 0022 0015 003B 0015 003B 0015 003B 0015 003B 0002 004E 0015 003B 0001 0027 0014 003C 0014 0596 0140 004F 0015 0596"));
        irCodes.put(R.id.chanel_list, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.index,parseIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F1 0155 0055 0015 05F1"));
        irCodes.put(R.id.btn_one, parseIrPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E4A"));
        irCodes.put(R.id.btn_two, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        irCodes.put(R.id.btn_three, parseIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_four, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        irCodes.put(R.id.btn_five, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        irCodes.put(R.id.btn_six, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E49"));
        irCodes.put(R.id.btn_seven, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));
        irCodes.put(R.id.btn_eight, parseIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0156 0055 0015 0E45"));
        irCodes.put(R.id.btn_nine, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));
        irCodes.put(R.id.btn_zero, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E49"));
        irCodes.put(R.id.power, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        irCodes.put(R.id.menu, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        irCodes.put(R.id.r_buttton, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0054 0016 05F8"));
        irCodes.put(R.id.g_buttton, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.y_buttton, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.b_buttton, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 05F9"));
        irCodes.put(R.id.button_up, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0054 0016 05F8"));
        irCodes.put(R.id.button_left, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        irCodes.put(R.id.button_right, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0056 0016 05FA"));
        irCodes.put(R.id.button_down, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.button_ok, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));





        // Every button below shares the onClick of this fragment, which dispatches on the view id.
        power.setOnClickListener(this);

        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);

        chanelUp.setOnClickListener(this);
        chanelDown.setOnClickListener(this);
        chanelList.setOnClickListener(this);
        index.setOnClickListener(this);

        mute.setOnClickListener(this);
        avButton.setOnClickListener(this);
        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        buttonThree.setOnClickListener(this);
        buttonFour.setOnClickListener(this);
        buttonFive.setOnClickListener(this);
        buttonSix.setOnClickListener(this);
        buttonSeven.setOnClickListener(this);
        buttonEight.setOnClickListener(this);
        buttonNine.setOnClickListener(this);
        buttonZero.setOnClickListener(this);

        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);

        menuButton.setOnClickListener(this);
        rButtton.setOnClickListener(this);
        gButtton.setOnClickListener(this);
        // The numpad button is registered too, though it has no pattern; onClick handles it
        // without sending IR.
        numpadButton.setOnClickListener(this);
        yButtton.setOnClickListener(this);
        bButtton.setOnClickListener(this);

    }

    /**
     * Takes a view id, reads its converted pattern and transmits it; every failure is turned into
     * a toast or the unsupported dialog, so no exception reaches the caller.
     */
    private void sendIrCode(int key) {
      try {

          // Checked on every press rather than once, so the dialog appears each time a key is
          // pressed on a device without an emitter.
          if (irTransmitter.hasIrEmitter()) {
              // irCodes is declared without a type argument, so get returns Object and
              // String.valueOf turns it back into text.
              String irCodeString = String.valueOf(irCodes.get(key));
              if(irCodeString!=null) {
                  // The stored text ends with a comma; String.split drops trailing empty strings,
                  // so "40000,500,600," gives three fields, not four.
                  String[] irCodesArr = irCodeString.split(",");
                  // One slot fewer than the fields because the first field is the carrier
                  // frequency, not a duration; for "40000,500,600," this array holds 500 and 600.
                  int[] irCodesIntArr = new int[irCodesArr.length - 1];
                  for (int i = 0; i < irCodesIntArr.length; ++i) {
                      irCodesIntArr[i] = Integer.parseInt(irCodesArr[i + 1]);
                  }

                  // A pattern that fell back to raw hex text has no commas, so parsing its first
                  // field throws NumberFormatException and ends in the generic catch below.
                  irTransmitter.transmit(Integer.parseInt(irCodesArr[0]), irCodesIntArr);
              }
          } else {
              // Without an emitter nothing is transmitted; the user gets the dialog instead.
              Log.e("LOG", "not supported options");
              unsupportedHandler.show();}
      }
      catch (NullPointerException e){
          // Same user-visible message as the generic catch; both leave the fragment running.
          Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
      }
      catch (Exception e){
          Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
      }
    }

    /**
     * Converts "w0 w1 w2 w3 d1 d2 ..." hex words into "frequency,d1',d2',...," decimal text, or
     * returns the input unchanged if any step throws.
     */
    protected String parseIrPattern(String irPattern) {



        // The list wraps Arrays.asList in an ArrayList because the fixed-size view would throw on
        // remove; a double space in the input yields an empty word that fails hex parsing and
        // triggers the fallback.
        try {
            /*
             * Converts space-separated hexadecimal IR pattern to comma-separated decimal string that can be transmitted by ConsumerIrManager
             */
            List<String> pattern = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
            pattern.remove(0);                                          // First chunk is waste of space and can be removed
            // The integer cast truncates; for example a word of 0x0064 (100) gives 100 * 0.241246
            // = 24.1246 and 1E06 / 24.1246 = 41451.4, stored as 41451. A word of zero divides by
            // 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
            int frequency = (int) (1E06 / (Integer.parseInt(pattern.remove(0), 16) * 0.241246));      // Frequency is next chunk and can be removed
            pattern.remove(0);                                          // The two burst pair counts are not needed either
            pattern.remove(0);

            // Only the durations are left in the list at this point, since the four header words
            // were removed above; each is replaced in place, so the list keeps its length.
            for (int i = 0; i < pattern.size(); i++) {
                // The multiplier is the carrier period in microseconds. For example, at 38028 Hz
                // 0x0157 (343) becomes 9019 and 0x0016 (22) becomes 578. A word that is not valid
                // hex throws here and lands in the fallback below.
                pattern.set(i, Integer.toString((int) (Integer.parseInt(pattern.get(i), 16) * 1E06 / frequency)));        // Each hex duration becomes a decimal value times the period
            }

            // The frequency is inserted only after the loop, so it is not scaled and ends up as the
            // first field.
            pattern.add(0, Integer.toString(frequency));
            // Plain string concatenation builds the text with a trailing comma after the last
            // field, which sendIrCode tolerates because split discards the empty tail.
            String result = "";
            for (String s : pattern) {
                result += s + ",";
            }
            return result;
        } catch (Exception e) {
            // Returns the input unchanged; sendIrCode then fails to parse it and shows the error
            // toast instead of transmitting.
            return irPattern;
        }
    }




  /**
   * Entry point for every IR key; below KitKat it does nothing at all, neither transmitting nor
   * vibrating.
   */
  public void pressButton(int action_id){

      // ConsumerIrManager was added in API level 19, which this check guards.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

          // Any error is swallowed here so the vibration below still runs.
          try {
              sendIrCode(action_id);

          } catch (Exception e) {

          }

          // Vibration follows every press on KitKat and newer, whether the transmission worked,
          // failed, or no emitter was found.
          Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
          // Android O and later take a VibrationEffect; older releases use the long-duration
          // overload, both for 100 milliseconds.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
          } else {
              v.vibrate(100);
          }
      }
  }

    /**
     * Each IR button passes its own view id to pressButton, so the id must equal the key used for
     * it in irCodes; the numpad button is the one case that changes layout instead.
     */
    @Override
    public void onClick(View view) {

        // Views with no matching case are ignored.
        switch (view.getId()) {
            case R.id.power:
                pressButton(R.id.power);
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
            case R.id.index:
                pressButton(R.id.index);
                break;
            case R.id.mute:
                pressButton(R.id.mute);
                break;
            case R.id.btn_av:
                pressButton(R.id.btn_av);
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
            case R.id.button_up:
                pressButton(R.id.button_up);
                break;
            case R.id.button_down:
                pressButton(R.id.button_down);
                break;
            case R.id.button_left:
                pressButton(R.id.button_left);
                break;
            case R.id.button_right:
                pressButton(R.id.button_right);
                break;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                break;
            case R.id.menu:
                pressButton(R.id.menu);
                break;
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;
            case R.id.numpad_buttton:
                // isShown is true only if the panel and all its ancestors are visible, so the
                // first branch runs when the direction panel is actually on screen.
                if(buttonsLayoutUpDown.isShown()){
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // The fade animations come from static fields of another class; any exception
                    // from them is ignored so the visibility change still takes effect.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){}

                    // Set visible after the animation calls so the number panel ends up shown even
                    // if the animation block threw.
                    numbersLayout.setVisibility(View.VISIBLE);

                }
                else {
                    // Visibility is switched before the animations, so the panels are swapped even
                    // if the animation calls fail.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){}

                }
                break;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
        }
    }
}
