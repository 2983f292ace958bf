package unnamed;

/** Shows a message on the main thread. Type 2: as a toast. */
public class MessageTask implements Runnable {
    public final String message;
    public final int type;

    public MessageTask(String message, int type) {
        this.message = message;
        this.type = type;
    }

    @Override
    public void run() {
        // Every type shows as a toast here.
        ToastHelper.showToast(message);
    }
}
