/*
 * Runs a problem-report screen against a GreenMail SMTP server and a temporary WebSphere log
 * folder. Before each test, the folder gets SystemOut.log and SystemErr.log, was.install.root
 * points at it, and an adapter with a fixed job log and default mail address fills the screen
 * through main. The first test checks that an invalid sender makes the mail click throw
 * UserMessageException without opening an EmailWindow. The second sends a mail and checks the
 * sender, the recipient, the subject and the four parts. It then checks that exit leaves the
 * screen empty.
 */
package nl.quarara.esp.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.nio.file.Files;

import javax.mail.Message.RecipientType;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.EmailAddressField;
import nl.quarara.esp.uiobjects.EmailWindow;
import nl.quarara.esp.uiobjects.UserMessageException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProblemAdapterTest
{
	@Rule
	public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);
	@Rule
	public final TemporaryFolder logFolder = new TemporaryFolder();

	private final DataObject screen = new DataObject();

	@Before
	public void showSettingsUnderWebSphere() throws Exception
	{
		Files.write(new File(logFolder.getRoot(), "SystemOut.log").toPath(), "out".getBytes());
		Files.write(new File(logFolder.getRoot(), "SystemErr.log").toPath(), "err".getBytes());
		// Set before main runs, so the log folder is known when the adapter reads the logs.
		System.setProperty("was.install.root", logFolder.getRoot().getPath());
		// The port comes from ServerSetupTest.SMTP, the same setup the GreenMail rule listens on,
		// and the host is localhost.
		new AbstractProblemAdapter(screen, "Start", "1.0", "localhost", String.valueOf(ServerSetupTest.SMTP.getPort()))
		{
			@Override
			protected String getExpandedJobLog(DataObject object)
			{
				return "job log";
			}

			@Override
			protected String getDefaultMail(DataObject object)
			{
				return "helpdesk@start.example";
			}
		}.main(screen);
	}

	private void click(String action) throws Exception
	{
		// Goes through click, so any field validation runs before the action's method.
		screen.getUIOBjectByName(Action.class, action).click(screen);
	}

	@Test
	public void invalidSenderStopsMailBeforeWindowOpens() throws Exception
	{
		screen.getUIOBjectByName(EmailAddressField.class, "esp-email-from").change("bad@");
		try
		{
			// fail is reached only if the click returns normally.
			click("mail");
			fail();
		}
		catch (UserMessageException e)
		{
			assertTrue(screen.getUIObjects(EmailWindow.class, true).isEmpty());
		}
	}

	@Test
	public void mailsReportWithLogsThenExitEndsScreen() throws Exception
	{
		screen.getUIOBjectByName(EmailAddressField.class, "esp-email-from").change("user@start.example");
		click("mail");
		// Only the from and to address rows: no cc or bcc.
		assertEquals(2, screen.getUIObjects(EmailWindow.class, false).get(0).getUIObjects(EmailAddressField.class, true).size());
		click("send");

		// The first received message is the one that send delivered.
		MimeMessage message = greenMail.getReceivedMessages()[0];
		assertEquals("user@start.example", message.getFrom()[0].toString());
		assertEquals("problemreports@vendor.example", message.getRecipients(RecipientType.TO)[0].toString());
		assertEquals("Probleem_Melding Start 1.0", message.getSubject());
		Multipart parts = (Multipart) message.getContent();
		// Four parts: the HTML body, then the job log, SystemOut.log and SystemErr.log, in that
		// order.
		assertEquals(4, parts.getCount());
		assertEquals("joblog.txt", parts.getBodyPart(1).getFileName());
		assertEquals("job log", GreenMailUtil.getBody(parts.getBodyPart(1)));
		assertEquals("SystemOut.log", parts.getBodyPart(2).getFileName());
		assertEquals("SystemErr.log", parts.getBodyPart(3).getFileName());

		// After exit the screen's top level is empty.
		click("button-exit");
		assertTrue(screen.getUIObjects(false).isEmpty());
	}
}
