/*
 * Sends the text typed in the shared-text preview dialog when clicked. The encoded, trimmed text
 * goes to the fragment's send listener together with its recipients and a bundle of flags, and
 * then the dialog closes. Text that is empty after trimming shows a toast and leaves the dialog
 * open.
 */
package app.attachment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.Business3.R;
import com.lanvedor.contact.picker.SharedTextPreviewDialogFragment;

public final class SharedTextSendClickListener implements View.OnClickListener {
    public final SharedTextPreviewDialogFragment fragment;

    public SharedTextSendClickListener(SharedTextPreviewDialogFragment sharedTextPreviewDialogFragment) {
        this.fragment = sharedTextPreviewDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean loadPreview;
        final SharedTextPreviewDialogFragment fragment = this.fragment;
        String text = StringEncoder.encode(fragment.textEntry.getText().toString()).trim();
        // Input made only of whitespace trims to length 0 and takes the toast path below.
        if (text.length() > 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_text_from_url", fragment.hasTextFromUrl);
            View previewView = fragment.previewView;
            // The link preview is requested only if it is currently shown.
            if (previewView != null && previewView.getVisibility() == View.VISIBLE) {
                loadPreview = true;
            } else {
                loadPreview = false;
            }
            bundle.putBoolean("load_preview", loadPreview);
            fragment.sendListener.onSendText(text, fragment.recipients, bundle);
            // Dismissing comes after onSendText, so the listener receives the text before the
            // dialog goes away.
            fragment.dismissDialog(false, false);
            return;
        }
        fragment.toastManager.showToast(R.string.no_empty_message, Toast.LENGTH_SHORT);
    }
}
