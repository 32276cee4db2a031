package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class ChatLiveLocationScreen extends LiveLocationFragment {
    public Host activity;
    public static class Host { public java.util.Map<Object, Object> markers; }
}
