package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

/**
 * Asks to confirm the message: the given action or "no". Either choice closes the window.
 */
public class ConfirmationWindow extends Window
{
	private static final long serialVersionUID = -5616310246137880622L;

	public ConfirmationWindow(String message, final Action yes)
	{
		setLabel(message);
		FloatBar bar = new FloatBar();
		bar.addAction(new Action(yes.getLabel())
		{
			@Override
			public boolean execute(DataObject object) throws Exception
			{
				closeWindow(object);
				return yes.execute(object);
			}
		});
		bar.addAction(new Action("no")
		{
			@Override
			public boolean execute(DataObject object) throws Exception
			{
				closeWindow(object);
				return true;
			}
		});
		addUIObject(bar);
	}
}
