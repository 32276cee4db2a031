package common;

import java.io.File;

/** A video file's length, frame size, rotation and average bitrate, as its metadata gives them. */
public class VideoInfo {
    public final long durationMs;
    public final int width;
    public final int height;
    public final int rotation;
    public final long bitrate;

    public VideoInfo(File file) throws MediaFileException {
        VideoMetadataReader reader = new VideoMetadataReader();
        try {
            reader.setDataSource(file);
            String duration = reader.extractMetadata(VideoMetadataReader.METADATA_KEY_DURATION);
            // Without a duration, the file is not taken as a video.
            if (duration == null) {
                throw new MediaFileException("no video: " + file);
            }
            durationMs = Long.parseLong(duration);
            // A missing width, height or rotation reads as 0.
            width = number(reader, VideoMetadataReader.METADATA_KEY_VIDEO_WIDTH);
            height = number(reader, VideoMetadataReader.METADATA_KEY_VIDEO_HEIGHT);
            rotation = number(reader, VideoMetadataReader.METADATA_KEY_VIDEO_ROTATION);
        } catch (RuntimeException e) {
            // Parse and data-source failures become this checked error. The no-duration error
            // above passes through, since it is not a runtime exception.
            throw new MediaFileException("unreadable video: " + file);
        } finally {
            reader.close();
        }
        // Bits per second from size and length: 3,000,000 bytes over 10,000 ms gives 2,400,000. A
        // duration of 0 ms is divided as 1 ms.
        bitrate = file.length() * 8000 / Math.max(durationMs, 1);
    }

    static int number(VideoMetadataReader reader, int key) {
        String value = reader.extractMetadata(key);
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** Shown turned a quarter: width and height swap on screen. */
    public boolean isRotated() {
        return rotation == 90 || rotation == 270;
    }
}
