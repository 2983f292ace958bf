/*
 * A checked exception whose localized message is the constructor string, the same one passed to
 * the superclass as its message.
 */
package unnamed;

public final class ParsingException extends Exception
{
	private static final long serialVersionUID = 6798827566637277804L;

	/**
	 * The erroneous string
	 */
	private final String parsingError;

	public ParsingException(String parsingError)
	{
		super(parsingError);
		this.parsingError = parsingError;
	}

	public String getLocalizedMessage()
	{
		return parsingError;
	}

}
