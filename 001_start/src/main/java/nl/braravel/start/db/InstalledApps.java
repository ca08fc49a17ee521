/*
 * Holds one installed application's description and header, set only through the constructor, as
 * InstalledAppsBOAdapter reads them.
 */
package nl.braravel.start.db;

public class InstalledApps {
	private String description;
	private String header;

	public InstalledApps(String description, String header) {
		this.description = description;
		this.header = header;
	}

	public String getDescription() {
		return description;
	}

	public String getHeader() {
		return header;
	}
}
