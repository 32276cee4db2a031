package app.attachment;

/** Holds the receiver of the availability timeout alarm. */
public class AlarmHolder {
    /**
     * Final: the holder gives out the same receiver for its whole life.
     */
    public final AvailabilityReceiver availabilityReceiver;

    public AlarmHolder(AvailabilityReceiver availabilityReceiver) {
        this.availabilityReceiver = availabilityReceiver;
    }
}
