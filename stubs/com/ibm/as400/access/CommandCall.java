// Stand-in for the IBM i system (a host that can't be had), for tests and the example only:
// compiled ahead of jt400 on 003_license's test classpath. Every command succeeds.
package com.ibm.as400.access;

public class CommandCall {

	public CommandCall(AS400 system) {
	}

	public boolean run(String command) {
		return true;
	}

}
