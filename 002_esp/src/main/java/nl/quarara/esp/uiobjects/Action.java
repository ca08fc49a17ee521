/*
 * A clickable screen object. click optionally validates every Field on the screen, then calls
 * execute. execute finds the target's public method by name, taking exactly one DataObject, and
 * invokes it by reflection. ConfirmationWindow overrides execute instead.
 */
package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

public class Action extends UIObject
{
	private static final long serialVersionUID = -8420631793585424096L;

	private Object target;
	private String method;
	private boolean validationEnabled;
	private boolean defaultAction;
	private String icon;

	public Action(String label)
	{
		// With no target, execute must be overridden, as ConfirmationWindow's actions do.
		this(label, null, null);
	}

	/**
	 * execute calls target's public method(DataObject).
	 */
	public Action(String label, Object target, String method)
	{
		setLabel(label);
		// The name equals the label, so getUIOBjectByName finds the action by its label, such as
		// mail or send in ProblemAdapterTest.
		setName(label);
		this.target = target;
		this.method = method;
	}

	/**
	 * A user's click. With validation enabled every Field on the screen is validated first, and
	 * the first UserMessageException stops the click.
	 */
	public boolean click(DataObject object) throws Exception
	{
		if (validationEnabled)
		{
			// Searches recursively, so fields inside windows and groups are validated too.
			for (Field field : object.getUIObjects(Field.class, true))
			{
				field.validate();
			}
		}
		return execute(object);
	}

	public boolean execute(DataObject object) throws Exception
	{
		// Exceptions thrown by the target method arrive wrapped by Method.invoke in an
		// InvocationTargetException.
		target.getClass().getMethod(method, DataObject.class).invoke(target, object);
		return true;
	}

	public void setDefault(boolean defaultAction)
	{
		this.defaultAction = defaultAction;
	}

	public Action setIcon(String icon)
	{
		this.icon = icon;
		return this;
	}

	public Action setValidationEnabled(boolean validationEnabled)
	{
		this.validationEnabled = validationEnabled;
		return this;
	}
}
