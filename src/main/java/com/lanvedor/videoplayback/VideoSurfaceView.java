package com.lanvedor.videoplayback;

import android.content.Context;
import android.view.SurfaceView;

/** The surface a video plays on, sized to the video's shape within the space it is given. */
public class VideoSurfaceView extends SurfaceView {
    public int videoWidth;
    public int videoHeight;

    public VideoSurfaceView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until the video's size is known (0), the measure specs alone decide the size.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Fits the video inside the space. For example, 1920x1080 in 1000x1000 gives 1000x562,
            // because 1000*1080/1920 rounds down to 562.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
