package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class DownloadQueue {
    public java.util.Set<Object> tracker;
    public Object key;
}
