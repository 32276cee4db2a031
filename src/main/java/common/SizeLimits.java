package common;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class SizeLimits {
    public int maxSizeMb;
    public int maxEdge;
    public int maxBitrate;
}
