/*
 * A panel whose children also carry a grid cell. Both add methods append the object to the
 * children, as Panel does, and record its row, column, spans and anchor in cells.
 */
package nl.quarara.esp.layout;

import java.util.HashMap;

import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;

public class ESPGridLayout extends Panel
{
	private static final long serialVersionUID = -1483375009145725826L;

	private short[] columnWidths;
	// Per object: row, column, row span, column span, anchor.
	private HashMap<UIObject, int[]> cells = new HashMap<UIObject, int[]>();

	public void setColumnWidths(short[] columnWidths)
	{
		this.columnWidths = columnWidths;
	}

	public void add(UIObject uiObject, int row, int column)
	{
		// One cell wide and high, centred.
		add(uiObject, row, column, 1, 1, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
	}

	public void add(UIObject uiObject, int row, int column, int rowSpan, int columnSpan, int anchor)
	{
		addUIObject(uiObject);
		// Adding the same object again appends it a second time to the children but keeps only the
		// newest cell in the map.
		cells.put(uiObject, new int[] { row, column, rowSpan, columnSpan, anchor });
	}
}
