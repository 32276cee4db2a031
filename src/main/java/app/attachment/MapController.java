package app.attachment;

/** The app's list adapter base (RecyclerListAdapter, whose observable tells the list its rows changed). */
public abstract class MapController extends RecyclerListAdapter {
}
