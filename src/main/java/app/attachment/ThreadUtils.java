package app.attachment;

import android.os.Looper;

public final class ThreadUtils {
    public static void checkMainThread() {
        // A thread without a looper, where myLooper is null, fails too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("not on the main thread");
        }
    }
}
