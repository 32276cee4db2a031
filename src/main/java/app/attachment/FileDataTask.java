package app.attachment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.Business3.R;

import java.io.File;

/** Decodes an image file's thumbnail for the file view; other files get the document icon. */
public class FileDataTask extends CancellableTask {
    public final File file;
    public final String mimeType;
    public final FileDataView view;

    public FileDataTask(File file, String mimeType, FileDataView view) {
        this.file = file;
        this.mimeType = mimeType;
        this.view = view;
    }

    @Override
    public Object doInBackground(Void... params) {
        // Only type 1 is decoded. A null file or any other type returns null, and onPostExecute
        // then shows the icon.
        if (file == null || MimeTypeUtils.getMediaType(mimeType) != 1) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each side is cut to a quarter, so 4000x3000 decodes as 1000x750, a sixteenth of the
        // pixels.
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    @Override
    public void onPostExecute(Object result) {
        if (result != null) {
            view.image.setImageBitmap((Bitmap) result);
            view.icon.setVisibility(View.GONE);
        } else {
            // This branch is also taken when decoding fails, because decodeFile returns null.
            view.imageFrame.setVisibility(View.GONE);
            view.icon.setImageResource(R.drawable.ic_document);
        }
    }
}
