package com.lanvedor.videoplayback;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class VideoSurfaceView extends android.view.SurfaceView {
    public int videoWidth;
    public int videoHeight;
    public VideoSurfaceView(android.content.Context context) { super(context); }
}
