package com.lanvedor.gif_search;

import java.io.Serializable;

/** A GIF search result kept on disk: the file its bytes are in. */
public class GifCacheItemSerializable implements Serializable {
    /**
     * Only the path is serialized; the GIF's bytes stay in the file.
     */
    public final String filePath;

    public GifCacheItemSerializable(String filePath) {
        this.filePath = filePath;
    }
}
