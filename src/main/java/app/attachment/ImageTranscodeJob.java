package app.attachment;

import java.io.File;

/** A transcode of a picked clip; applyEffect asks to draw the effect into each frame. */
public class ImageTranscodeJob extends TranscodeJob {
    public final boolean applyEffect;

    /**
     * Files, size and effect go to the base transcode job; this class keeps only applyEffect.
     */
    public ImageTranscodeJob(TranscodeWaitLock waitLock, TranscodeProgressReporter reporter, ImageTranscodeCallback callback, TranscodeSettings settings, TranscodeResultHolder result, File source, File target, long width, long height, MediaEffectProcessor effect, boolean applyEffect, boolean mute, boolean processImage) {
        super(waitLock, reporter, callback, settings, result, source, target, width, height, effect);
        this.applyEffect = applyEffect;
    }
}
