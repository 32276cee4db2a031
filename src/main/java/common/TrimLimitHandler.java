package common;

import app.attachment.ContactStore;

import com.Business3.R;

/** Tells the user when a video is longer than a status video may be. */
public class TrimLimitHandler {
    public final ContactStore contactStore;

    public TrimLimitHandler(ContactStore contactStore) {
        this.contactStore = contactStore;
    }

    public void onLimitExceeded() {
        contactStore.showMessage(R.string.video_status_length_limit, 0);
    }
}
