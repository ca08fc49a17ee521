package nl.quarara.mail;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

/**
 * Sends HTML mail through one SMTP server and port given to the constructor, and checks address
 * syntax. sendMessage builds a session from those two values alone, sets the sender, the
 * recipients, an optional reply-to and the subject. It then sends a multipart message: the HTML
 * body first, then each attachment in array order. ProblemAdapterTest reads parts 1 to 3 by that
 * order.
 */
public class MailHelper
{
	private String server;
	private String port;

	/**
	 * Server and port from JavaMail's own system properties.
	 */
	public MailHelper()
	{
		// A missing property gives null.
		this(System.getProperty("mail.smtp.host"), System.getProperty("mail.smtp.port"));
	}

	public MailHelper(String server, String port)
	{
		this.server = server;
		this.port = port;
	}

	public static boolean isValidEmailAddress(String address)
	{
		try
		{
			// The second argument asks for strict syntax checking, so a value such as one ending
			// in a bare @ is rejected.
			new InternetAddress(address, true);
			return true;
		}
		catch (AddressException e)
		{
			return false;
		}
	}

	/**
	 * to, cc and bcc are comma-separated; null or empty ones are left out. The body is HTML.
	 */
	public void sendMessage(String from, String to, String cc, String bcc, String subject, String body, Attachment[] attachments, String replyTo, boolean urgent) throws Exception
	{
		// A fresh session per send, built from these properties only, so a later change to server
		// or port takes effect on the next send.
		Properties properties = new Properties();
		properties.put("mail.smtp.host", server);
		properties.put("mail.smtp.port", port);
		MimeMessage message = new MimeMessage(Session.getInstance(properties));
		// from must be non-null and parseable; a bad address throws AddressException before
		// anything is sent.
		message.setFrom(new InternetAddress(from));
		setRecipients(message, RecipientType.TO, to);
		setRecipients(message, RecipientType.CC, cc);
		setRecipients(message, RecipientType.BCC, bcc);
		// replyTo may hold several comma-separated addresses.
		if (replyTo != null)
		{
			message.setReplyTo(InternetAddress.parse(replyTo));
		}
		message.setSubject(subject);
		if (urgent)
		{
			// A priority of 1 is the highest value of this common header.
			message.setHeader("X-Priority", "1");
		}

		MimeMultipart multipart = new MimeMultipart();
		MimeBodyPart text = new MimeBodyPart();
		// A null body is sent as an empty HTML part.
		text.setContent((body == null) ? "" : body, "text/html; charset=UTF-8");
		multipart.addBodyPart(text);
		// attachments must not be null; an empty array gives a message with the body part only.
		for (Attachment attachment : attachments)
		{
			MimeBodyPart part = new MimeBodyPart();
			// ByteArrayDataSource sets each part's content type to the attachment's MIME type.
			part.setDataHandler(new DataHandler(new ByteArrayDataSource(attachment.getContent(), attachment.getMimeType())));
			part.setFileName(attachment.getName());
			multipart.addBodyPart(part);
		}
		message.setContent(multipart);
		// Transport.send connects, sends and closes, throwing MessagingException if the server
		// refuses.
		Transport.send(message);
	}

	private static void setRecipients(MimeMessage message, RecipientType type, String addresses) throws MessagingException
	{
		// Recipient kinds that are null or empty are left unset, not set to an empty list.
		if (addresses != null && addresses.length() > 0)
		{
			message.setRecipients(type, InternetAddress.parse(addresses));
		}
	}
}
