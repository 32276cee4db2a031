package app.attachment;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

/** On the download queue: once online, the pending requests are downloaded; offline they wait. */
public class AutoDownloadCallback implements Runnable {
    public final AutoDownloadController controller;
    public final int networkType;

    public AutoDownloadCallback(AutoDownloadController controller, int networkType) {
        this.controller = controller;
        this.networkType = networkType;
    }

    @Override
    public void run() {
        // Network type 0 means offline; the requests then stay pending.
        if (networkType != 0) {
            new RunnableEBaseShape0S0100000_I0(controller, 39).run();
        }
    }
}
