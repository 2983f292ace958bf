/*
 * Runs later on some executor and delivers one stored outcome to `sink.handler`. The opcode given
 * at construction decides whether `onSuccess` or `onFailure` is called.
 */
package unnamed;

public final
class ReplyTask
implements Runnable {

    public final int opcode;

    public final ResultSink sink;

    public final CallOutcome outcome;

    /**
     * The constructor takes the opcode last, unlike the field order.
     */
    public ReplyTask(
        final ResultSink sink
        , final CallOutcome outcome
        , final int opcode
        ) {

        super();

        this.opcode = opcode;

        this.sink = sink;
        this.outcome = outcome;

        return;
    }

    @Override
    public final
    void run() {

        // Only opcode 0 counts as success. Any other value, negatives included, goes to
        // onFailure.
        switch (opcode) {
        case 0x0:
            sink.handler.onSuccess(outcome);
            break;
        default:
            sink.handler.onFailure(outcome);
        }

        return;
    }

}
