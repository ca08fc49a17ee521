package nl.quarara.mail;

import java.io.Serializable;

import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.UIObject;

/**
 * Holds the name, MIME type and bytes of one mail attachment. MailHelper.sendMessage sends each
 * one as a body part with that file name and content type.
 */
public class Attachment implements Serializable
{
	private static final long serialVersionUID = -6205482165723911848L;

	private String name;
	private String mimeType;
	private byte[] content;

	public Attachment(String name, String mimeType, byte[] content)
	{
		this.name = name;
		this.mimeType = mimeType;
		this.content = content;
	}

	public String getName()
	{
		return name;
	}

	public String getMimeType()
	{
		return mimeType;
	}

	public byte[] getContent()
	{
		return content;
	}

	/**
	 * Shows the attachment by its type.
	 */
	public UIObject getIcon()
	{
		// A label whose text is the MIME type.
		return new Label(mimeType);
	}
}
