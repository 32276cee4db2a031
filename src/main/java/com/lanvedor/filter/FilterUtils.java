package com.lanvedor.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.attachment.ServerProps;

public final class FilterUtils {
    /** The bitmap turned by rotation degrees, mirrored when flip. */
    public static Bitmap applyFilter(Bitmap bitmap, int rotation, boolean flip, ServerProps serverProps) {
        Matrix matrix = new Matrix();
        // Rotate first, then mirror left-right, so the mirror is of the turned image.
        matrix.postRotate(rotation);
        if (flip) {
            matrix.postScale(-1, 1);
        }
        // Filtered scaling smooths the result; with no rotation and no flip, Android may return
        // the input bitmap itself.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
