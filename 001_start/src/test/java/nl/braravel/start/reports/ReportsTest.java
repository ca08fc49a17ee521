/*
 * Checks the first page's text of both reports against the database rows. fillDatabase points
 * start.db.url at its own in-memory database, named reports, and inserts the users and
 * applications once before all tests. Each test then builds reports from MenuOption or MenuLog
 * objects and compares the extracted text line by line: the title, the label row, then one line
 * per item.
 */
package nl.braravel.start.reports;

import static org.junit.Assert.assertEquals;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Arrays;

import nl.braravel.start.db.MenuLog;
import nl.braravel.start.db.MenuOption;
import nl.quarara.esp.reporting.itext.PdfHelper;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReportsTest {

	@BeforeClass
	public static void fillDatabase() throws Exception {
		// A different database name from StartExample's, so the two never share rows within one
		// JVM.
		System.setProperty("start.db.url", "jdbc:h2:mem:reports;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
		try (Connection connection = DriverManager.getConnection(System.getProperty("start.db.url"));
				Statement statement = connection.createStatement()) {
			statement.execute("INSERT INTO USERS VALUES (1, 'JANSEN'), (2, 'PIETERS')");
			statement.execute("INSERT INTO INSTALLEDAPPS VALUES (10, 'Finance', 'FIN'), (20, 'Logistics', 'LOG')");
		}
	}

	/**
	 * Only page 1 is read, which holds every row for these short collections.
	 */
	private static String text(PdfHelper report) throws Exception {
		return new PdfTextExtractor(new PdfReader(report.getPdf())).getTextFromPage(1);
	}

	@Test
	public void authorisationReportInBothOrderings() throws Exception {
		// The two options cross the ids (user 1 with application 20, user 2 with 10), so a wrong
		// join or column order would show in the text.
		MenuOption[] options = { new MenuOption(1, 20, "orders"), new MenuOption(2, 10, "journal") };
		// Each application appears as its description then its header, e.g. id 20 as Logistics
		// LOG; the columns swap with the ordering string.
		assertEquals("Per user\nUser Application Options\nJANSEN Logistics LOG orders\nPIETERS Finance FIN journal",
				text(new AuthorisationReport("Per user", Arrays.asList(options), "uSROBJID,iNSAPOBJID")));
		assertEquals("Per application\nApplication User Options\nLogistics LOG JANSEN orders\nFinance FIN PIETERS journal",
				text(new AuthorisationReport("Per application", Arrays.asList(options), "iNSAPOBJID,uSROBJID")));
	}

	@Test
	public void logReportShowsSixCellsInLabelOrder() throws Exception {
		MenuLog log = new MenuLog(2, 10, "journal", "ADMIN", Timestamp.valueOf("2026-12-01 09:30:00"), "added");
		// The Date cell shows the timestamp in Timestamp.toString form, with a trailing .0
		// fraction; the six cells follow the label order.
		assertEquals("Menu log\nUser Application Options Creator Date Action\nPIETERS Finance FIN journal ADMIN 2026-12-01 09:30:00.0 added",
				text(new LogReport("Menu log", Arrays.asList(log))));
	}
}
