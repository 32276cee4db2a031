package app.attachment;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** The composer's media jobs: their output limits, messages, processors, and the ones running. */
public class MediaComposerFactory {
    public final SpecFactory specFactory = new SpecFactory(new ExperimentConfig());
    public final MediaBuilder mediaBuilder;
    public final MediaJobFactory jobFactory;
    /**
     * A direct executor: work handed to it runs on the calling thread.
     */
    public final Executor executor = MoreExecutors.directExecutor();
    /**
     * Concurrent so that it can be read and changed from several threads.
     */
    public final Map<MediaUploadJob, MediaJobCallbacks> running = new ConcurrentHashMap<>();

    public MediaComposerFactory(MediaBuilder mediaBuilder, MediaJobFactory jobFactory) {
        this.mediaBuilder = mediaBuilder;
        this.jobFactory = jobFactory;
    }

    public void track(MediaUploadJob job, MediaJobCallbacks callbacks) {
        // Tracking the same job again replaces its callbacks.
        running.put(job, callbacks);
    }

    /** Output limits from the app's image settings; high quality keeps twice the edge. */
    public static class SpecFactory {
        public final ExperimentConfig config;

        public SpecFactory(ExperimentConfig config) {
            this.config = config;
        }

        public ThumbnailSpec create(byte type, boolean highQuality) {
            // High quality doubles the edge, for example 1600 gives 3200, and both use the same
            // JPEG quality.
            int edge = config.getInt(ExperimentConfig.MAX_IMAGE_SIZE);
            return new ThumbnailSpec(highQuality ? edge * 2 : edge, config.getInt(ExperimentConfig.JPEG_QUALITY));
        }
    }
}
