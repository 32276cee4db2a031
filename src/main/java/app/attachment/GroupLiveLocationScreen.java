package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class GroupLiveLocationScreen extends LiveLocationFragment {
    public com.lanvedor.location.GroupChatLiveLocationsActivity2 activity;
}
