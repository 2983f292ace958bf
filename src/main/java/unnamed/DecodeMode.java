package unnamed;

import java.util.Locale;

public final class DecodeMode {
    public static final DecodeMode ENCRYPTED = new DecodeMode(true, true);
    public static final DecodeMode PLAIN = new DecodeMode(false, false);
    public final boolean decrypt;
    public final boolean skipDecrypt;

    /**
     * First flag is decrypt, second is skipDecrypt; PLAIN and ENCRYPTED set both the same way.
     */
    public DecodeMode(boolean z, boolean z2) {
        this.decrypt = z;
        this.skipDecrypt = z2;
    }

    /**
     * Lower-cases the first size values in place (jsoup ParseSettings attribute-key normalisation);
     * does nothing for null or when skipDecrypt is set.
     */
    public final void decryptAll(StringArrayHolder stringArrayHolder) {
        if (stringArrayHolder != null && !this.skipDecrypt) {
            for (int i = 0; i < stringArrayHolder.size; i++) {
                String[] strArr = stringArrayHolder.values;
                strArr[i] = strArr[i].toLowerCase(Locale.ENGLISH);
            }
        }
    }

}
