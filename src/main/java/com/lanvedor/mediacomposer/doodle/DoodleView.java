package com.lanvedor.mediacomposer.doodle;

import app.attachment.DoodleModel;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class DoodleView extends android.view.View {
    public DoodleModel model;
    public Renderer renderer;
    public android.os.Handler handler;
    public Runnable refreshRunnable;
    public DoodleView(android.content.Context context) { super(context); }
    public static class Renderer { public boolean cacheValid; }
}
