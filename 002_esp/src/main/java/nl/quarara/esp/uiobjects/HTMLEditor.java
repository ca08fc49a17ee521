/*
 * A labelled input component with no behaviour beyond InputComponent's.
 */
package nl.quarara.esp.uiobjects;

public class HTMLEditor extends InputComponent
{
	private static final long serialVersionUID = 7063387720316952104L;

	public HTMLEditor(String label)
	{
		setLabel(label);
	}
}
