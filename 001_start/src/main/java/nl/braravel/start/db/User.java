/*
 * Holds the USERID text of one USERS row.
 */
package nl.braravel.start.db;

public class User {
	private String userID;

	public User(String userID) {
		this.userID = userID;
	}

	public String getUserID() {
		return userID;
	}
}
