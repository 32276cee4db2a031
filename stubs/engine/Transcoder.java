package engine;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the device's video/GIF-to-mp4 transcoding engine, which no served package provides
 * here: it copies the source file to the target unchanged; false when it cannot read or write.
 */
public final class Transcoder {
    public static boolean transcode(File source, File target, long width, long height, int bitrate) {
        try {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
