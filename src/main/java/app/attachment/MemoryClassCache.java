package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MemoryClassCache {
    public static int memoryClass;
}
