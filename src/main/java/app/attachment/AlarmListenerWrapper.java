package app.attachment;

/** Puts an alarm controller in the worker registry. */
public class AlarmListenerWrapper implements ListenerItem {
    /**
     * The controller whose state moves when the alarm fires.
     */
    public final AlarmController controller;

    public AlarmListenerWrapper(AlarmController controller) {
        this.controller = controller;
    }
}
