/*
 * Gives one remote page its own infrared code table. RemoteFragment builds the page; on the first
 * view only, this subclass replaces the inherited irCodes with a map from button view ids to the
 * output of toPulseFrequencies for each Pronto string. Later calls keep the table already built.
 * This is the fullest table of the three shown, covering digits, arrows, ok, menu, channel list,
 * index and the four colour keys.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldenex.smart.tv.remote.control.app.R;

/**
 * A Technika remote: RemoteFragment's page with this tab's own code table (Flipper-IRDB
 * `TVs/Technika/TECHNIKA_22880.ir`, in Pronto form).
 */
public class TechnikaGenericFragment extends RemoteFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is read before the super call, so it shows rootView as it was on entry. The table
        // is rebuilt only while the first view is being made.
        boolean firstView = rootView == null;
        // The base class builds or returns the page before the table is replaced. Its view is
        // returned unchanged.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (firstView) {
            // Built once, in place of the inherited table. A key with no code here has no entry,
            // so pressing it ends in the page's error toast.
            irCodes = new SparseArray();
            // Each string is Pronto hex: the 0000 format word, the carrier word, the count of
            // pairs sent once, the count in the repeat part, then on/off durations in carrier
            // cycles. Here 0073 is 115, giving about 36 kHz through 1000000 / (115 × 0.241246).
            // 000B asks for 11 pairs, so 22 durations follow, the last of them the closing off
            // time 0CC0. A fourth word of 0000 means no repeat part.
            irCodes.put(R.id.power, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC0"));
            irCodes.put(R.id.volup, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC0"));
            irCodes.put(R.id.voldown, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA0"));
            irCodes.put(R.id.chanel_up, toPulseFrequencies("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC0"));
            irCodes.put(R.id.chanel_down, toPulseFrequencies("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA0"));
            irCodes.put(R.id.mute, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA0"));
            irCodes.put(R.id.btn_av, toPulseFrequencies("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC0"));
            irCodes.put(R.id.chanel_list, toPulseFrequencies("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA0"));
            // index, button_up, button_left and button_right declare 000A, which is 10 pairs and
            // 20 durations, the shortest codes here. The other keys use 000B or 000C, so string
            // lengths differ and each header has to match its own body.
            irCodes.put(R.id.index, toPulseFrequencies("0000 0073 000A 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0CC0"));
            irCodes.put(R.id.btn_one, toPulseFrequencies("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA0"));
            irCodes.put(R.id.btn_two, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC0"));
            irCodes.put(R.id.btn_three, toPulseFrequencies("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA0"));
            irCodes.put(R.id.btn_four, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC0"));
            irCodes.put(R.id.btn_five, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA0"));
            irCodes.put(R.id.btn_six, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC0"));
            irCodes.put(R.id.btn_seven, toPulseFrequencies("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA0"));
            irCodes.put(R.id.btn_eight, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC0"));
            irCodes.put(R.id.btn_nine, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA0"));
            irCodes.put(R.id.btn_zero, toPulseFrequencies("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC0"));
            irCodes.put(R.id.button_up, toPulseFrequencies("0000 0073 000A 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC0"));
            irCodes.put(R.id.button_down, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA0"));
            irCodes.put(R.id.button_left, toPulseFrequencies("0000 0073 000A 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA0"));
            irCodes.put(R.id.button_right, toPulseFrequencies("0000 0073 000A 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC0"));
            irCodes.put(R.id.button_ok, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA0"));
            irCodes.put(R.id.menu, toPulseFrequencies("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC0"));
            // The four colour keys are keyed by the view ids r_buttton, g_buttton, y_buttton and
            // b_buttton as spelled. A put under any other spelling would leave the shown button
            // without a code and send it to the no-code case.
            irCodes.put(R.id.r_buttton, toPulseFrequencies("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA0"));
            irCodes.put(R.id.g_buttton, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC0"));
            irCodes.put(R.id.y_buttton, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC0"));
            irCodes.put(R.id.b_buttton, toPulseFrequencies("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC0"));
        }
        return view;
    }
}
