/*
 * Shows a TV remote screen that sends infrared codes when its buttons are tapped, and switches
 * between a navigation pad and a number pad. The first time the view is created, the layout is
 * inflated, the buttons are bound, and each button's hex Pronto code is turned into a
 * comma-separated "carrier,burst,..." string, stored under that button's view id. The emitter
 * helper is also created at that point. A tap goes through onClick, then onKeyPress, then sendKey,
 * which looks up the string, parses it into a frequency and a pattern, and passes both to the
 * emitter. The view, code table, emitter and context are shared fields, and initViews must run
 * only after rootView has been inflated.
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
 * The fragment is its own click listener, so one onClick method handles every button. The view
 * fields below are filled only by initViews.
 */
public class NecModelsTab6 extends Fragment
        implements View.OnClickListener {
    /**
     * Each ImageView is bound in initViews to the view with the matching id. Every one except
     * numpadButton has an entry in irCodes under that id.
     */
    ImageView power;
    ImageView volDown;
    ImageView volUp;
    ImageView channelUp;
    ImageView channelDown;
    ImageView mute;
    ImageView btnAv;
    ImageView channelList;
    ImageView index;
    ImageView btnOne;
    ImageView btnTwo;
    ImageView btnThree;
    ImageView btnFour;
    ImageView btnFive;
    ImageView btnSix;
    ImageView btnSeven;
    ImageView btnEight;
    ImageView btnNine;
    ImageView btnZero;

    ImageView buttonUp;
    ImageView buttonLeft;
    ImageView buttonRight;
    ImageView buttonDown;
    ImageView buttonOk;

    ImageView menu;
    ImageView rButton;
    ImageView gButton;
    ImageView yButton;
    ImageView bButton;
    ImageView numpadButton;

    /**
     * These are the two pads that the numpad button swaps between. Each tap of that button hides
     * one and shows the other.
     */
    RelativeLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;

    /**
     * Shown by sendKey when the emitter reports that no IR hardware is present.
     */
    AdDialog unsupportedHelper;

    /**
     * Hidden in initViews straight after lookup, so this screen never shows it.
     */
    LinearLayout topLayout;

    // Use the view id as key to get the remote code of the button - id is unique
    SparseArray irCodes;

    // Helper object to handle the connection to the IR Blaster device.
    InfraredEmitter irEmitter;

    /**
     * Reassigned from getActivity on every onCreateView call. It is used for system services and
     * for toasts.
     */
    Context context;

    /**
     * Once it is non-null, later onCreateView calls return this same view and skip initViews and
     * emitter creation. This means codes and listeners are set up only once per fragment instance.
     */
    View rootView; // the root view on the fragment layout

    /**
     *
     * @param inflater the LayoutInflater to inflate any views in the fragment
     * @param container the parent view of the fragment's UI
     * @param savedInstanceState Bundle object that provides the previous saved state
     * @return the view generated after inflate the layout
     */
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){

        // The context is refreshed on every call, even when the cached view is reused below.
        context=getActivity();

        if (rootView==null){
            // attachToRoot is false because the fragment machinery attaches the returned view to
            // the container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // initViews looks every view up through rootView, so it has to follow the inflate.
            initViews();

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // This is the only place the emitter is created. If it were still null, sendKey's
            // NullPointerException handler would turn a tap into the error toast.
            irEmitter=InfraredEmitter.create(context);
            StringBuilder message = new StringBuilder();
            // The emitter is probed here: the text records whether an emitter exists and each
            // supported carrier range as "min/max : ". Any exception from the probe is swallowed,
            // so view creation carries on regardless.
            try {
                message.append("ConsumerIrManager.hasIrEmitter()=");
                message.append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {
                        message.append(range.getMinFrequency());
                        message.append("/");
                        message.append(range.getMaxFrequency());
                        message.append(" : ");
                    }
                }
            }catch (Exception ignore){}
        }




        // Whether the view is freshly inflated or cached, the same instance is returned.
        return rootView;

    }

    /**
     * Looks up the prepared string for a view id and splits it on commas, taking field 0 as the
     * carrier frequency and the remaining fields as the pattern. For example, "37683,416,832,"
     * splits into three fields, because split drops the trailing empty entry, and leads to
     * transmit(37683, [416, 832]). Every failure is caught here and shown as a toast instead of
     * being thrown.
     */
    private void sendKey(int buttonID){
        try{

                if(irEmitter.hasIrEmitter()) {
                    // The raw SparseArray returns an Object. For an id with no entry,
                    // String.valueOf yields "null", so the parseInt below fails and the generic
                    // handler shows the toast. The same happens for a string left unconverted by
                    // buildIrPattern: it has no commas, so temp holds one element and parseInt
                    // rejects it.
                    String[] temp = String.valueOf(irCodes.get(buttonID)).split(",");
                    // The array is one shorter than the split because index 0 holds the frequency,
                    // not a pattern value.
                    int[] number = new int[temp.length - 1];

                    for(int i = 1; i < temp.length; i++){
                        number[i-1] = Integer.parseInt(temp[i]);
                    }

                    irEmitter.transmit(Integer.parseInt(temp[0]), number);

                }
                else {
                    // Without an emitter nothing is transmitted; the user sees the dialog instead.
                    Log.e("LOG", "not supported options");
                    unsupportedHelper.show();
                }
            }

            catch (NullPointerException npe)
            {
                // This covers a null field reached here, such as irEmitter or unsupportedHelper,
                // and reports it as the generic error.
                Toast.makeText(context,
                        getResources().getString(
                                R.string.
                                        opps_something_went_wrong),
                        Toast.LENGTH_LONG).show();
            }

            catch (Exception ex){
                // Parse failures such as NumberFormatException, and any other error from transmit,
                // end here with the same toast.
                Toast.makeText(context,
                getResources().getString(R.string.opps_something_went_wrong),
                Toast.LENGTH_LONG).show();
            }
    }





    /**
     * Converts a space-separated hex Pronto code into "carrier,burst,burst,...," with a trailing
     * comma. Take the input "0000 006E 0002 0000 0010 0020". The four header words are removed,
     * keeping 0x006E = 110 as the frequency word. The bursts 0x10 = 16 and 0x20 = 32 become 416
     * and 832. The carrier is 1000000 / (110 × 0.241246) = 37683.15, truncated to 37683. The
     * result is "37683,416,832,".
     */
    protected String buildIrPattern(String data) {
        StringBuilder strIrPattern = new StringBuilder();

        try {
            // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
            // would throw UnsupportedOperationException on the remove calls below.
            List<String> irPattern = new ArrayList<String>(Arrays.asList(data.split(" ")));
            irPattern.remove(0); // Remove start 0
            // This parses in radix 16, so a word such as "006E" reads as 110.
            int frequency = Integer.parseInt(irPattern.remove(0), 16); // Get frequency from index 1 and remove it from our list
            irPattern.remove(0); // Remove length of payload, length is in index 2
            // The length and repeat words are discarded, not used. The loop below therefore
            // converts every word after the header, whatever those two words hold.
            irPattern.remove(0); // Remove number of repeats, repeats index 3
            // This is the numerator of the carrier calculation below; dividing it by the frequency
            // word times 0.241246 gives the carrier value.
            int pronto_frequency_const = 1000000;
            // Each word is replaced in place by its hex value times 26, using int arithmetic, so
            // the list keeps its length. For example, "0015" = 21 becomes 546.
            for (int i = 0; i < irPattern.size(); ++i){
                irPattern.set(i, Integer.toString((int) (Integer.parseInt((String) irPattern.get(i), 16) * 26))); // Scale each burst value by 26
            }
            // The carrier is inserted at index 0, where sendKey expects it. A frequency word of 0
            // divides by 0.0, giving Infinity, which the int cast turns into Integer.MAX_VALUE
            // rather than throwing.
            irPattern.add(0, Integer.toString((int) (pronto_frequency_const/((double)frequency * 0.241246)))); // Carrier frequency derived from the Pronto frequency word

            // Every value, including the last, is followed by a comma. sendKey's split discards
            // the resulting empty tail.
            for (String s : irPattern) {
                strIrPattern.append(s).append(",");
            }
        } catch (Exception e){
            // On a malformed code the input is returned unchanged
            return data;
        }
        // On success, the caller gets only the comma-joined form; the original spaced text is not
        // kept.
        return strIrPattern.toString();
    }

    /**
     * Binds every view field from rootView, hides the top layout, fills irCodes and registers this
     * fragment as the click listener. It relies on rootView being inflated already, and it is
     * reached only on the first onCreateView of the instance.
     */
    private void initViews(){
        // initialize the alert dialog used for the unsupported alert
        unsupportedHelper = new AdDialog(getActivity());


        // Initialize the views of the layout as global variables
        power= rootView.findViewById(R.id.power);

        // Each id used here must also be a key in irCodes and a case in onClick, or a tap on that
        // button does nothing useful.
        volDown= rootView.findViewById(R.id.voldown);
        volUp=rootView.findViewById(R.id.volup);
        channelUp=rootView.findViewById(R.id.chanel_up);
        channelDown=rootView.findViewById(R.id.chanel_down);
        mute=rootView.findViewById(R.id.mute);

        btnAv=rootView.findViewById(R.id.btn_av);
        channelList=rootView.findViewById(R.id.chanel_list);
        index=rootView.findViewById(R.id.index);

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

        // The container layouts are looked up alongside the buttons so that onClick can toggle
        // them later.
        topLayout=rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown=rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout=rootView.findViewById(R.id.numbers_layout);

        buttonUp=rootView.findViewById(R.id.button_up);
        buttonLeft=rootView.findViewById(R.id.button_left);
        buttonRight=rootView.findViewById(R.id.button_right);
        buttonDown=rootView.findViewById(R.id.button_down);
        buttonOk=rootView.findViewById(R.id.button_ok);

        menu=rootView.findViewById(R.id.menu);

        // These lookups reuse the layout's own id spellings, so the R.id names must match them
        // exactly.
        rButton=rootView.findViewById(R.id.r_buttton);
        gButton=rootView.findViewById(R.id.g_buttton);
        numpadButton=rootView.findViewById(R.id.numpad_buttton);
        yButton=rootView.findViewById(R.id.y_buttton);
        bButton=rootView.findViewById(R.id.b_buttton);


        // GONE removes the top layout from measurement as well as from view, unlike INVISIBLE.
        topLayout.setVisibility(View.GONE);

        // The SparseArray is raw, so values come back as Object; this is why sendKey uses
        // String.valueOf on them.
        irCodes = new SparseArray();
        // Each code is converted once, here, and keyed by the same view id that onClick later
        // passes to onKeyPress. A string that buildIrPattern cannot parse is stored unconverted.
        irCodes.put(R.id.voldown, buildIrPattern( "0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40" ));
        irCodes.put(R.id.volup, buildIrPattern( "0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40" ));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        irCodes.put(R.id.index, buildIrPattern("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));
        irCodes.put(R.id.btn_one, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40" ));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.power, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.menu, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40" ));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40" ));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40" ));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.button_up, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40" ));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40" ));


















        //call onclick listener for every button
        power.setOnClickListener(this);

        // Every bound button gets the same listener, so a newly added button also needs a matching
        // case in onClick.
        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
        channelUp.setOnClickListener(this);
        channelDown.setOnClickListener(this);
        mute.setOnClickListener(this);

        btnAv.setOnClickListener(this);
        channelList.setOnClickListener(this);
        index.setOnClickListener(this);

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

        menu.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        // The numpad button has no IR code. Its click is handled in onClick by swapping the pads
        // rather than by transmitting.
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);

    }

    /**
     * Called when a key is clicked
     *
     * @param keyCode the id of key view clicked.
     */
    public void onKeyPress(int keyCode) {
        // ConsumerIrManager became public API in KitKat. On older versions a tap neither transmits
        // nor vibrates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendKey already catches its own errors; this empty catch only absorbs anything
                // thrown outside those handlers.
                sendKey(keyCode);
            } catch (Exception e) {
            }
            // The vibration runs after every press on KitKat or later, whether or not the transmit
            // succeeded.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from Android O, so older devices use the duration-only
            // vibrate call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // This is the older call with the same 100 ms duration as the one-shot effect
                // above.
                vibrator.vibrate(100);
            }
        }
    }




    /**
     * Sends the IR code of the clicked button, or toggles between the navigation and number pads.
     *
     * @param v the view from the buttons were clicked
     */
    @Override
    public void onClick(View v) {
        // Each IR case passes its own id unchanged to onKeyPress. An id with no case is ignored,
        // and numpad_buttton alone toggles the pads instead of transmitting.
        switch (v.getId()) {
            case R.id.volup:
                onKeyPress(R.id.volup);
                break;

            case R.id.voldown:
                onKeyPress(R.id.voldown);
                break;


            case R.id.chanel_up:
                onKeyPress(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                onKeyPress(R.id.chanel_down);
                break;



            case R.id.btn_one:
                onKeyPress(R.id.btn_one);
                break;

            case R.id.btn_two:
                onKeyPress(R.id.btn_two);
                break;

            case R.id.btn_three:
                onKeyPress(R.id.btn_three);
                break;

            case R.id.btn_four:
                onKeyPress(R.id.btn_four);
                break;

            case R.id.btn_five:
                onKeyPress(R.id.btn_five);
                break;

            case R.id.btn_six:
                onKeyPress(R.id.btn_six);
                break;

            case R.id.btn_seven:
                onKeyPress(R.id.btn_seven);
                break;

            case R.id.btn_eight:
                onKeyPress(R.id.btn_eight);
                break;

            case R.id.btn_nine:
                onKeyPress(R.id.btn_nine);
                break;

            case R.id.btn_zero:
                onKeyPress(R.id.btn_zero);
                break;



            case R.id.button_ok:
                onKeyPress(R.id.button_ok);
                break;

            case R.id.button_up:
                onKeyPress(R.id.button_up);
                break;

            case R.id.button_left:
                onKeyPress(R.id.button_left);
                break;

            case R.id.button_right:
                onKeyPress(R.id.button_right);
                break;

            case R.id.button_down:
                onKeyPress(R.id.button_down);
                break;



            case R.id.power:
                onKeyPress(R.id.power);
                break;

            case R.id.btn_av:
                onKeyPress(R.id.btn_av);
                break;

            case R.id.menu:
                onKeyPress(R.id.menu);
                break;

            case R.id.r_buttton:
                onKeyPress(R.id.r_buttton);
                break;

            case R.id.g_buttton:
                onKeyPress(R.id.g_buttton);
                break;

            case R.id.y_buttton:
                onKeyPress(R.id.y_buttton);
                break;

            case R.id.b_buttton:
                onKeyPress(R.id.b_buttton);
                break;



            case R.id.mute:
                onKeyPress(R.id.mute);
                break;

            case R.id.index:
                onKeyPress(R.id.index);
                break;


            case R.id.numpad_buttton:
                // isShown is true only if this layout and all its ancestors are visible and
                // attached. A hidden parent therefore sends the toggle into the else branch.
                if(buttonsLayoutUpDown.isShown()) {
                    // Visibility changes before the animations start, so a failed animation still
                    // leaves the pads switched.
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields on the brand-selection screen. Any
                        // exception from using them is swallowed.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }
                    catch (Exception e){
                    }
                    // The number pad is made visible after the animation attempt, outside the try,
                    // so it happens even if the attempt throws.
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else {
                    // The reverse swap: the navigation pad is shown and the number pad hidden
                    // before their fades are attempted.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }
                    catch (Exception e){
                    }
                }
                // Falling through is prevented here, so the channel-list case below is not also
                // run on a numpad tap.
                break;

            // This is the last case. Its id is keyed in irCodes like the other transmitting
            // buttons.
            case R.id.chanel_list:
                onKeyPress(R.id.chanel_list);
                break;
        }

    }

}
