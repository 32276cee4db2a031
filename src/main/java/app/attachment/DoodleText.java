package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class DoodleText extends DoodleItem {
    public String text;
    public void refreshText() { throw new UnsupportedOperationException("skeleton"); }
    public void relayout() { throw new UnsupportedOperationException("skeleton"); }
}
