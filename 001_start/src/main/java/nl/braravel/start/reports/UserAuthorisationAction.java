package nl.braravel.start.reports;

public class UserAuthorisationAction {
	/**
	 * One header row: the user first. SIZES keeps the same order.
	 */
	public static final String[][] LABELS = {
			{	"User",
				"Application",
				"Options" }
	};
	public static final int[] SIZES = {
		5, // User
		10, // Application
		15 // Options
	};
}
