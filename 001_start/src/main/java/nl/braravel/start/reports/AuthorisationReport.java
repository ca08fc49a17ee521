/*
 * Renders a PDF table with one row per MenuOption, listing who may use which installed application
 * and which menu option. The constructor reads the ordering string to pick column labels and
 * widths, then writes the table header. Each object given to processObject becomes one row, and
 * its first two columns use the same ordering choice.
 */
package nl.braravel.start.reports;

import com.lowagie.text.Rectangle;

import java.math.BigDecimal;
import java.util.Collection;

import nl.braravel.start.boadapters.InstalledAppsBOAdapter;
import nl.braravel.start.boadapters.UserBOAdapter;
import nl.braravel.start.db.InstalledApps;
import nl.braravel.start.db.MenuOption;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.reporting.itext.PdfHelper;

public class AuthorisationReport extends PdfHelper {
	/**
	 * The array length (3) also sets how many cells processObject fills per row; every column is
	 * left aligned.
	 */
	private static final boolean[] RIGHTALIGN = {
		false,  // Gebruiker of Applicatie
		false,  // Applicatie of Gebruiker
		false  // Mogelijkheden
	};
	
	private BigDecimal[] totals;
	private int size;
	private BigDecimal ZERO = BigDecimal.ZERO;
	private String ordering = null;

	public AuthorisationReport(String reportTitle, Collection<?> collection, String ordering) throws Exception {
		super(reportTitle, null, collection);
		this.ordering = ordering;
		
		document.setPageSize(new Rectangle(1000, 1400));

		size = collection.size();
		
		// Only these two exact ordering strings create a table; a null ordering throws
		// NullPointerException here.
		if (ordering.equals("uSROBJID,iNSAPOBJID")) {
			createTable(true, UserAuthorisationAction.LABELS, UserAuthorisationAction.SIZES, RIGHTALIGN, null);
		}
		
		if (ordering.equals("iNSAPOBJID,uSROBJID")) {
			createTable(true, ApplicationAuthorisationAction.LABELS, ApplicationAuthorisationAction.SIZES, RIGHTALIGN, null);
		}
	    
		addTableHeader();
		
		initialize();
	}
	
	private void initialize() throws Exception {

	}
	
	protected void processObject(Object object) throws Exception {
		MenuOption menuOption = (MenuOption)object;
		
		String[] value = new String[RIGHTALIGN.length];
		
		// Application text is the description and header joined by one space, e.g. "Sales" and
		// "Orders" give "Sales Orders".
		InstalledApps app = InstalledAppsBOAdapter.getInstalledApp(menuOption.getINSAPOBJID());		
		
		// With any other ordering, value[0] and value[1] stay null.
		if (ordering.equals("uSROBJID,iNSAPOBJID")) {
			value[0] = UserBOAdapter.getUser(menuOption.getUSROBJID()).getUserID();
			value[1] = app.getDescription() + " " + app.getHeader(); 
		}

		if (ordering.equals("iNSAPOBJID,uSROBJID")) {
			value[0] = app.getDescription() + " " + app.getHeader(); 
			value[1] = UserBOAdapter.getUser(menuOption.getUSROBJID()).getUserID(); 
		}

		// The third column is the menu option passed through LanguageHelper, whatever the
		// ordering.
		value[2] = LanguageHelper.getString(menuOption.getMenuOption());
		
		addTableRow(value);

	}
}
