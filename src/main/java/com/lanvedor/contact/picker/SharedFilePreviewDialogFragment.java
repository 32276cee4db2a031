package com.lanvedor.contact.picker;

import android.net.Uri;

import java.io.File;

/** A shared file's preview; Send sends it. */
public class SharedFilePreviewDialogFragment extends BaseSharedPreviewDialogFragment {
    public File file;
    public Uri uri;
}
