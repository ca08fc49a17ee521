/*
 * Drives EmailWindow the way the web runtime would, on a DataObject screen, and inspects what a
 * GreenMail SMTP rule receives. The tests cover a full send with cc, bcc, urgency and an uploaded
 * attachment, the confirmation asked for a blank subject, sending with validation turned off, and
 * a read-only window.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import javax.mail.Message.RecipientType;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.mail.Attachment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class EmailWindowTest
{
	@Rule
	public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

	private final DataObject screen = new DataObject();

	@Before
	public void sendThroughGreenMail()
	{
		// Set before every test so the window's send reaches the GreenMail rule on its test port
		// rather than a real server.
		System.setProperty("mail.smtp.host", "localhost");
		System.setProperty("mail.smtp.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
	}

	@Test
	public void sendsAsComposedWithUploadedAttachment() throws Exception
	{
		Label ccLabel = new Label("copy");
		// Arguments in order: from, to, cc shown, cc label, cc, bcc shown, bcc label, bcc,
		// subject, attachments, HTML body.
		EmailWindow window = new EmailWindow("me@x.example", "you@x.example", true, ccLabel, "cc@x.example", true, null, "bcc@x.example", "Report", null, "<b>hello</b>");
		assertTrue(window.getUIObjects(true).contains(ccLabel));
		screen.addUIObject(window);
		// Ticking urgent is what yields the X-Priority "1" header asserted below.
		window.getUrgentCheckBox().change("true");
		window.setUploadAttachmentsEnabled(true);
		// The field holds only the file name; the bytes are registered on the screen under the
		// same name, which is how the upload is matched to its content.
		window.getUIObjects(FileSelectionField.class, true).get(0).change("notes.txt");
		screen.addUploadedFile("notes.txt", "my notes".getBytes());
		window.getUIOBjectByName(Action.class, "OK").click(screen);
		window.getUIOBjectByName(Action.class, "send").click(screen);

		MimeMessage[] received = greenMail.getReceivedMessages();
		// One delivery each for to, cc and bcc.
		assertEquals(3, received.length);
		// Each delivery carries the same headers and parts, so the first one is enough to check.
		MimeMessage message = received[0];
		assertEquals("me@x.example", message.getFrom()[0].toString());
		assertEquals("you@x.example", message.getRecipients(RecipientType.TO)[0].toString());
		assertEquals("cc@x.example", message.getRecipients(RecipientType.CC)[0].toString());
		assertEquals("Report", message.getSubject());
		assertEquals("1", message.getHeader("X-Priority")[0]);
		Multipart parts = (Multipart) message.getContent();
		assertEquals("<b>hello</b>", parts.getBodyPart(0).getContent());
		assertEquals("notes.txt", parts.getBodyPart(1).getFileName());
		assertEquals("my notes", GreenMailUtil.getBody(parts.getBodyPart(1)));
		// A successful send also removes the window from the screen.
		assertTrue(screen.getUIObjects(EmailWindow.class, false).isEmpty());
	}

	@Test
	public void blankSubjectAsksFirstAndYesSends() throws Exception
	{
		screen.addUIObject(new EmailWindow("me@x.example", "you@x.example"));
		// A blank subject stops this first click and asks for confirmation, so nothing is
		// delivered yet.
		screen.getUIOBjectByName(Action.class, "send").click(screen);
		assertEquals(0, greenMail.getReceivedMessages().length);

		screen.getUIOBjectByName(Action.class, "yes").click(screen);
		assertEquals(1, greenMail.getReceivedMessages().length);
		// Answering "yes" closes both the question and the mail window.
		assertTrue(screen.getUIObjects(Window.class, false).isEmpty());
	}

	@Test
	public void validationOffLetsSendSkipMandatoryTo() throws Exception
	{
		// To is null here, which validation would normally refuse.
		screen.addUIObject(new EmailWindow("me@x.example", null, true, "cc@x.example", false, null, "Report", null, "body"));
		screen.getUIObjects(EmailWindow.class, false).get(0).setValidation(false);
		screen.getUIOBjectByName(Action.class, "send").click(screen);
		assertEquals(1, greenMail.getReceivedMessages().length);
	}

	@Test
	public void readOnlyWindowHasNoSendBarOrUpload()
	{
		Attachment[] attachments = { new Attachment("a.txt", "text/plain", new byte[1]) };
		// The final true makes the window read-only: every object is read-only, there is no
		// FloatBar with send, and no upload grid.
		EmailWindow window = new EmailWindow("me@x.example", "you@x.example", false, null, false, null, "Report", attachments, "body", true);
		for (UIObject uiObject : window.getUIObjects(true))
		{
			assertTrue(uiObject.isReadonly());
		}
		assertTrue(window.getUIObjects(FloatBar.class, true).isEmpty());
		assertNull(window.getUIOBjectByName(UIObject.class, "upload-attachment-grid"));
	}
}
