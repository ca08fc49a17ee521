package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

public class FloatBar extends Panel
{
	private static final long serialVersionUID = 6158322404361580213L;

	public void addAction(Action action)
	{
		addUIObject(action);
	}

	public ArrayList<Action> getActions(boolean recursive)
	{
		return getUIObjects(Action.class, recursive);
	}
}
