package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class FileCache {
    public final java.util.concurrent.Semaphore lock = new java.util.concurrent.Semaphore(1);
    public java.io.File[] listFiles(String suffix) { throw new UnsupportedOperationException("skeleton"); }
    public void upload(java.io.File file) { throw new UnsupportedOperationException("skeleton"); }
}
