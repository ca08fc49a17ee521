/*
 * Base of a screen process that works on one DataObject, the user's screen. Subclasses supply main
 * and the descriptions. finish takes every object off the screen and hands back its argument.
 * translate looks keys up through the one shared LanguageHelper, falling back to the key itself.
 */
package nl.quarara.esp.adapter;

import java.io.Serializable;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.Window;

public abstract class Adapter implements Serializable
{
	private static final long serialVersionUID = -1093716734862531147L;

	protected DataObject dataObject;
	private boolean singleton;

	public Adapter(DataObject dataObject)
	{
		this.dataObject = dataObject;
	}

	public abstract DataObject main(DataObject object) throws Exception;

	public abstract String getDescription();

	public abstract String getShortDescription();

	public abstract String getProcessIconUrl();

	public void setSingleton(boolean singleton)
	{
		this.singleton = singleton;
	}

	/**
	 * Takes the chosen kinds off the screen: windows, messages, and content (all the rest).
	 */
	public void clearScreen(boolean content, boolean windows, boolean messages)
	{
		// getUIObjects builds a new list, so removing from the data object inside this loop does
		// not disturb the iteration. Only top-level objects are visited; nested ones leave with
		// their parent.
		for (UIObject uiObject : dataObject.getUIObjects(false))
		{
			// A Window is tested before a Message, and anything that is neither counts as content.
			// For example, clearScreen(false, true, false) removes only windows.
			boolean clear = (uiObject instanceof Window) ? windows : (uiObject instanceof Message) ? messages : content;
			if (clear)
			{
				dataObject.removeUIObject(uiObject);
			}
		}
	}

	public DataObject finish(DataObject object)
	{
		// ProblemAdapterTest relies on this: after exit, getUIObjects(false) is empty.
		clearScreen(true, true, true);
		return object;
	}

	public String translate(String key)
	{
		return ESPTranslationContext.getTranslationHelper().translate(key);
	}
}
