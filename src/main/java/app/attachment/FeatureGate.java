package app.attachment;

/** A feature switch of the experiment config, by key. */
public class FeatureGate {
    public final ExperimentConfig config;
    public final int key;

    public FeatureGate(ExperimentConfig config, int key) {
        this.config = config;
        this.key = key;
    }

    public boolean isEnabled() {
        return config.isEnabled(key);
    }
}
