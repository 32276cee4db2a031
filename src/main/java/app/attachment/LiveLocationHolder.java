package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class LiveLocationHolder {
    public Owner owner;
    public static class Owner { public void refresh() { throw new UnsupportedOperationException("skeleton"); } }
}
