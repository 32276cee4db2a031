package app.attachment;

public class WorkConstraintsBuilder {
    /**
     * Starts null. WorkScheduler reads its job type, so set it before scheduling.
     */
    public NetworkType networkType;
}
