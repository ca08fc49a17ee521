package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

/**
 * A panel shown over the screen. closeWindow removes it only from the data object's top level.
 */
public class Window extends Panel
{
	private static final long serialVersionUID = 2291806734250158817L;

	private String left;
	private String top;

	public void setLeft(String left)
	{
		this.left = left;
	}

	public void setTop(String top)
	{
		this.top = top;
	}

	public void closeWindow(DataObject object)
	{
		object.removeUIObject(this);
	}
}
