package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MapIconFactory {
    public static Object fromBitmap(android.graphics.Bitmap bitmap) { throw new UnsupportedOperationException("skeleton"); }
}
