package app.attachment;

/** Logged once, when the device's private stats id is created. */
public class PrivateStatsEvent {
}
