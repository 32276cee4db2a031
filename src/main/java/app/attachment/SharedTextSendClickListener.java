package app.attachment;

import android.os.Bundle;
import android.view.View;

import com.Business3.R;
import com.lanvedor.contact.picker.BaseSharedPreviewDialogFragment;
import com.lanvedor.contact.picker.SharedTextPreviewDialogFragment;

/**
 * Sends the edited shared text to the chosen recipients.
 */
public final class SharedTextSendClickListener implements View.OnClickListener {
    public final SharedTextPreviewDialogFragment fragment;

    public SharedTextSendClickListener(SharedTextPreviewDialogFragment sharedTextPreviewDialogFragment) {
        this.fragment = sharedTextPreviewDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        final SharedTextPreviewDialogFragment fragment = this.fragment;
        // Text is normalized before trimming; whitespace-only input counts as empty.
        String trim = StringEncoder.encode(fragment.textEntry.getText().toString()).trim();
        if (trim.length() > 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_text_from_url", fragment.hasTextFromUrl);
            View view2 = ((BaseSharedPreviewDialogFragment) fragment).previewView;
            // 0 is View.VISIBLE; the link preview is requested only if it is currently shown.
            if (view2 != null && view2.getVisibility() == 0) {
                z = true;
            } else {
                z = false;
            }
            bundle.putBoolean("load_preview", z);
            ((BaseSharedPreviewDialogFragment) fragment).sendListener.onSendText(trim, ((BaseSharedPreviewDialogFragment) fragment).recipients, bundle);
            // The dialog closes only after a successful send; empty text keeps it open with a
            // toast.
            fragment.dismissDialog(false, false);
            return;
        }
        ((BaseSharedPreviewDialogFragment) fragment).toastManager.showToast(R.string.no_empty_message, 0);
    }
}
