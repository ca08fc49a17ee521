/*
 * Keeps its checked state as the text "true" or "false" in the inherited value.
 * Boolean.parseBoolean reads any other text, and null, as unchecked, and accepts "TRUE" in any
 * case.
 */
package nl.quarara.esp.uiobjects;

public class CheckBox extends InputComponent
{
	private static final long serialVersionUID = -2952917433506411853L;

	private boolean checkBoxFirst;

	public CheckBox(String label)
	{
		setLabel(label);
	}

	public void setValue(boolean value)
	{
		setValue(String.valueOf(value));
	}

	public boolean getValueAsBoolean()
	{
		return Boolean.parseBoolean(getValue());
	}

	public boolean isChecked()
	{
		return getValueAsBoolean();
	}

	public void setOrientationCheckBFirst()
	{
		checkBoxFirst = true;
	}
}
