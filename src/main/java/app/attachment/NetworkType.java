package app.attachment;

import android.app.job.JobInfo;

/** The network a piece of work needs, as the job scheduler names it. */
public enum NetworkType {
    /**
     * Any connected network, metered or not, satisfies work marked CONNECTED.
     */
    CONNECTED(JobInfo.NETWORK_TYPE_ANY);

    public final int jobNetworkType;

    NetworkType(int jobNetworkType) {
        this.jobNetworkType = jobNetworkType;
    }
}
