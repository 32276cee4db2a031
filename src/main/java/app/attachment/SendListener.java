package app.attachment;

import android.net.Uri;
import android.os.Bundle;

import java.util.List;

/** Sends what a share preview confirmed to its recipients. */
public interface SendListener {
    /**
     * Text goes with extras; files go by uri alone.
     */
    void onSendText(String text, List<String> recipients, Bundle extras);

    void onSendFile(Uri uri, List<String> recipients);
}
