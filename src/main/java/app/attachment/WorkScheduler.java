package app.attachment;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/** Schedules work through the system's job scheduler; work of one name is one job. */
public class WorkScheduler {
    public final Context context;

    public WorkScheduler(Context context) {
        this.context = context;
    }

    public void enqueueUniqueWork(String name, ExistingWorkPolicy policy, WorkRequest request) {
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job id is the name's hash, so one name always maps to the same job id.
        int id = name.hashCode();
        for (JobInfo pending : jobs.getAllPendingJobs()) {
            // KEEP leaves a pending job of this name alone. Any other policy schedules over it.
            if (pending.getId() == id && policy == ExistingWorkPolicy.KEEP) {
                return;
            }
        }
        // The request needs constraints with a network type and a backoff policy set, or this
        // throws. Scheduling with an id already pending replaces that job.
        jobs.schedule(new JobInfo.Builder(id, new ComponentName(context, request.worker))
                .setRequiredNetworkType(request.constraints.networkType.jobNetworkType)
                .setMinimumLatency(request.initialDelayMillis)
                .setBackoffCriteria(request.backoffDelayMillis, request.backoffPolicy.jobPolicy)
                .build());
    }
}
