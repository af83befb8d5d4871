package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the com.mukesh OTP view library (no registry serves it): a plain EditText that
 * calls its OnOtpCompletionListener once the code's length (6) is reached.
 */
public class OtpView extends EditText {

    private static final int CODE_LENGTH = 6;
    private OnOtpCompletionListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        listener = otpCompletionListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null && text.length() == CODE_LENGTH) {
            listener.onOtpCompleted(text.toString());
        }
    }
}
