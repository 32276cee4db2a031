package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class FrontingProvider {
    public String urlTemplate;
    public androidx.lifecycle.MutableLiveData<String> userAgent;
    public String host;
    public String name;
}
