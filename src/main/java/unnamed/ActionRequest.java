package unnamed;

/** An RTSP request sent and waiting for its answer: its method number and headers. */
public class ActionRequest {
    public final int type;
    public final UrlNormalizer headers;

    public ActionRequest(int type, UrlNormalizer headers) {
        this.type = type;
        this.headers = headers;
    }
}
