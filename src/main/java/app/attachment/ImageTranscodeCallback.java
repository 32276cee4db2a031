package app.attachment;

/** Hands a finished transcode job's result to the waiting save task. */
public class ImageTranscodeCallback implements Callback {
    public final QuickReplyConfigUpdateTask task;
    public final TranscodeWaitLock waitLock;

    public ImageTranscodeCallback(QuickReplyConfigUpdateTask task, TranscodeWaitLock waitLock) {
        this.task = task;
        this.waitLock = waitLock;
    }

    @Override
    public void onResult(Object value) {
        // Set under the lock the save task waits on, so notifyAll wakes it only once the result is
        // there.
        synchronized (waitLock) {
            task.transcodeResult = (TranscodeJobResult) value;
            waitLock.notifyAll();
        }
    }
}
