package app.attachment;

import android.view.View;

public final class ViewUtils {
    public static <T extends View> T findById(View view, int id) {
        return view.findViewById(id);
    }
}
