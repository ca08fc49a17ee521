package nl.braravel.start.reports;

public class ApplicationAuthorisationAction {
	/**
	 * One header row: the application first. SIZES keeps the same order.
	 */
	public static final String[][] LABELS = {
			{	"Application",
				"User",
				"Options" }
	};
	public static final int[] SIZES = {
		10, // Application
		5, // User
		15 // Options
	};
}
