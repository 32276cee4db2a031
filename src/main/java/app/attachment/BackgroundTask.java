package app.attachment;

import android.os.AsyncTask;

/** Work done off the main thread, with its result handed back on it. */
public abstract class BackgroundTask extends AsyncTask<Object, Object, Object> {
}
