package app.attachment;

import android.net.Uri;

import java.util.Objects;

/** One image of the product being edited: on the server (uri), on the phone (localUri) or a media file. */
public class ProductImage {
    public final Uri uri;
    public final Uri localUri;
    public final MediaLoadRequest mediaObject;

    public ProductImage(Uri uri, Uri localUri, MediaLoadRequest mediaObject) {
        this.uri = uri;
        this.localUri = localUri;
        this.mediaObject = mediaObject;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when all three sources match, with null equal to null. mediaObject is
        // compared with its own equals.
        return o instanceof ProductImage && Objects.equals(uri, ((ProductImage) o).uri)
                && Objects.equals(localUri, ((ProductImage) o).localUri) && Objects.equals(mediaObject, ((ProductImage) o).mediaObject);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal images can serve as set or map keys.
        return Objects.hash(uri, localUri, mediaObject);
    }
}
