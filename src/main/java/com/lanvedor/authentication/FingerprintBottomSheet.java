package com.lanvedor.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.Business3.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.attachment.Clock;
import app.attachment.FingerprintAuthCallback;
import app.attachment.FingerprintCancellationSignal;
import app.attachment.FingerprintPromptBase;
import app.attachment.PaymentPinPrefs;

/** Asks for a fingerprint to confirm a payment and shows what the sensor says. */
public class FingerprintBottomSheet extends BottomSheetDialogFragment implements FingerprintAuthCallback {
    public FingerprintPromptBase prompt;
    /** Hears the sensor's events for this sheet (the payment's callback, which hands them back here). */
    public FingerprintAuthCallback authCallback;
    public PaymentPinPrefs pinPrefs;
    public Clock clock;
    public boolean verifying;
    public TextView statusText;
    public Button primaryButton;
    public Button secondaryButton;
    public FingerprintCancellationSignal signal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fingerprint_bottom_sheet, container, false);
        statusText = view.findViewById(R.id.fingerprint_status);
        primaryButton = view.findViewById(R.id.fingerprint_try_again);
        secondaryButton = view.findViewById(R.id.fingerprint_cancel);
        primaryButton.setOnClickListener(v -> startAuthentication());
        secondaryButton.setOnClickListener(v -> {
            // Stops the sensor before the prompt hears of the cancel and the sheet closes.
            signal.cancel();
            prompt.onCancel();
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the first start begins a try. Coming back to the sheet later keeps the existing
        // signal.
        if (signal == null) {
            startAuthentication();
        }
    }

    public void startAuthentication() {
        // The retry button stays off until an error turns it back on.
        primaryButton.setEnabled(false);
        statusText.setText(R.string.fingerprint_touch_sensor);
        // Each try gets its own signal, so cancel stops only the latest one.
        signal = new FingerprintCancellationSignal();
        prompt.authenticate(signal, authCallback);
    }

    /** Too many tries: no fingerprint for the given time, kept on the device. */
    public void showLockout(long millis) {
        // The end is stored in whole seconds, rounded down: now at 1000000 ms plus 30000 gives
        // 1030.
        pinPrefs.setLockoutEndSeconds((clock.currentTimeMillis() + millis) / 1000);
        // Rounded up for display, so 30001 ms reads 31 seconds and 30000 reads 30.
        int seconds = (int) ((millis + 999) / 1000);
        statusText.setText(getResources().getQuantityString(R.plurals.fingerprint_lockout, seconds, seconds));
        primaryButton.setEnabled(false);
    }

    @Override
    public void onAuthenticationError(int code, CharSequence message) {
        statusText.setText(message);
        // After an error, the user can start a new try with the retry button.
        primaryButton.setEnabled(true);
    }

    @Override
    public void onAuthenticationFailed() {
        // A mismatch leaves the retry button as it is; only the status text changes.
        statusText.setText(R.string.fingerprint_not_recognized);
    }

    @Override
    public void onAuthenticationHelp(int code, CharSequence message) {
        statusText.setText(message);
    }

    /** Called with null once the payment is done. */
    @Override
    public void onFingerprintSucceeded(byte[] signed) {
        statusText.setText(R.string.payments_payment_sent);
    }
}
