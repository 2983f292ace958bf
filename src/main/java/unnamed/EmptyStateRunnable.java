package unnamed;

/** Kind 3: the online subtitle search found nothing (its request failed): says so. */
public final class EmptyStateRunnable implements Runnable {
    public final int kind;

    public EmptyStateRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) ToastUtil.show("没有找到字幕");
    }
}
