/*
 * Shows only its text; Attachment.getIcon uses one to show a MIME type.
 */
package nl.quarara.esp.uiobjects;

public class Label extends UIObject
{
	private static final long serialVersionUID = 3894512370528361904L;

	public Label(String label)
	{
		setLabel(label);
	}
}
