/*
 * A labelled panel; add appends a child and skips null, as Panel does.
 */
package nl.quarara.esp.uiobjects;

public class FieldGroup extends Panel
{
	private static final long serialVersionUID = -7519863380413706642L;

	public FieldGroup(String label)
	{
		setLabel(label);
	}

	public void add(UIObject uiObject)
	{
		addUIObject(uiObject);
	}
}
