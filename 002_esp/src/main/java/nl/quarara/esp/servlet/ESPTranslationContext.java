/*
 * Hands out one LanguageHelper shared by every caller, such as Adapter.translate.
 */
package nl.quarara.esp.servlet;

import nl.quarara.esp.language.LanguageHelper;

public class ESPTranslationContext
{
	private static final LanguageHelper TRANSLATION_HELPER = new LanguageHelper();

	public static LanguageHelper getTranslationHelper()
	{
		return TRANSLATION_HELPER;
	}
}
