package app.attachment;

import android.view.View;

/** Hears the viewer's drag-to-dismiss panel: offset 0 open, 1 dragged away; state 1 dragging, 0 settled. */
public interface SlidingPanelListener {
    void onPanelCollapsed(View panel);

    void onPanelStateChanged(int state);

    void onPanelExpanded(View panel);

    void onPanelSlide(View panel, float offset);
}
