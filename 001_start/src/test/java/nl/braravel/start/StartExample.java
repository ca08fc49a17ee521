/*
 * Builds an in-memory database, fills it with two users and two applications, and writes three PDF
 * reports from hand-made options and log entries into a fresh temporary folder, printing each
 * file's path. It first sets start.db.url, because the report code reads names through the
 * adapters, and each adapter opens its own connection from that property. It ends by ticking the
 * joblog box on a ProblemPanel and printing what both of the panel's log getters return.
 */
package nl.braravel.start;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import nl.braravel.start.db.MenuLog;
import nl.braravel.start.db.MenuOption;
import nl.braravel.start.reports.AuthorisationReport;
import nl.braravel.start.reports.LogReport;
import nl.braravel.start.ui.ProblemPanel;
import nl.quarara.esp.uiobjects.CheckBox;

public class StartExample {

	public static void main(String[] args) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive after this connection closes, so
		// later adapter connections still see the rows. INIT runs schema.sql on every connection.
		System.setProperty("start.db.url", "jdbc:h2:mem:start;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
		try (Connection connection = DriverManager.getConnection(System.getProperty("start.db.url"));
				Statement statement = connection.createStatement()) {
			// The OBJIDs 1 and 2 and 10 and 20 are the ids the options and log entries below refer
			// to; an id with no row here has nothing to look up.
			statement.execute("INSERT INTO USERS VALUES (1, 'JANSEN'), (2, 'PIETERS')");
			statement.execute("INSERT INTO INSTALLEDAPPS VALUES (10, 'Finance', 'FIN'), (20, 'Logistics', 'LOG')");
		}
		// A report takes its collection in its ordering: these options are in both.
		List<MenuOption> options = Arrays.asList(new MenuOption(1, 10, "journal"), new MenuOption(1, 20, "orders"),
				new MenuOption(2, 20, "stock"));
		List<MenuLog> log = Arrays.asList(
				new MenuLog(1, 10, "journal", "ADMIN", Timestamp.valueOf("2026-12-01 09:30:00"), "added"),
				new MenuLog(2, 20, "stock", "ADMIN", Timestamp.valueOf("2026-12-02 14:00:00"), "removed"));

		Path folder = Files.createTempDirectory("start-reports");
		// The first id in the ordering string leads each row and the label row, as ReportsTest's
		// expected text shows.
		write(folder.resolve("authorisation-per-user.pdf"), new AuthorisationReport("Authorisation per user", options, "uSROBJID,iNSAPOBJID").getPdf());
		write(folder.resolve("authorisation-per-application.pdf"), new AuthorisationReport("Authorisation per application", options, "iNSAPOBJID,uSROBJID").getPdf());
		write(folder.resolve("menu-log.pdf"), new LogReport("Menu log", log).getPdf());

		ProblemPanel panel = new ProblemPanel();
		panel.getUIOBjectByName(CheckBox.class, "joblog").change("true");
		System.out.println("addWebsphereLogs: " + panel.addWebsphereLogs() + ", addJoblog: " + panel.addJoblog());
	}

	/**
	 * Writes the bytes and prints the path so the reports can be found in the temporary folder.
	 */
	private static void write(Path file, byte[] pdf) throws Exception {
		Files.write(file, pdf);
		System.out.println(file);
	}
}
