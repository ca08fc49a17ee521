/*
 * Checks one value; label names the field, and Field.validate passes it in.
 */
package nl.quarara.vegas.input;

public interface Validator
{
	void validate(String value, String label) throws Exception;
}
