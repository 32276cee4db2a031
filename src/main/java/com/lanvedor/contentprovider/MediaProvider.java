package com.lanvedor.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.attachment.MediaCursorWrapper;

/**
 * Hands the app's own files (folder/name under its files) to other apps, read-only, and lists the
 * device's media folders (files/gallery/BUCKET) for the gallery picker: items?bucketId=&include=.
 */
public class MediaProvider extends ContentProvider {
    public static final String AUTHORITY = "com.Business3.provider.media";

    public static Uri buildUri(String folder, String name) {
        // appendPath encodes each part, so a name with a slash stays one segment.
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(folder).appendPath(name).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only folder/name is served, looked up under the app's files folder; a segment that is
        // exactly ".." is refused.
        if (uri.getPathSegments().size() != 2 || uri.getPathSegments().contains("..")) {
            throw new FileNotFoundException(uri.toString());
        }
        File file = new File(new File(getContext().getFilesDir(), uri.getPathSegments().get(0)), uri.getPathSegments().get(1));
        // Always read-only, whatever mode the caller asks for.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // By extension only: .zip files, everything else a byte stream.
        return uri.getLastPathSegment().endsWith(".zip") ? "application/zip" : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only .../items is answered; other uris get null.
        if (!"items".equals(uri.getLastPathSegment())) {
            return null;
        }
        String bucketId = uri.getQueryParameter("bucketId");
        String include = uri.getQueryParameter("include");
        MatrixCursor cursor = new MatrixCursor(MediaCursorWrapper.PROJECTION);
        // No bucketId, one holding "..", or a folder that can't be listed all give an empty
        // cursor.
        File[] files = bucketId == null || bucketId.contains("..") ? null : new File(new File(getContext().getFilesDir(), "gallery"), bucketId).listFiles();
        if (files == null) {
            return cursor;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Comparator<File> byDate = Comparator.comparingLong(File::lastModified);
        // Oldest first unless sortOrder ends in DESC.
        list.sort(sortOrder != null && sortOrder.endsWith("DESC") ? byDate.reversed() : byDate);
        long id = 0;
        for (File file : list) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            // 1 is a .jpg or .png, 13 a .gif, 3 an .mp4; any other file gets 0.
            int type = name.endsWith(".gif") ? 13 : name.endsWith(".mp4") ? 3 : name.endsWith(".jpg") || name.endsWith(".png") ? 1 : 0;
            // include keeps only "images", "gif" or "video"; absent, it keeps every media file,
            // and any other value keeps none.
            if (type == 0 || include != null && !include.equals(type == 1 ? "images" : type == 13 ? "gif" : "video")) {
                continue;
            }
            String mime = type == 1 ? (name.endsWith(".png") ? "image/png" : "image/jpeg") : type == 13 ? "image/gif" : "video/mp4";
            // Ids count from 1 in sorted order, so they change with the folder. Images get
            // duration 0; gifs and videos are probed.
            cursor.addRow(new Object[]{++id, file.getAbsolutePath(), file.lastModified(), bucketId, mime, type, type == 1 ? 0 : durationOf(file)});
        }
        return cursor;
    }

    /**
     * Length in milliseconds from the file's metadata; 0 when missing or unreadable.
     */
    static long durationOf(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Release errors are ignored so they never replace the duration.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not supported: insert gives null, delete and update 0.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
