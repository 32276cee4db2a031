package app.attachment;

import android.view.View;

/** A click listener on a view. */
public abstract class ViewClickListener implements View.OnClickListener {
}
