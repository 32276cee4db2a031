package common;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class VideoMetadataReader {
    public void setDataSource(java.io.File file) { throw new UnsupportedOperationException("skeleton"); }
    public String extractMetadata(int key) { throw new UnsupportedOperationException("skeleton"); }
    public void close() { throw new UnsupportedOperationException("skeleton"); }
}
