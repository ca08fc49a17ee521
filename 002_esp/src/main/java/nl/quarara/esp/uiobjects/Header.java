/*
 * A label with a style text; ProblemPanelTest reads the label.
 */
package nl.quarara.esp.uiobjects;

public class Header extends UIObject
{
	private static final long serialVersionUID = -1946032365937016275L;

	private String style;

	public Header(String label, String style)
	{
		setLabel(label);
		this.style = style;
	}
}
