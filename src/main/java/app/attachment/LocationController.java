package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class LocationController {
    public void refreshSharingState() { throw new UnsupportedOperationException("skeleton"); }
    public void updateNotification() { throw new UnsupportedOperationException("skeleton"); }
}
