package unnamed;

/** An RTSP request sent and waiting for its answer: its method number and headers. */
public class ActionRequest {
    /**
     * The method number of the request; its headers are kept beside it.
     */
    public final int type;
    public final RtspHeaders headers;

    public ActionRequest(int type, RtspHeaders headers) {
        this.type = type;
        this.headers = headers;
    }
}
