package app.attachment;

/** Names of the limits the server sets. */
public final class ExperimentConfig {
    public static final String BROADCAST_LIMIT = "broadcast_limit";
    public static final String GROUP_SIZE_LIMIT = "group_size_limit";
}
