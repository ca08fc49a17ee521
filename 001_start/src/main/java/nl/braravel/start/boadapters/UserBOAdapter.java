package nl.braravel.start.boadapters;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import nl.braravel.start.db.User;

public class UserBOAdapter {

	/**
	 * The user with this OBJID, from the database that start.db.url names; null when there is none.
	 */
	public static User getUser(long objid) throws Exception {
		try (Connection connection = DriverManager.getConnection(System.getProperty("start.db.url"));
				PreparedStatement statement = connection.prepareStatement("SELECT USERID FROM USERS WHERE OBJID = ?")) {
			statement.setLong(1, objid);
			ResultSet resultSet = statement.executeQuery();
			return resultSet.next() ? new User(resultSet.getString(1)) : null;
		}
	}
}
