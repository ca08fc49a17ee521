/*
 * A panel of actions; ConfirmationWindow puts its two choices in one.
 */
package nl.quarara.esp.uiobjects;

public class FloatBar extends Panel
{
	private static final long serialVersionUID = 6158322404361580213L;

	public void addAction(Action action)
	{
		addUIObject(action);
	}
}
