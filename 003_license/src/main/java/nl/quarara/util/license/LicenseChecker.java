/*
 * Asks the LICCHK program on the IBM i host whether an application module is licensed. The
 * application and module names go in as 10-byte text fields, and a one-byte third parameter comes
 * back with the answer. Subclasses can set centralLibrary to choose where the program is found.
 */
package nl.quarara.util.license;

import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import java.io.Serializable;

import nl.quarara.util.AS400Enhanced;

public class LicenseChecker implements Serializable {

	private static final long serialVersionUID = -2484427614372391075L;
	public static final String PROGRAM = "LICCHK";
	// The program's third parameter holds its answer; only "Y" means licensed.
	public static final String LICENSED = "Y";

	protected AS400Enhanced as400;
	protected String centralLibrary;

	public LicenseChecker(AS400Enhanced as400) {
		this.as400 = as400;
	}

	public Result validateLicense(String application, String module) throws Exception {
		// Without a central library the program is found through the library list.
		String library = (centralLibrary == null) ? "%LIBL%" : centralLibrary.trim();
		AS400Text name = new AS400Text(10);
		ProgramParameter[] parameters = {
			new ProgramParameter(name.toBytes(application)),
			new ProgramParameter(name.toBytes(module)),
			new ProgramParameter(LICENSED.length()) };
		ProgramCall call = new ProgramCall(as400, "/QSYS.LIB/" + library + ".LIB/" + PROGRAM + ".PGM", parameters);
		// A call that cannot run is an error, distinct from a reply of not licensed.
		if (!call.run())
			throw new Exception("call_to_licensechecker_failed");
		return new Result(LICENSED.equals(new AS400Text(LICENSED.length()).toObject(parameters[2].getOutputData())));
	}

	public static class Result implements Serializable {

		private static final long serialVersionUID = 7526154418532712841L;
		private final boolean licensed;

		/**
		 * Package-private, so only code in this package can create a result.
		 */
		Result(boolean licensed) {
			this.licensed = licensed;
		}

		public boolean isLicensed() {
			return licensed;
		}
	}

}
