/*
 * Gives one remote page its own infrared code table. RemoteFragment builds the page; on the first
 * view only, this subclass replaces the inherited irCodes with a map from button view ids to what
 * toPulseFrequencies makes of each Pronto string. Later calls return the reused page and keep the
 * table already built. The table is a base-class field, and the page reads it when a key is
 * pressed.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldenex.smart.tv.remote.control.app.R;

/**
 * A Atlanta DTH remote: RemoteFragment's page with this tab's own code table (Flipper-IRDB
 * `_Converted_/CSV/A/Atlanta_DTH/Unknown_DTH/5_-1.ir`, in Pronto form).
 */
public class AtlantaReceiver1Fragment extends RemoteFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is taken before the super call, so it reflects rootView as it was on entry. The
        // table is rebuilt only while the first view is being made, not on every onCreateView.
        boolean firstView = rootView == null;
        // The base class builds or returns the page first, so the table is only touched once the
        // view exists. The view it returns is passed back unchanged.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (firstView) {
            // Built once, in place of the inherited table. A key with no code here has no entry,
            // so pressing it ends in the page's error toast.
            irCodes = new SparseArray();
            // Each string is Pronto hex: a leading 0000 format word, the carrier word, the number
            // of burst pairs sent once, the number in the repeat part, then on and off durations
            // in carrier cycles. Here 006D is 109, and 1000000 / (109 × 0.241246) gives about 38
            // kHz. 000C asks for 12 pairs, so 24 durations follow, and the fourth word 0000 means
            // no repeat part.
            irCodes.put(R.id.power, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 011A 0006 011A 0006 00BA 0006 06AE"));
            // Every code in this table has the same header, on durations of 0006 and a closing
            // 0006 06AE pair. Keys differ only in which of the middle gaps are 011A and which are
            // 00BA.
            irCodes.put(R.id.volup, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 00BA 0006 00BA 0006 00BA 0006 011A 0006 06AE"));
            irCodes.put(R.id.voldown, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 011A 0006 00BA 0006 00BA 0006 00BA 0006 011A 0006 06AE"));
            irCodes.put(R.id.chanel_up, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 00BA 0006 00BA 0006 06AE"));
            irCodes.put(R.id.chanel_down, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 06AE"));
            irCodes.put(R.id.mute, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 00BA 0006 00BA 0006 06AE"));
            irCodes.put(R.id.chanel_list, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 011A 0006 011A 0006 011A 0006 011A 0006 06AE"));
            irCodes.put(R.id.index, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 06AE"));
            irCodes.put(R.id.btn_one, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 06AE"));
            irCodes.put(R.id.btn_two, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 011A 0006 06AE"));
            irCodes.put(R.id.btn_three, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 06AE"));
            irCodes.put(R.id.btn_four, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 011A 0006 00BA 0006 011A 0006 06AE"));
            irCodes.put(R.id.btn_five, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 00BA 0006 06AE"));
            irCodes.put(R.id.btn_six, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 00BA 0006 06AE"));
            irCodes.put(R.id.btn_seven, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 00BA 0006 011A 0006 00BA 0006 00BA 0006 06AE"));
            irCodes.put(R.id.btn_eight, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 011A 0006 00BA 0006 00BA 0006 06AE"));
            irCodes.put(R.id.btn_nine, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 011A 0006 00BA 0006 00BA 0006 011A 0006 011A 0006 06AE"));
            irCodes.put(R.id.btn_zero, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 06AE"));
            // Unlike the other remote tables here, no button_up, button_down or btn_av entry is
            // put in this one. Wherever those keys are shown, pressing them falls to the no-code
            // case.
            irCodes.put(R.id.button_left, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 011A 0006 011A 0006 011A 0006 06AE"));
            irCodes.put(R.id.button_right, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 06AE"));
            irCodes.put(R.id.button_ok, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 00BA 0006 011A 0006 06AE"));
            irCodes.put(R.id.menu, toPulseFrequencies("0000 006D 000C 0000 0006 011A 0006 00BA 0006 011A 0006 00BA 0006 011A 0006 011A 0006 00BA 0006 00BA 0006 011A 0006 011A 0006 011A 0006 06AE"));
        }
        return view;
    }
}
