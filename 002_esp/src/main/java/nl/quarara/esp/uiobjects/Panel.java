/*
 * Keeps an ordered list of child screen objects. The typed lookups walk the tree depth-first,
 * listing each matching panel before its own children. Name lookup returns the first match in that
 * order. The removals work on this panel's direct children and, when asked, on those of nested
 * panels.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;

public class Panel extends UIObject
{
	private static final long serialVersionUID = -3170664513960742861L;

	private ArrayList<UIObject> uiObjects = new ArrayList<UIObject>();
	private boolean forceBorder;

	public void addUIObject(UIObject uiObject)
	{
		// null is dropped silently, so callers may pass an optional object.
		if (uiObject != null)
		{
			uiObjects.add(uiObject);
		}
	}

	public void removeUIObject(UIObject uiObject)
	{
		// Removes only the first equal direct child; UIObject defines no equals, so this matches
		// the same instance.
		uiObjects.remove(uiObject);
	}

	public void replaceUIObject(UIObject oldObject, UIObject newObject)
	{
		// If oldObject is not a direct child, indexOf gives -1 and set throws
		// IndexOutOfBoundsException.
		uiObjects.set(uiObjects.indexOf(oldObject), newObject);
	}

	public ArrayList<UIObject> getUIObjects(boolean recursive)
	{
		return getUIObjects(UIObject.class, recursive);
	}

	/**
	 * The children of the given type, in order; recursive adds the children of child panels after
	 * each panel.
	 */
	public <T> ArrayList<T> getUIObjects(Class<T> type, boolean recursive)
	{
		ArrayList<T> found = new ArrayList<T>();
		for (UIObject uiObject : uiObjects)
		{
			if (type.isInstance(uiObject))
			{
				found.add(type.cast(uiObject));
			}
			// A matching panel is added before its descendants; for a panel P holding A, the
			// result is [P, A].
			if (recursive && uiObject instanceof Panel)
			{
				found.addAll(((Panel) uiObject).getUIObjects(type, true));
			}
		}
		return found;
	}

	public <T extends UIObject> T getUIOBjectByName(Class<T> type, String name)
	{
		// The first object in depth-first order wins; with no match the result is null.
		for (T uiObject : getUIObjects(type, true))
		{
			if (name.equals(uiObject.getName()))
			{
				return uiObject;
			}
		}
		return null;
	}

	public void removeUIObjects(Class<?> type, String name, boolean recursive)
	{
		// Direct children go first, then the remaining panels are searched; the children of a
		// removed panel are not visited.
		uiObjects.removeIf(uiObject -> type.isInstance(uiObject) && name.equals(uiObject.getName()));
		if (recursive)
		{
			for (Panel panel : getUIObjects(Panel.class, false))
			{
				panel.removeUIObjects(type, name, true);
			}
		}
	}

	public void setForceBorder(boolean forceBorder)
	{
		this.forceBorder = forceBorder;
	}
}
