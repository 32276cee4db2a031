package app.attachment;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/** Makes media jobs' output files and holds each kind's processor: the image one writes a JPEG. */
public class MediaJobFactory {
    public interface Processor {
        void process(MediaUploadJob job, MediaJobListener listener);
    }

    public final MetricsSender metricsSender;
    public final FilterManager filterManager;
    public final Map<MediaType, Processor> processors = new EnumMap<>(MediaType.class);

    public MediaJobFactory(MetricsSender metricsSender, FilterManager filterManager) {
        this.metricsSender = metricsSender;
        this.filterManager = filterManager;
        // Only images get a processor; a lookup for any other kind finds none.
        processors.put(MediaType.IMAGE, this::writeJpeg);
    }

    public File createFile(File directory, String name) {
        // The directory is made if needed. The file itself is only named, not created.
        FileUtils.ensureDirectory(directory, false);
        return new File(directory, name);
    }

    /** On the listener's executor: the image scaled down to the spec's edge, written as JPEG at its quality. */
    public void writeJpeg(MediaUploadJob job, MediaJobListener listener) {
        listener.executor.execute(() -> {
            try {
                ThumbnailSpec spec = listener.spec;
                // The spec's edge bounds both the width and the height.
                BitmapWriter.write(filterManager.loadBitmap(job.mediaJob.uri, spec.maxEdge, spec.maxEdge), listener.file, spec.quality);
                listener.onWritten();
            } catch (Exception e) {
                listener.onFailed(e);
            }
        });
    }
}
