package common;

import app.attachment.GlobalUi;

import com.Business3.R;

/** Tells the user when a video is longer than a status video may be. */
public class TrimLimitHandler {
    public final GlobalUi globalUi;

    public TrimLimitHandler(GlobalUi globalUi) {
        this.globalUi = globalUi;
    }

    public void onLimitExceeded() {
        // Only a message; the video and its trim are left as they are.
        globalUi.showMessage(R.string.video_status_length_limit, 0);
    }
}
