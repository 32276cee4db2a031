package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MapThreshold {
    public LocationClock clock;
    public double xThreshold;
    public double yThreshold;
}
