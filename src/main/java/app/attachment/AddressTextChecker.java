package app.attachment;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import server.BusinessServer;

/**
 * Checks an address line with the server once the user pauses typing; clears the line's error as
 * the text changes and tells the listener of a text the server does not accept.
 */
public class AddressTextChecker implements TextWatcher {
    static final long DELAY_MS = 500;
    public final BusinessServer server;
    public final TextInputLayout layout;
    public final InvalidTextListener listener;
    /**
     * Bound to the main looper, so the check and the listener call run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    Runnable pending;

    public AddressTextChecker(BusinessServer server, TextInputLayout layout, InvalidTextListener listener) {
        this.server = server;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The old error goes as soon as the text changes, before any new check.
        layout.setError(null);
        // Drops the check of the previous text, so only text left alone for 500 ms gets checked;
        // on the first change pending is null and nothing is removed.
        handler.removeCallbacks(pending);
        // Copied now, because the Editable keeps changing after this call.
        final String text = editable.toString();
        pending = () -> {
            if (!server.isAddressTextAllowed(text)) {
                listener.onInvalidText(text);
            }
        };
        handler.postDelayed(pending, DELAY_MS);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
