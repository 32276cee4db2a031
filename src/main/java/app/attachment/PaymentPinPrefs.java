package app.attachment;

import android.content.Context;
import android.content.SharedPreferences;

/** The payment PIN's state kept on the device: when a lockout after too many tries ends. */
public class PaymentPinPrefs {
    public final SharedPreferences preferences;

    public PaymentPinPrefs(Context context) {
        preferences = context.getSharedPreferences("payment_pin", Context.MODE_PRIVATE);
    }

    public long getLockoutEndSeconds() {
        // Returns 0 when no lockout was ever stored. Compare against the current time in seconds.
        return preferences.getLong("lockout_end", 0);
    }

    public void setLockoutEndSeconds(long seconds) {
        // apply writes to disk later, but a read straight after already sees the new value.
        preferences.edit().putLong("lockout_end", seconds).apply();
    }
}
