/*
 * Runs a problem report end to end against a GreenMail SMTP server on loopback. An anonymous
 * AbstractProblemAdapter with a fixed job log and default address fills a fresh DataObject. The
 * code then sets the sender, clicks "mail" and "send", and prints each received message's headers
 * and attachment names.
 */
package nl.quarara.esp.adapter;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import javax.mail.Message.RecipientType;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.EmailAddressField;

/**
 * Plays the web runtime: shows the problem report screen, types a sender, clicks "mail" and then
 * the mail window's "send" action, and prints what the SMTP server on loopback received.
 */
public class ProblemReportExample
{
	public static void main(String[] args) throws Exception
	{
		GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP);
		greenMail.start();
		DataObject screen = new DataObject();
		// Host and port aim the adapter at the GreenMail server started above, which must already
		// be listening when "send" is clicked.
		AbstractProblemAdapter adapter = new AbstractProblemAdapter(screen, "Start", "1.0", "localhost", String.valueOf(ServerSetupTest.SMTP.getPort()))
		{
			@Override
			protected String getExpandedJobLog(DataObject object)
			{
				return "Job log of the example job";
			}

			@Override
			protected String getDefaultMail(DataObject object)
			{
				return "helpdesk@start.example";
			}
		};
		// The lookups by name below expect main to have put the screen's fields and actions on
		// screen.
		adapter.main(screen);
		screen.getUIOBjectByName(EmailAddressField.class, "esp-email-from").change("user@start.example");
		screen.getUIOBjectByName(Action.class, "mail").click(screen);
		screen.getUIOBjectByName(Action.class, "send").click(screen);

		for (MimeMessage message : greenMail.getReceivedMessages())
		{
			System.out.println("from: " + message.getFrom()[0]);
			System.out.println("to: " + message.getRecipients(RecipientType.TO)[0]);
			System.out.println("subject: " + message.getSubject());
			Multipart parts = (Multipart) message.getContent();
			// Starts at 1 because part 0 is printed as the body, not an attachment.
			for (int i = 1; i < parts.getCount(); i++)
			{
				System.out.println("attachment: " + parts.getBodyPart(i).getFileName());
			}
		}
		greenMail.stop();
	}
}
