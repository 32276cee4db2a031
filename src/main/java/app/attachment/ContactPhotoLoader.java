package app.attachment;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Shows a contact's phone-book photo; rows keep their default image when it has none. */
public class ContactPhotoLoader {
    public final ContentResolver resolver;
    public boolean stopped;

    public ContactPhotoLoader(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public void loadPhoto(Contact contact, ImageView view) {
        // Nothing loads after stop, or for a contact not from the phone book (id 0).
        if (stopped || contact.phoneContactId <= 0) {
            return;
        }
        // A null stream means the contact has no photo; the stream is closed on exit.
        try (InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(resolver,
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.phoneContactId))) {
            if (in != null) {
                // Decodes on the calling thread. A photo that cannot be decoded gives a null
                // bitmap, which clears the image.
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            }
        } catch (IOException | RuntimeException e) {
            // No photo: the default image stays.
        }
    }

    public void stop() {
        // One-way: nothing sets stopped back to false.
        stopped = true;
    }
}
