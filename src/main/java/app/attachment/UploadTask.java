package app.attachment;

import android.content.Context;

import java.io.File;
import java.util.function.Supplier;

import server.BusinessServer;

/** Uploads the performance logs and schedules the next upload (case 17). */
public class UploadTask {
    // the upload's experiment switch; key 215 is its interval in minutes
    public static final int UPLOAD_GATE = 214;

    public final FileCache logStore;
    public final FeatureGate uploadGate;
    public final State uploadState;
    public final Supplier<WorkScheduler> workSchedulerProvider;

    public UploadTask(Context context, BusinessServer server, ExperimentConfig config, PrefsStore store) {
        // The logs live in a "qpl" folder under the app's private files directory.
        logStore = new FileCache(new File(context.getFilesDir(), "qpl"), server);
        uploadGate = new FeatureGate(config, UPLOAD_GATE);
        uploadState = new State(store);
        // A supplier, so a scheduler is built each time one is asked for, not when the task is
        // built.
        workSchedulerProvider = () -> new WorkScheduler(context);
    }

    /** Where the last scheduled upload's time is kept ("qpl_last_upload_ts"). */
    public static class State {
        public final PrefsStore store;

        public State(PrefsStore store) {
            this.store = store;
        }
    }
}
