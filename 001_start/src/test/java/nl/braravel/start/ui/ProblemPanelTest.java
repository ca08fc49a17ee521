/*
 * Checks that a one-space label gives the panel no Header, while the no-argument panel's first
 * Header is labelled Mail_problem. It also checks that each log getter follows only its own check
 * box, by ticking and clearing the websphere and joblog boxes in turn.
 */
package nl.braravel.start.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.Header;

import org.junit.Test;

public class ProblemPanelTest {

	@Test
	public void headerOnlyForLabelAndGettersFollowBoxes() throws Exception {
		assertTrue(new ProblemPanel(" ").getUIObjects(Header.class, false).isEmpty());
		ProblemPanel panel = new ProblemPanel();
		assertEquals("Mail_problem", panel.getUIObjects(Header.class, false).get(0).getLabel());

		// change sets the text "true", which CheckBox reads as checked; the boxes are found by
		// name anywhere in the panel.
		panel.getUIOBjectByName(CheckBox.class, "websphere").change("true");
		assertTrue(panel.addWebsphereLogs());
		assertFalse(panel.addJoblog());
		panel.getUIOBjectByName(CheckBox.class, "joblog").change("true");
		panel.getUIOBjectByName(CheckBox.class, "websphere").change("false");
		assertFalse(panel.addWebsphereLogs());
		assertTrue(panel.addJoblog());
	}
}
