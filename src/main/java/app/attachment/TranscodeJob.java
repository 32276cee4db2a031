package app.attachment;

import com.Business3.R;

import java.io.File;

import engine.Transcoder;

/** Turns a video or GIF into an mp4 with the device's transcoder, then hands the result to its callback. */
public class TranscodeJob implements Runnable {
    public final String jobId;
    public final TranscodeWaitLock waitLock;
    public final TranscodeProgressReporter reporter;
    public final ImageTranscodeCallback callback;
    public final TranscodeSettings settings;
    public final TranscodeResultHolder result;
    public final File source;
    public final File target;
    public final long width;
    public final long height;
    public final MediaEffectProcessor effect;

    public TranscodeJob(TranscodeWaitLock waitLock, TranscodeProgressReporter reporter, ImageTranscodeCallback callback, TranscodeSettings settings, TranscodeResultHolder result, File source, File target, long width, long height, MediaEffectProcessor effect) {
        // The job is named by its wait lock's uri in string form.
        this.jobId = String.valueOf(waitLock.uri);
        this.waitLock = waitLock;
        this.reporter = reporter;
        this.callback = callback;
        this.settings = settings;
        this.result = result;
        this.source = source;
        this.target = target;
        this.width = width;
        this.height = height;
        this.effect = effect;
    }

    @Override
    public void run() {
        // With no source the job fails without calling the transcoder; the settings' bitrate goes
        // straight through.
        boolean success = source != null && Transcoder.transcode(source, target, width, height, settings.bitrate);
        // errorCode is the message the editor shows for a failed job
        result.errorCode = success ? 0 : R.string.smb_quick_reply_settings_saving_error;
        callback.onResult(new TranscodeJobResult(success));
    }
}
