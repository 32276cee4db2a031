package com.lanvedor.mediaview;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.Business3.R;

import app.attachment.PanelCallbacks;
import app.attachment.BaseFragment;

/** The viewer's frame: toolbar, pager of pages, background and the drag-to-dismiss panel. */
public class MediaViewBaseFragment extends BaseFragment {
    /** The current page's kind (AudioMessageFragment, ImageMessageFragment) or null. */
    public Object currentFragment;
    public boolean isLoaded;
    public ViewPager mediaContainer;
    public Toolbar toolbar;
    public boolean controlsVisible = true;

    public boolean isInFullscreen() {
        return !controlsVisible;
    }

    public Resources requireResources() {
        return requireContext().getResources();
    }

    public PanelCallbacks getPanelCallbacks() {
        // Null when the host does not implement PanelCallbacks, or when the fragment is detached
        // and getActivity is null.
        return getActivity() instanceof PanelCallbacks ? (PanelCallbacks) getActivity() : null;
    }

    /** Dragged away: the viewer closes. */
    public void onPanelClosed() {
        requireActivity().finish();
    }

    /** Full screen: the toolbar and footers go. */
    public void hide(boolean animate) {
        setControlsVisible(false, animate);
    }

    /** Shows or hides the toolbar and every page's footer. */
    public void setControlsVisible(boolean visible, boolean animate) {
        controlsVisible = visible;
        // GONE rather than INVISIBLE, so the pages' layout reflows around the toolbar.
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        for (int i = 0; i < mediaContainer.getChildCount(); i++) {
            View footer = mediaContainer.getChildAt(i).findViewById(R.id.footer);
            // Footers are left as they are until isLoaded. Only pages currently attached to the
            // pager are reached.
            if (footer != null && isLoaded) {
                footer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
