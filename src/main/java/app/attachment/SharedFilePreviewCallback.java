package app.attachment;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.contact.picker.SharedFilePreviewDialogFragment;
import com.lanvedor.util.Log;

import java.io.File;

/**
 * Builds the preview for a shared file once it has loaded. Media type 2 gets a media preview; any
 * other type gets a file summary view.
 */
public final class SharedFilePreviewCallback implements FileLoadCallback {
    public final String path;
    public final RelativeLayout layout;
    public final SharedFilePreviewDialogFragment fragment;

    public SharedFilePreviewCallback(SharedFilePreviewDialogFragment fragment, String str, RelativeLayout relativeLayout) {
        this.fragment = fragment;
        this.path = str;
        this.layout = relativeLayout;
    }

    @Override
    public final void onFileLoaded(File file) {
        SharedFilePreviewDialogFragment sharedFilePreviewDialogFragment = this.fragment;
        String str = this.path;
        RelativeLayout relativeLayout = this.layout;
        // The fragment keeps the loaded file, which may be null, before either view is built.
        sharedFilePreviewDialogFragment.file = file;
        if (MimeTypeUtils.getMediaType(str) == 2) {
            MediaPreviewView mediaPreviewView = new MediaPreviewView(sharedFilePreviewDialogFragment.getActivity());
            mediaPreviewView.setFile(sharedFilePreviewDialogFragment, file);
            relativeLayout.addView(mediaPreviewView);
            return;
        }
        FileDataView fileDataView = new FileDataView(sharedFilePreviewDialogFragment.getActivity());
        Uri uri = sharedFilePreviewDialogFragment.uri;
        fileDataView.fragment = sharedFilePreviewDialogFragment;
        Activity activity = sharedFilePreviewDialogFragment.getActivity();
        // A detached fragment has no activity. The empty FileDataView is still added, only without
        // inflated children or text.
        if (activity != null) {
            activity.getLayoutInflater().inflate(R.layout.file_data_view, fileDataView, true);
            fileDataView.display = (LinearLayout) fileDataView.findViewById(R.id.display);
            fileDataView.imageFrame = (FrameLayout) fileDataView.findViewById(R.id.image_frame_layout);
            fileDataView.image = (ImageView) fileDataView.findViewById(R.id.image);
            fileDataView.overlay = (ImageView) fileDataView.findViewById(R.id.overlay);
            fileDataView.icon = (ImageView) fileDataView.findViewById(R.id.icon);
            if (Build.VERSION.SDK_INT >= 21) {
                fileDataView.display.setClipToOutline(true);
            }
            fileDataView.overlay.setVisibility(8);
            fileDataView.onConfigurationChanged(fileDataView.getResources().getConfiguration());
            // A null file is shown with size 0.
            long j = 0;
            if (file != null) {
                j = file.length();
            }
            String formatFileSize = MediaFormatter.formatFileSize(fileDataView.localeHelper, j);
            String str2 = "";
            try {
                str2 = MediaThumbnailLoader.getDisplayName(fileDataView.host, uri);
                String displayType = FilterManager.normalize(str).toUpperCase(fileDataView.localeHelper.getLocale());
                // An empty type label is replaced by the unknown-type string, so the type line
                // always shows.
                String string = displayType.isEmpty() ? sharedFilePreviewDialogFragment.getString(R.string.unknown_document_type) : displayType;
                int i = 0;
                try {
                    // A malformed document is logged and treated as having 0 pages rather than
                    // aborting the preview.
                    i = MediaThumbnailLoader.getPageCount(str, file);
                } catch (MalformedDocumentException e) {
                    Log.e("shareddocumentpreview/malformed document", e);
                }
                String formatPageCount = MediaThumbnailLoader.formatPageCount(fileDataView.localeHelper, str, i);
                TextView textView = (TextView) fileDataView.findViewById(R.id.file_name);
                TextView textView2 = (TextView) fileDataView.findViewById(R.id.page_count);
                View findViewById = fileDataView.findViewById(R.id.bullet);
                TextView textView3 = (TextView) fileDataView.findViewById(R.id.file_type);
                TextLabelUtils.applyLabelStyle(textView);
                textView.setText(str2);
                ((TextView) fileDataView.findViewById(R.id.file_size)).setText(formatFileSize);
                boolean isEmpty = formatPageCount.isEmpty();
                if (!isEmpty) {
                    textView2.setVisibility(0);
                    textView2.setText(formatPageCount);
                } else {
                    textView2.setVisibility(8);
                }
                boolean isEmpty2 = string.isEmpty();
                if (!isEmpty2) {
                    textView3.setVisibility(0);
                    textView3.setText(string);
                } else {
                    textView3.setVisibility(8);
                }
                // The bullet separates page count and type, so it shows only when both are
                // non-empty.
                if (isEmpty || isEmpty2) {
                    findViewById.setVisibility(8);
                } else {
                    findViewById.setVisibility(0);
                }
                findViewById.setContentDescription("");
                // Heavier file data is filled in by a background task after the text fields are
                // set.
                fileDataView.taskRunner.execute(new FileDataTask(file, str, fileDataView), new Void[0]);
            } catch (Throwable th) {
                throw th;
            }
        }
        relativeLayout.addView(fileDataView);
    }
}
