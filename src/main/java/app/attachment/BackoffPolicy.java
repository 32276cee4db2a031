package app.attachment;

import android.app.job.JobInfo;

/** How a failed work's retry delay grows, as the job scheduler names it. */
public enum BackoffPolicy {
    /**
     * Carries the JobInfo constant, passed to the job scheduler as it is.
     */
    EXPONENTIAL(JobInfo.BACKOFF_POLICY_EXPONENTIAL);

    public final int jobPolicy;

    BackoffPolicy(int jobPolicy) {
        this.jobPolicy = jobPolicy;
    }
}
