package app.attachment;

/** A screen with the device's system services at hand. */
public class ActivityHost extends ActivityBase {
    /**
     * Set from outside; each stays null until something assigns it.
     */
    public DeviceServices systemServices;
    public GlobalUi globalUi;
    public AbProps abProps;
    public DeviceInfoHolder preferences;
}
