package app.attachment;

import java.io.File;

public class VideoTranscodeJob extends TranscodeJob {
    public VideoTranscodeJob(TranscodeWaitLock waitLock, TranscodeProgressReporter reporter, VideoTranscodeCallback callback, GifTranscodeSettings settings, TranscodeResultHolder result, File target, long width, long height, MediaEffectProcessor effect, File source) {
        // The arguments are reordered: source comes last here but sixth in TranscodeJob.
        super(waitLock, reporter, callback, settings, result, source, target, width, height, effect);
    }
}
