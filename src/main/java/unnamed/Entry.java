package unnamed;

/** One track's loader in an RTSP media period (media3 RtspLoaderWrapper). */
public class Entry {
    public final TaskQueue queue;
    public final Holder holder;
    /** Whether loading was stopped. */
    public boolean isDone;

    public Entry(TaskQueue queue, Job job, int index, Object channelFactory) {
        this.queue = queue;
        this.holder = new Holder(new Progress(job, channelFactory));
    }

    public void prepare() {
        queue.startLoading(this);
    }

    public void onDone() {
        if (!isDone) {
            isDone = true;
            queue.cancelLoading(this);
        }
    }
}
