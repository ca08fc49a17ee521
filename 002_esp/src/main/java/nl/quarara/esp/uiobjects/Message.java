/*
 * Text with a type; Adapter.clearScreen handles messages as their own kind.
 */
package nl.quarara.esp.uiobjects;

public class Message extends UIObject
{
	private static final long serialVersionUID = 8705125917313094567L;

	private String type;

	public Message(String text, String type)
	{
		setLabel(text);
		this.type = type;
	}
}
