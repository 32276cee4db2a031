package com.lanvedor.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.Business3.R;

/** The check mark of a selectable row. */
public class SelectionCheckView extends AppCompatImageView {
    public boolean checked;

    public SelectionCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        // Resource 0 clears the image, so an unchecked row shows no mark. animate is not used.
        setImageResource(checked ? R.drawable.selection_check : 0);
    }

    public boolean isChecked() {
        return checked;
    }
}
