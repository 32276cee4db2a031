package app.attachment;

import android.app.Activity;
import android.widget.ImageView;

/** Contacts' photos from the phone book. */
public class ContactPhotos {
    public void setDefaultImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public ContactPhotoLoader createLoader(Activity activity) {
        return new ContactPhotoLoader(activity.getContentResolver());
    }
}
