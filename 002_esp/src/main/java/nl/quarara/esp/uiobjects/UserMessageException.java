/*
 * Carries text meant for the user, such as Field's mandatory message.
 */
package nl.quarara.esp.uiobjects;

public class UserMessageException extends Exception
{
	private static final long serialVersionUID = -4213873526791405148L;

	public UserMessageException(String message)
	{
		super(message);
	}
}
