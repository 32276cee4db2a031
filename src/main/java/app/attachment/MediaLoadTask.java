package app.attachment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

/** Reads one image for the composer's filter preview. */
public class MediaLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final FilterManager filterManager;
    public final MediaFileUtils compressor;
    public final Uri uri;
    public Bitmap bitmap;

    public MediaLoadTask(FilterManager filterManager, MediaFileUtils compressor, Uri uri) {
        this.filterManager = filterManager;
        this.compressor = compressor;
        this.uri = uri;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        try {
            // Limited to 1024 px each way, which is enough for a preview.
            return filterManager.loadBitmap(uri, 1024, 1024);
        } catch (Exception e) {
            // Any failure gives a null bitmap instead of an error.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // Set on the main thread. It stays null until the load is done, or if the load failed.
        bitmap = result;
    }
}
