package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class BitmapCache extends android.util.LruCache<String, Object> {
    public BitmapCache(int size) { super(size); }
}
