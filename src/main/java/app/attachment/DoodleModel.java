package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class DoodleModel {
    public java.util.List<DoodleItem> items;
    public boolean hasTimeItems() { throw new UnsupportedOperationException("skeleton"); }
}
