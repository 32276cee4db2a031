package app.attachment;

/** The device's memory class (MB per app), once read. */
public class MemoryClassCache {
    /**
     * Zero until something stores it. Treat 0 as not yet read.
     */
    public static int memoryClass;
}
