package app.attachment;

import android.content.Context;
import android.content.SharedPreferences;

/** The composer's stored hints, e.g. how often the filter hint was swiped away. */
public class FilterPreferences {
    public final SharedPreferences sharedPreferences;

    public FilterPreferences(Context context) {
        // A private file; other code must use the name "media_composer" to see the same values.
        this.sharedPreferences = context.getSharedPreferences("media_composer", Context.MODE_PRIVATE);
    }
}
