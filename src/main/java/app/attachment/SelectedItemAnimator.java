package app.attachment;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Fades selected contacts in and out of the strip. */
public class SelectedItemAnimator extends DefaultItemAnimator {
}
