package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class AlarmController {
    public java.util.Timer timer;
    public void update(int state, boolean fromTimeout) { throw new UnsupportedOperationException("skeleton"); }
}
