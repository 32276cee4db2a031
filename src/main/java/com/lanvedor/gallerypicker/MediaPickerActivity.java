package com.lanvedor.gallerypicker;

import android.os.Bundle;

import app.attachment.AppContextHolder;
import app.attachment.BaseActivity;
import app.attachment.ContactDataSource;
import app.attachment.ExternalFileValidator;
import app.attachment.MediaCursorLoader;
import app.attachment.PerfTimerFactory;

/**
 * Attach, then Gallery: one folder's images, GIFs and videos, newest first, in
 * MediaPickerFragment's grid. Extras: jid (the chat), bucket_id (the folder, "Camera" by
 * default), include (1 images, 2 GIFs, 4 videos; all by default).
 */
public class MediaPickerActivity extends BaseActivity {
    public AppContextHolder appContextHolder;
    public ContactDataSource contactDataSource;
    public PerfTimerFactory perfTimerFactory;
    public ExternalFileValidator externalFileValidator;
    public MediaCursorLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String bucketId = getIntent().getStringExtra("bucket_id");
        if (bucketId == null) {
            // Used both as the folder to load and as the screen's title.
            bucketId = "Camera";
        }
        setTitle(bucketId);
        // The default of 7 is 1 | 2 | 4, which includes all three kinds.
        loader = new MediaCursorLoader(appContextHolder, contactDataSource, perfTimerFactory, externalFileValidator, bucketId, getIntent().getIntExtra("include", 7));
        // Opened before the fragment is added, because the fragment's grid reads the loader's
        // count and items.
        loader.open();
        // After recreation the fragment manager restores the fragment, and adding it again would
        // stack a second grid.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MediaPickerFragment()).commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the loader's cursor with the activity that opened it.
        loader.closeCursor();
        super.onDestroy();
    }
}
