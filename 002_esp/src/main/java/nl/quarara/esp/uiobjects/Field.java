/*
 * A text input with a type, a mandatory flag and a list of validators. Action.click calls validate
 * on every field when validation is enabled, and the first exception stops the click.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.vegas.input.Validator;

public class Field extends InputComponent
{
	private static final long serialVersionUID = -6751234096851322530L;

	private String type;
	private int labelWidth;
	private boolean mandatory;
	private boolean invalid;
	private ArrayList<Validator> validators = new ArrayList<Validator>();

	public Field(String label, String type, String name, String initialValue, int length)
	{
		setLabel(label);
		setName(name);
		setValue(initialValue);
		setLength(length);
		this.type = type;
	}

	/**
	 * An empty value fails only when the field is mandatory; any other goes through each validator.
	 */
	public void validate() throws Exception
	{
		String value = getValue();
		// Both null and "" count as empty; a value of one space is not empty, so it goes to the
		// validators.
		if (value == null || value.length() == 0)
		{
			if (mandatory)
			{
				// LanguageHelper returns the key itself when no translation exists.
				throw new UserMessageException(LanguageHelper.getString("esp-field-mandatory"));
			}
			return;
		}
		for (Validator validator : validators)
		{
			// Validators run in the order they were added, and the first one that throws stops the
			// rest. The label lets a message name the field.
			validator.validate(value, getLabel());
		}
	}

	public void addValidator(Validator validator)
	{
		validators.add(validator);
	}

	public void setMandatory(boolean mandatory)
	{
		this.mandatory = mandatory;
	}

	public void setLabelWidth(int labelWidth)
	{
		this.labelWidth = labelWidth;
	}

	public void setInvalidTag()
	{
		invalid = true;
	}
}
