/*
 * An IOException that carries only a numeric reason code; the one defined code, 0, is
 * REASON_PERIOD_COUNT_MISMATCH.
 */
package unnamed;

import java.io.IOException;

public final class ManifestException extends IOException
{
	public static final int REASON_PERIOD_COUNT_MISMATCH = 0;
	
	public final int reason;

    public ManifestException(int reasonCode)
	{
		reason = reasonCode;
	}
}
