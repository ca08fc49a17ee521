/*
 * Called by InputComponent.change with the component and the type "change".
 */
package nl.quarara.esp.event;

import nl.quarara.esp.uiobjects.UIObject;

public interface EventListener
{
	void event(UIObject object, String type) throws Exception;
}
