package com.lanvedor.gif_search;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class GifCacheItemSerializable {
    public String filePath;
}
