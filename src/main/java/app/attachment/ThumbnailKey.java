package app.attachment;

/** What a thumbnail is kept under in the loader's cache, and how it is read; a load that throws answers null. */
public interface ThumbnailKey {
    /**
     * Keys with equal strings share one cached thumbnail, so the string must cover everything that
     * changes the result.
     */
    String getCacheKey();

    Object load() throws Exception;
}
