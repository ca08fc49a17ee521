package nl.quarara.esp.language;

import java.util.ResourceBundle;

public class LanguageHelper
{
	private static final ResourceBundle TRANSLATIONS = ResourceBundle.getBundle("nl.quarara.esp.language.translations");

	/**
	 * The translation of key, or key itself when it has none.
	 */
	public static String getString(String key)
	{
		return TRANSLATIONS.containsKey(key) ? TRANSLATIONS.getString(key) : key;
	}

	public String translate(String key)
	{
		return getString(key);
	}
}
