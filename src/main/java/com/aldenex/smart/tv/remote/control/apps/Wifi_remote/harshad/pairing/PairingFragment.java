package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.pairing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.aldenex.smart.tv.remote.control.app.R;

/**
 * Collects a pairing code and reports submit or cancel to the host activity, which must implement
 * OnPairingListener or attaching throws.
 */
public class PairingFragment extends Fragment {
    private OtpView otp_views;
    private View rootView;
    private Button cancelButton;
    public Button okButton;
    String otp;
    public boolean okClicked;

    public interface OnPairingListener {
        /**
         * Callback for when the client enters a pairing code
         *
         * @param pin
         *            the client entered pairing code
         */
        void onPairingSubmitted(String pin);

        /**
         * Callback for when the client cancels an active pairing attempt
         */
        void onPairingCancelled();
    }
    public OnPairingListener listener;

    // show keyboard when user is prompted to enter pin
    private void showKeyboard() {
        otp_views.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(otp_views, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pairing, container, false);
        otp_views= rootView.findViewById(R.id.otp_view);

        otp_views.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String s) {
                otp = s;
                Log.d("onOtpCompleted=>",s);
            }
        });


        cancelButton = rootView.findViewById(R.id.pairing_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                listener.onPairingCancelled();
            }
        });
        okButton = rootView.findViewById(R.id.pairing_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before notifying the listener so that the onPause that follows a submit does
                // not also report a cancellation.
                okClicked = true;
                hideKeyboard();
                // Disabled so the same code cannot be submitted twice.
                okButton.setEnabled(false);
                otp_views.setEnabled(true);
                listener.onPairingSubmitted(otp);
            }
        });
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving this screen without pressing OK counts as cancelling the pairing attempt.
        cancelIfNotConfirmed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // show the keyboard automatically when this is sent to user
        okClicked = false;
        okButton.setEnabled(true);
        otp_views.setText("");
        showKeyboard();
    }

    public void cancelIfNotConfirmed() {
        // if user backs out without submitting pin, cancel the pairing attempt
        if (!okClicked) {
            listener.onPairingCancelled();
        }
        hideKeyboard();
    }

    public void hideKeyboard() {
        // Uses otp_views, so this only works after onCreateView has run and while the fragment is
        // attached to an activity.
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(otp_views.getWindowToken(), 0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        if (!(activity instanceof OnPairingListener)) {
            // If the object can't be used as a listener, abort
            throw new ClassCastException(activity.toString() + " must implement OnPairingListener");
        }
        // Store the listener object to send events through
        this.listener = (OnPairingListener) activity;
    }
}
