/*
 * Renders a PDF table of MenuLog entries with six columns: user, application, menu option,
 * creator, date and action. The constructor sets a large page, creates the table from the static
 * label, width and alignment arrays, and writes the header once. Each object given to
 * processObject is cast to MenuLog and added as one row, with the user and application resolved
 * through their adapters by id.
 */
package nl.braravel.start.reports;

import com.lowagie.text.Rectangle;

import java.math.BigDecimal;
import java.util.Collection;

import nl.braravel.start.boadapters.InstalledAppsBOAdapter;
import nl.braravel.start.boadapters.UserBOAdapter;
import nl.braravel.start.db.InstalledApps;
import nl.braravel.start.db.MenuLog;
import nl.braravel.start.helpers.LoginHelper;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.reporting.itext.PdfHelper;

public class LogReport extends PdfHelper {
	/**
	 * One header row; its six labels must line up by position with SIZES and RIGHTALIGN.
	 */
	private static final String[][] LABELS = {
			{	"User",
				"Application",
				"Options",
				"Creator",
				"Date",
				"Action" } 
	};
	/**
	 * Width values in the same order as LABELS, passed to createTable.
	 */
	private static final int[] SIZES = {
		5, // User
		10, // Application
		15, // Options
		5, // Creator
		10, // Date
		5 //	Action
	};
	private static final boolean[] RIGHTALIGN = {
		false,  // Gebruiker
		false,  // Applicatie
		false,  // Mogelijkheden
		false,  // creator
		false,  // Date
		false,  // action
		
	};
	private String valueField;
	private String valueField2;
	private boolean totalize;
	private boolean printDetails = true;
	private BigDecimal[] totals;
	private String faktnr = null;
	private String crednr = null;
	private int size;
	private BigDecimal ZERO = BigDecimal.ZERO;
	private LoginHelper loginHelper = null;
	private boolean doLogout = false;

	public LogReport(String reportTitle, Collection<?> collection) throws Exception {
		super(reportTitle, null, collection);
		
		document.setPageSize(new Rectangle(1000, 1400));

		size = collection.size();
		createTable(true, LABELS, SIZES, RIGHTALIGN, null);
	    addTableHeader();
		
		initialize();
	}
	
	private void initialize() throws Exception {

	}
	
	protected void processObject(Object object) throws Exception {
		MenuLog menuLog = (MenuLog)object;
		
		// RIGHTALIGN has six entries, so the row has one cell per column.
		String[] value = new String[RIGHTALIGN.length];
		
		value[0] = UserBOAdapter.getUser(menuLog.getUSROBJID()).getUserID();

		InstalledApps app = InstalledAppsBOAdapter.getInstalledApp(menuLog.getINSAPOBJID());
		// The description and header are joined by a space, as in the authorisation report.
		value[1] = app.getDescription() + " " + app.getHeader(); 

		value[2] = LanguageHelper.getString(menuLog.getMenuOption());
		
		value[3] = LanguageHelper.getString(menuLog.getUser());
		
		// The date is turned into text with toString before LanguageHelper; a null date throws
		// NullPointerException.
		value[4] = LanguageHelper.getString(menuLog.getDateChanged().toString());

		value[5] = LanguageHelper.getString(menuLog.getBewerking());
		
		addTableRow(value);
		

	}
}
