package com.lanvedor.contact.picker;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.Business3.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.attachment.BackgroundExecutor;
import app.attachment.CancellableTask;
import app.attachment.SharedFilePreviewCallback;

/** A shared file ("uri") copied to the phone and previewed; Send sends it. */
public class SharedFilePreviewDialogFragment extends BaseSharedPreviewDialogFragment {
    public BackgroundExecutor backgroundExecutor;
    public File file;
    public Uri uri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shared_file_preview, container, false);
        uri = getArguments().getParcelable("uri");
        String mimeType = requireContext().getContentResolver().getType(uri);
        SharedFilePreviewCallback callback = new SharedFilePreviewCallback(this, mimeType, view.findViewById(R.id.preview_frame));
        // The copy is named after the uri's last segment, so sharing the same uri again overwrites
        // it.
        File copy = new File(requireContext().getCacheDir(), "shared_" + uri.getLastPathSegment());
        backgroundExecutor.execute(new CancellableTask() {
            @Override
            public Object doInBackground(Void... params) {
                // Both streams close however the copy ends.
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns no bytes (-1 at the end).
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                    return copy;
                } catch (IOException | RuntimeException e) {
                    // A failed copy gives the callback null instead of a file.
                    return null;
                }
            }

            @Override
            public void onPostExecute(Object result) {
                // The dialog may be gone by the time the copy finishes; the callback is then
                // skipped.
                if (isAdded()) {
                    callback.onFileLoaded((File) result);
                }
            }
        });
        view.findViewById(R.id.send).setOnClickListener(button -> {
            // The original uri is sent, not the cached copy, which serves only the preview.
            sendListener.onSendFile(uri, recipients);
            dismissDialog(false, false);
        });
        return view;
    }
}
