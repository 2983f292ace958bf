package unnamed;

import java.util.ArrayDeque;

/**
 * First-in first-out queue of QueuedPosts, safe across threads (greenrobot EventBus
 * PendingPostQueue role). kind is kept as given; it is not read.
 */
public final class PostQueue {
    public final int kind;
    private final ArrayDeque<QueuedPost> posts = new ArrayDeque<>();

    public PostQueue(int kind) {
        this.kind = kind;
    }

    public synchronized void enqueue(QueuedPost post) {
        posts.addLast(post);
    }

    /** The oldest post, or null when the queue is empty. */
    public synchronized QueuedPost poll() {
        // Returns null when empty, which ends a drain loop. Both methods lock this queue, so order
        // holds across threads.
        return posts.pollFirst();
    }
}
