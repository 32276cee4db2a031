package app.attachment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The transcode queues, one per media kind, each running its jobs one at a time. */
public class TranscodeQueues {
    public final Map<MediaType, Queue> queues = new HashMap<>();

    /**
     * Synchronized so two threads asking for one type get the same queue, never two.
     */
    public synchronized Queue getQueue(MediaType type) {
        Queue queue = queues.get(type);
        if (queue == null) {
            queue = new Queue();
            queues.put(type, queue);
        }
        return queue;
    }

    public static class Queue {
        /**
         * One thread per queue keeps the jobs of one kind in submission order, one at a time.
         */
        public final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void enqueue(String jobId, Runnable job) {
            executor.execute(job);
        }
    }
}
