package unnamed;

/**
 * Decodes the ciphered signatures of stream URLs: the player script comes through scriptLoader,
 * and cipherParser finds the cipher function and its steps in it.
 */
public final class SignatureDecoder {
    /** The decoder shared app-wide, once one is set. */
    public static SignatureDecoder shared;

    /**
     * These are plain fields, null until assigned, so all three must be set before use.
     */
    public HttpFetcher fetcher;
    public ScriptLoader scriptLoader;
    public CipherParser cipherParser;
}
