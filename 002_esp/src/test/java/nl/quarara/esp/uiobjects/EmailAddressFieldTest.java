/*
 * Checks that EmailAddressField accepts a comma-separated address list and rejects a malformed
 * entry.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class EmailAddressFieldTest
{
	@Test
	public void acceptsListAndRefusesBadAddressWithTranslatedMessage() throws Exception
	{
		EmailAddressField field = new EmailAddressField("to", "a@x.example, b@y.example");
		field.validate();
		// One bad entry fails the whole list, and the message names only that entry.
		field.change("a@x.example,bad@");
		try
		{
			field.validate();
			fail();
		}
		catch (UserMessageException e)
		{
			assertEquals("The e-mail address is not valid: bad@", e.getMessage());
		}
	}
}
