/*
 * A menu option together with one log entry about it: who made the entry, when, and what action
 * was done. The user id, application id and option come from MenuOption through the super call.
 */
package nl.braravel.start.db;

import java.sql.Timestamp;

public class MenuLog extends MenuOption {
	private String user;
	private Timestamp dateChanged;
	private String bewerking;

	/**
	 * user is the name of the record's creator; bewerking the action done.
	 */
	public MenuLog(long usrobjid, long insapobjid, String menuOption, String user, Timestamp dateChanged, String bewerking) {
		super(usrobjid, insapobjid, menuOption);
		this.user = user;
		this.dateChanged = dateChanged;
		this.bewerking = bewerking;
	}

	public String getUser() {
		return user;
	}

	public Timestamp getDateChanged() {
		return dateChanged;
	}

	public String getBewerking() {
		return bewerking;
	}
}
