/*
 * Builds a panel with an optional header and a field group of two checkboxes, which choose whether
 * to add the application server logs and the job log. The checkboxes are made while the
 * constructor runs, so the two getters can read their current values.
 */
package nl.braravel.start.ui;

import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Panel;

public class ProblemPanel extends Panel {
	private static final long serialVersionUID = 1622398663740429185L;

	// fieldgroup 
	private CheckBox websphere;
	private CheckBox joblog;


	public ProblemPanel() throws Exception {
		// Uses "Mail_problem" as the default header label.
		this("Mail_problem");
	}
	
	public ProblemPanel(String headerLabel) throws Exception {

		// A null, empty or whitespace-only label leaves the panel with no header.
		if (headerLabel != null && headerLabel.trim().length() != 0) {
			Header header = new Header(headerLabel, "screen_name");
			addUIObject(header);
		}	
		
		addUIObject(createLogsFieldGroup());
		
	}
	
	private FieldGroup createLogsFieldGroup() throws Exception {
		FieldGroup logsFieldGroup = new FieldGroup("login");

		websphere = new CheckBox("websphere");
		websphere.setName("websphere");
		logsFieldGroup.add(websphere);
		
		joblog = new CheckBox("joblog");
		joblog.setName("joblog");
		logsFieldGroup.add(joblog);

		return logsFieldGroup;
		
	}
	
	/**
	 * Returns whether the websphere checkbox is ticked.
	 */
	public boolean addWebsphereLogs() {
		return websphere.getValueAsBoolean();
	}
	
	public boolean addJoblog() {
		return joblog.getValueAsBoolean();
	}


}
