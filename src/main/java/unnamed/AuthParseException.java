/*
 * A checked IOException that carries only a message string.
 */
package unnamed;

import java.io.IOException;

public final class AuthParseException extends IOException
{

    public AuthParseException(String s)
    {
        super(s);
    }
}
