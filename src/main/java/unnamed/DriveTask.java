package unnamed;

/** Posted message of the drive screen, shown to the user as a toast. */
public final class DriveTask implements Runnable {
    private final String message;
    private final int mode;

    public DriveTask(String message, int mode) {
        this.message = message;
        this.mode = mode;
    }

    @Override
    public void run() {
        ToastUtil.show(message);
    }
}
