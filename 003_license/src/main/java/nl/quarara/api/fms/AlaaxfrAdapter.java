/*
 * Calls ALAAXFR through the library list with a single 10-byte output parameter. On success it
 * decodes that parameter into text, keeping it for getWP0005; a failed call returns false and
 * leaves the previous value, null before any successful call.
 */
package nl.quarara.api.fms;

import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import nl.quarara.util.AS400Enhanced;

public class AlaaxfrAdapter {

	private AS400Enhanced as400;
	private String wp0005;

	public AlaaxfrAdapter(AS400Enhanced as400) {
		this.as400 = as400;
	}

	public boolean execute() throws Exception {
		ProgramParameter[] parameters = { new ProgramParameter(10) };
		ProgramCall call = new ProgramCall(as400, "/QSYS.LIB/%LIBL%.LIB/ALAAXFR.PGM", parameters);
		if (!call.run())
			return false;
		wp0005 = (String) new AS400Text(10).toObject(parameters[0].getOutputData());
		return true;
	}

	public String getWP0005() {
		return wp0005;
	}

}
