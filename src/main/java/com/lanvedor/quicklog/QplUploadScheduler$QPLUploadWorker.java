package com.lanvedor.quicklog;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

import app.attachment.BusinessApplication;
import app.attachment.ExecutorProvider;
import app.attachment.UploadTask;

/** The scheduled performance-log upload: runs the app's upload task and keeps the time it ran. */
public class QplUploadScheduler$QPLUploadWorker extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        BusinessApplication app = (BusinessApplication) getApplication();
        UploadTask task = app.get(UploadTask.class);
        app.get(ExecutorProvider.class).execute(() -> {
            task.uploadState.store.editPreferences().putLong("qpl_last_upload_ts", System.currentTimeMillis()).apply();
            new RunnableEBaseShape0S0100000_I0(task, 17).run();
            jobFinished(params, false);
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
