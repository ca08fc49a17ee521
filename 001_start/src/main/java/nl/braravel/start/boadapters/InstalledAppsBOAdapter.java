package nl.braravel.start.boadapters;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import nl.braravel.start.db.InstalledApps;

public class InstalledAppsBOAdapter {

	/**
	 * The installed application with this OBJID, from the database that start.db.url names; null
	 * when there is none.
	 */
	public static InstalledApps getInstalledApp(long objid) throws Exception {
		try (Connection connection = DriverManager.getConnection(System.getProperty("start.db.url"));
				PreparedStatement statement = connection.prepareStatement("SELECT DESCRIPTION, HEADER FROM INSTALLEDAPPS WHERE OBJID = ?")) {
			statement.setLong(1, objid);
			ResultSet resultSet = statement.executeQuery();
			return resultSet.next() ? new InstalledApps(resultSet.getString(1), resultSet.getString(2)) : null;
		}
	}
}
