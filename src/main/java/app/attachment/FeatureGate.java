package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class FeatureGate {
    public ExperimentConfig config;
    public boolean isEnabled() { throw new UnsupportedOperationException("skeleton"); }
}
