package com.lanvedor.location;

import app.attachment.MapZoomState;
import app.attachment.MapLocationItem;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class GroupChatLiveLocationsActivity2 extends app.attachment.BaseActivity {
    public boolean userMovedCamera;
    public MapZoomState map;
    public java.util.Map<Object, Object> markers;
    public MarkerRenderer markerRenderer;
    public static class MarkerRenderer {
        public android.graphics.Bitmap renderIcon(MapLocationItem item) { throw new UnsupportedOperationException("skeleton"); }
        public String getTitle(MapLocationItem item) { throw new UnsupportedOperationException("skeleton"); }
    }
}
