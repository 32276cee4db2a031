package app.attachment;

/** Writes the experiment config's version and its last exposures into the analytics properties. */
public final class ExperimentPropsWriter {
    public static void writeConfig(PropertyBag bag, int config) {
        for (int slot = 0; slot < 3; slot++) {
            bag.set(4471, (long) config, slot);
        }
    }

    public static void writeExposureKeys(PropertyBag bag, String keys) {
        bag.set(4475, keys, 0);
        bag.set(4475, keys, 1);
    }
}
