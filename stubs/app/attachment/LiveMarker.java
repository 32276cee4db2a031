package app.attachment;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/** Stands in for the map renderer's marker (play-services' Marker): keeps what the renderer would draw. */
public class LiveMarker {
    public LatLng position;
    public boolean visible = true;
    public Object tag;
    public Bitmap icon;
    public String title;
    // The renderer's side of the marker, whose calls can fail across processes.
    public final Delegate delegate = title -> this.title = title;

    public interface Delegate {
        void setTitle(String title) throws RemoteException;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Object getTag() {
        return tag;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
