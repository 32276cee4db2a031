package app.attachment;

import java.util.concurrent.Executor;

/** Runs a media job's work on a thread of its own. */
public class MediaJobExecutor implements Executor {
    @Override
    public void execute(Runnable work) {
        // Starts a new thread for each task, with no limit on how many run at once.
        new Thread(work, "media-job").start();
    }
}
