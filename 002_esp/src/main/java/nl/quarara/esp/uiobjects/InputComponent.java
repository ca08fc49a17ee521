/*
 * Holds an input's text value and the listeners for its changes. setValue and setValueAsString
 * store the text quietly, while change stores it and then notifies each listener. CheckBox and
 * Field build on this value.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

import nl.quarara.esp.event.EventListener;

public class InputComponent extends UIObject
{
	private static final long serialVersionUID = 1209856386531052722L;

	private String value;
	private int length;
	private int height;
	private String width;
	private boolean discardLabel;
	private ArrayList<EventListener> listeners = new ArrayList<EventListener>();

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public void setValueAsString(String value)
	{
		setValue(value);
	}

	/**
	 * A user's change: sets the value, then calls each listener.
	 */
	public void change(String value) throws Exception
	{
		// The value is stored before the listeners run, so each listener reads the new text
		// through getValue.
		setValue(value);
		for (EventListener listener : listeners)
		{
			// A listener that throws stops the later ones, and the exception reaches the caller of
			// change.
			listener.event(this, "change");
		}
	}

	public void addOnChangeListener(EventListener listener)
	{
		listeners.add(listener);
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public void setWidth(String width)
	{
		this.width = width;
	}

	public void setDiscardLabel(boolean discardLabel)
	{
		this.discardLabel = discardLabel;
	}
}
