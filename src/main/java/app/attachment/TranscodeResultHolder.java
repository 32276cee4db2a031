package app.attachment;

/** A transcode job's error: the message res of its failure, 0 when none. */
public class TranscodeResultHolder {
    /**
     * Written by the job before its callback runs; 0 means success.
     */
    public int errorCode;
}
