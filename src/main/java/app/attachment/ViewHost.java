package app.attachment;

import android.view.View;

/** A screen whose views are looked up by id. */
public interface ViewHost {
    <T extends View> T findViewById(int id);
}
