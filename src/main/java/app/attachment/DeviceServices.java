package app.attachment;

/** The phone's system services (the code here reaches them through Context). */
public class DeviceServices {
}
