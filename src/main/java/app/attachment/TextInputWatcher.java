package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class TextInputWatcher {
    public android.widget.EditText editText;
    public void processText(android.text.Editable text) { throw new UnsupportedOperationException("skeleton"); }
}
