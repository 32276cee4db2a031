package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class ExperimentPropsWriter {
    public static void writeConfig(PropertyBag bag, int config) { throw new UnsupportedOperationException("skeleton"); }
    public static void writeExposureKeys(PropertyBag bag, String keys) { throw new UnsupportedOperationException("skeleton"); }
}
