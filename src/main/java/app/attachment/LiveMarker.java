package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class LiveMarker {
    public Delegate delegate;
    public interface Delegate { void setTitle(String title) throws android.os.RemoteException; }
    public boolean isVisible() { throw new UnsupportedOperationException("skeleton"); }
    public void setVisible(boolean visible) { throw new UnsupportedOperationException("skeleton"); }
    public void setPosition(com.google.android.gms.maps.model.LatLng position) { throw new UnsupportedOperationException("skeleton"); }
    public Object getTag() { throw new UnsupportedOperationException("skeleton"); }
    public void setIcon(Object icon) { throw new UnsupportedOperationException("skeleton"); }
}
