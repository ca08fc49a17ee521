/*
 * Anchor codes for ESPGridLayout; add uses centre as its default.
 */
package nl.quarara.esp.layout;

public class ESPGridLayoutConstraints
{
	public static final int GRID_ANCHOR_CENTER = 0;
}
