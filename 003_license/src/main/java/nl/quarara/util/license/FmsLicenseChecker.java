/*
 * Checks module licenses for the FMS application; the central library is resolved once at
 * construction from host calls on the inherited connection, and validateLicense then delegates
 * with the fixed application name.
 */
package nl.quarara.util.license;

import com.ibm.as400.access.CommandCall;

import nl.quarara.api.fms.AlaaxfrAdapter;
import nl.quarara.util.AS400Enhanced;

public class FmsLicenseChecker extends LicenseChecker  {
	
	private static final long serialVersionUID = 3070080469369137856L;
	public static final String APPLICATION = "FMS";
	public static final String NOT_AUTHORIZED = "not_authorized";
	
	public FmsLicenseChecker(AS400Enhanced as400) throws Exception{
		super(as400);
		centralLibrary = getCentralLibrary();
	}


	public Result validateLicense(String module) throws Exception {
		return super.validateLicense(APPLICATION, module);
	}

	private String getCentralLibrary() throws Exception {
		CommandCall cmd = new CommandCall(as400);
		cmd.run("CHGJOB INQMSGRPY(*DFT)");
		cmd.run("ADDLIBLE QGPL");
		AlaaxfrAdapter adapter = new AlaaxfrAdapter(as400);
		if (!adapter.execute() ) 
			throw new Exception("call_to_licensechecker_failed");
		else {
			// A blank WP0005 falls back to IBSNLCENV; otherwise the value is returned untrimmed,
			// so trailing blanks stay.
			return (adapter.getWP0005().trim().length() == 0)?"IBSNLCENV":adapter.getWP0005();
		}
	}
	
}
