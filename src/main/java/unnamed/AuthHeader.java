package unnamed;

/** An RTSP WWW-Authenticate challenge: type 1 Basic, 2 Digest. */
public class AuthHeader {
    public static final int BASIC = 1;
    public static final int DIGEST = 2;

    public final int type;
    public final String realm;
    /**
     * Only Digest uses nonce and opaque; for a Basic challenge they may be null.
     */
    public final String nonce;
    public final String opaque;

    public AuthHeader(int type, String realm, String nonce, String opaque) {
        this.type = type;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }
}
