package common;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class VideoInfo {
    public long durationMs;
    public int width;
    public int height;
    public VideoInfo(java.io.File file) throws MediaFileException { }
    public boolean isRotated() { throw new UnsupportedOperationException("skeleton"); }
}
