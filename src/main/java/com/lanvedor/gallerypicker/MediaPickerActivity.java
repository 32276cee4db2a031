package com.lanvedor.gallerypicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.mediacomposer.MediaComposerActivity;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.attachment.AppContextHolder;
import app.attachment.BaseActivity;
import app.attachment.ContactDataSource;
import app.attachment.ExternalFileValidator;
import app.attachment.GifItem;
import app.attachment.MediaCursorLoader;
import app.attachment.MediaItem;
import app.attachment.PerfTimerFactory;
import app.attachment.VideoItem;

/**
 * Attach, then Gallery: one folder's images, GIFs and videos, newest first. Extras: jid (the
 * chat), bucket_id (the folder, "Camera" by default), include (1 images, 2 GIFs, 4 videos; all
 * by default).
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
        setContentView(R.layout.media_picker);
        String bucketId = getIntent().getStringExtra("bucket_id");
        if (bucketId == null) {
            bucketId = "Camera";
        }
        setTitle(bucketId);
        loader = new MediaCursorLoader(appContextHolder, contactDataSource, perfTimerFactory, externalFileValidator, bucketId, getIntent().getIntExtra("include", 7));
        loader.open();
        RecyclerView grid = findViewById(R.id.grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_picker_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bind(holder.itemView, loader.getItem(position));
            }

            @Override
            public int getItemCount() {
                return loader.getCount();
            }
        });
    }

    void bind(View cell, MediaItem item) {
        ImageView thumb = cell.findViewById(R.id.thumb);
        TextView label = cell.findViewById(R.id.label);
        if (item == null) {
            cell.setOnClickListener(null);
            thumb.setImageDrawable(null);
            label.setText("");
            return;
        }
        // a tap opens the item in the composer for the chat
        cell.setOnClickListener(v -> {
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(Uri.fromFile(item.file));
            startActivity(new Intent(this, MediaComposerActivity.class).putExtra("jid", getIntent().getStringExtra("jid")).putParcelableArrayListExtra("media_uris", uris));
        });
        if (item instanceof VideoItem) {
            thumb.setImageResource(R.drawable.attach_video);
            long seconds = ((VideoItem) item).durationMs / 1000;
            label.setText(item instanceof GifItem ? getString(R.string.gallery_picker_gif) : getString(R.string.gallery_picker_video, seconds / 60, seconds % 60));
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            Bitmap bitmap = null;
            try (InputStream in = new BufferedInputStream(new FileInputStream(item.file))) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                // shown without a thumbnail
            }
            thumb.setImageBitmap(bitmap);
            label.setText(item.file.getName());
        }
    }

    @Override
    protected void onDestroy() {
        loader.closeCursor();
        super.onDestroy();
    }
}
