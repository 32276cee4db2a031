/*
 * Builds the preview for a shared file once it has been loaded into the given layout. The file is
 * stored on the dialog fragment. The path string, which is used as a MIME type, then chooses the
 * view: media type 2 gets a MediaPreviewView. Any other type gets a FileDataView that is inflated
 * and filled with name, size, page count and type label, then passed to a FileDataTask through the
 * view's task runner. The FileDataView is added to the layout even when the fragment has no
 * activity, in which case it stays uninflated.
 */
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

public final class SharedFilePreviewCallback implements FileLoadCallback {
    /**
     * Holds the MIME type that is passed to getMediaType, normalize, getPageCount and
     * FileDataTask.
     */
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
        String mimeType = this.path;
        RelativeLayout relativeLayout = this.layout;
        // The file is stored before either branch, so the fragment keeps it whichever preview is
        // built.
        sharedFilePreviewDialogFragment.file = file;
        if (MimeTypeUtils.getMediaType(mimeType) == 2) {
            MediaPreviewView mediaPreviewView = new MediaPreviewView(sharedFilePreviewDialogFragment.getActivity());
            mediaPreviewView.setFile(sharedFilePreviewDialogFragment, file);
            relativeLayout.addView(mediaPreviewView);
            return;
        }
        FileDataView fileDataView = new FileDataView(sharedFilePreviewDialogFragment.getActivity());
        Uri uri = sharedFilePreviewDialogFragment.uri;
        fileDataView.fragment = sharedFilePreviewDialogFragment;
        Activity activity = sharedFilePreviewDialogFragment.getActivity();
        // With no activity, inflation and binding are skipped, and the empty FileDataView is still
        // added below.
        if (activity != null) {
            activity.getLayoutInflater().inflate(R.layout.file_data_view, fileDataView, true);
            fileDataView.display = (LinearLayout) fileDataView.findViewById(R.id.display);
            fileDataView.imageFrame = (FrameLayout) fileDataView.findViewById(R.id.image_frame_layout);
            fileDataView.image = (ImageView) fileDataView.findViewById(R.id.image);
            fileDataView.overlay = (ImageView) fileDataView.findViewById(R.id.overlay);
            fileDataView.icon = (ImageView) fileDataView.findViewById(R.id.icon);
            // setClipToOutline exists only from API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 21) {
                fileDataView.display.setClipToOutline(true);
            }
            fileDataView.overlay.setVisibility(View.GONE);
            // The current configuration is applied straight away rather than waiting for a change.
            fileDataView.onConfigurationChanged(fileDataView.getResources().getConfiguration());
            long fileSize = 0;
            // A null file is shown as size 0.
            if (file != null) {
                fileSize = file.length();
            }
            String formatFileSize = MediaFormatter.formatFileSize(fileDataView.localeHelper, fileSize);
            String fileName = "";
            try {
                fileName = MediaThumbnailLoader.getDisplayName(fileDataView.host, uri);
                // The normalized type is upper-cased with the view's locale. An empty result falls
                // back to the unknown-document label.
                String displayType = FilterManager.normalize(mimeType).toUpperCase(fileDataView.localeHelper.getLocale());
                String typeLabel = displayType.isEmpty() ? sharedFilePreviewDialogFragment.getString(R.string.unknown_document_type) : displayType;
                int pageCount = 0;
                // A malformed document is logged and its page count stays 0, so the preview still
                // builds.
                try {
                    pageCount = MediaThumbnailLoader.getPageCount(mimeType, file);
                } catch (MalformedDocumentException e) {
                    Log.e("shareddocumentpreview/malformed document", e);
                }
                String formatPageCount = MediaThumbnailLoader.formatPageCount(fileDataView.localeHelper, mimeType, pageCount);
                TextView fileNameView = (TextView) fileDataView.findViewById(R.id.file_name);
                TextView pageCountView = (TextView) fileDataView.findViewById(R.id.page_count);
                View bulletView = fileDataView.findViewById(R.id.bullet);
                TextView fileTypeView = (TextView) fileDataView.findViewById(R.id.file_type);
                TextLabelUtils.applyLabelStyle(fileNameView);
                fileNameView.setText(fileName);
                ((TextView) fileDataView.findViewById(R.id.file_size)).setText(formatFileSize);
                boolean isEmpty = formatPageCount.isEmpty();
                if (!isEmpty) {
                    pageCountView.setVisibility(View.VISIBLE);
                    pageCountView.setText(formatPageCount);
                } else {
                    pageCountView.setVisibility(View.GONE);
                }
                boolean isEmpty2 = typeLabel.isEmpty();
                if (!isEmpty2) {
                    fileTypeView.setVisibility(View.VISIBLE);
                    fileTypeView.setText(typeLabel);
                } else {
                    fileTypeView.setVisibility(View.GONE);
                }
                // The bullet separator shows only when both the page count and the type label are
                // visible. If either is empty, the bullet is hidden.
                if (isEmpty || isEmpty2) {
                    bulletView.setVisibility(View.GONE);
                } else {
                    bulletView.setVisibility(View.VISIBLE);
                }
                bulletView.setContentDescription("");
                // The task is run by the view's task runner with an empty Void argument array.
                fileDataView.taskRunner.execute(new FileDataTask(file, mimeType, fileDataView), new Void[0]);
            } catch (Throwable th) {
                throw th;
            }
        }
        // The view is added in both cases: inflated and bound when an activity exists, and bare
        // when it does not.
        relativeLayout.addView(fileDataView);
    }
}
