package app.attachment;

import android.os.CancellationSignal;

/** Stops a running fingerprint authentication. */
public class FingerprintCancellationSignal {
    /**
     * A cancelled CancellationSignal stays cancelled, so a new attempt needs a new instance.
     */
    public final CancellationSignal signal = new CancellationSignal();

    public void cancel() {
        signal.cancel();
    }
}
