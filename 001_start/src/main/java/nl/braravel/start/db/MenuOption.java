/*
 * Links one menu option of one installed application to one user, naming both by OBJID. Reports
 * name these ids in their ordering as uSROBJID and iNSAPOBJID.
 */
package nl.braravel.start.db;

public class MenuOption {
	private long usrobjid;
	private long insapobjid;
	private String menuOption;

	public MenuOption(long usrobjid, long insapobjid, String menuOption) {
		this.usrobjid = usrobjid;
		this.insapobjid = insapobjid;
		this.menuOption = menuOption;
	}

	public long getUSROBJID() {
		return usrobjid;
	}

	public long getINSAPOBJID() {
		return insapobjid;
	}

	public String getMenuOption() {
		return menuOption;
	}
}
