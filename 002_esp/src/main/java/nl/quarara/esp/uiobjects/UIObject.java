/*
 * Base of every screen object. The name is what lookups such as getUIOBjectByName match, and the
 * label is the shown text. The readonly and disabled flags start false.
 */
package nl.quarara.esp.uiobjects;

import java.io.Serializable;

public abstract class UIObject implements Serializable
{
	private static final long serialVersionUID = 4518096270458216734L;

	private String name;
	private String label;
	private boolean readonly;
	private boolean disabled;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public boolean isReadonly()
	{
		return readonly;
	}

	public void setReadonly(boolean readonly)
	{
		this.readonly = readonly;
	}

	public boolean isDisabled()
	{
		return disabled;
	}

	public void setDisabled(boolean disabled)
	{
		this.disabled = disabled;
	}
}
