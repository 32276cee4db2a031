package com.lanvedor;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class VideoTimelineView extends android.view.View {
    public common.TimelineStartListener startListener;
    public common.TimelineEndListener endListener;
    public java.io.File videoFile;
    public Object frameCache;
    public android.os.AsyncTask<Object, Object, Object> frameLoaderTask;
    public long durationMs;
    public long startMs;
    public long endMs;
    public long maxRangeMs;
    public VideoTimelineView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
