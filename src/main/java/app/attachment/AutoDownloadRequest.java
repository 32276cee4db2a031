package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class AutoDownloadRequest {
    public int type;
    public MediaMessage message;
    public Object source;
    public int mode;
    public Object callback;
}
