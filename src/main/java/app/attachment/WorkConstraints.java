package app.attachment;

/** What work needs before it runs. */
public class WorkConstraints {
    public final NetworkType networkType;

    public WorkConstraints(WorkConstraintsBuilder builder) {
        // The builder's type is read once here, and later builder changes don't reach this.
        this.networkType = builder.networkType;
    }
}
