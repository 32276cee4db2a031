package app.attachment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import server.BusinessServer;

/** Shows a picture from the server's media, with a placeholder until (and unless) it loads. */
public class AvatarLoader {
    public final BusinessServer server;

    public AvatarLoader(BusinessServer server) {
        this.server = server;
    }

    public void load(ImageView imageView, String url, Drawable placeholder) {
        // The placeholder goes in first, so a failed fetch or undecodable bytes leave it showing.
        imageView.setImageDrawable(placeholder);
        // The bytes come back from this call, so the caller waits for them.
        byte[] bytes = server.getMedia(url);
        // decodeByteArray returns null for bytes it cannot decode.
        Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
