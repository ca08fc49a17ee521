// Stand-in for the IBM i system (a host that can't be had), for tests and the example only:
// compiled ahead of jt400 on 003_license's test classpath. A system with nothing set up: a call
// succeeds and fills every output parameter with blanks; with no system name it can't connect and fails.
package com.ibm.as400.access;

import java.util.Arrays;

public class ProgramCall {

	private final AS400 system;
	private final ProgramParameter[] parameters;

	public ProgramCall(AS400 system, String program, ProgramParameter[] parameters) {
		this.system = system;
		this.parameters = parameters;
	}

	public boolean run() {
		if (system.getSystemName().isEmpty())
			return false;
		for (ProgramParameter parameter : parameters) {
			byte[] blanks = new byte[parameter.getOutputDataLength()];
			Arrays.fill(blanks, (byte) 0x40);
			parameter.setOutputData(blanks);
		}
		return true;
	}

}
