package com.mukesh;

/**
 * Stand-in for the com.mukesh OTP view library (no registry serves it): told the code once all
 * of its characters are typed.
 */
public interface OnOtpCompletionListener {

    void onOtpCompleted(String otp);
}
