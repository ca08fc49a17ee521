/*
 * Checks the FIS and FMS checkers against a host whose ProgramCall fills every output with blanks,
 * so no answer equals "Y" and modules come back unlicensed.
 */
package nl.quarara.util.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import nl.quarara.util.AS400Enhanced;

import org.junit.Test;

public class LicenseCheckerTest {

	private final AS400Enhanced system = new AS400Enhanced("localhost", "USER", "PASSWORD");

	@Test
	public void fisRefusesModule() throws Exception {
		assertFalse(new FisLicenseChecker(system).validateLicense("FIN").isLicensed());
	}

	@Test
	public void fmsFallsBackToIbsnlcenvAndRefusesModule() throws Exception {
		FmsLicenseChecker checker = new FmsLicenseChecker(system);
		assertEquals("IBSNLCENV", checker.centralLibrary);
		assertFalse(checker.validateLicense("GL").isLicensed());
	}

	/**
	 * With an empty system name ProgramCall.run returns false, so building the FMS checker is
	 * expected to throw.
	 */
	@Test
	public void failedAlaaxfrCallStopsFms() throws Exception {
		try {
			new FmsLicenseChecker(new AS400Enhanced("", "USER", "PASSWORD"));
			fail();
		} catch (Exception e) {
			assertEquals("call_to_licensechecker_failed", e.getMessage());
		}
	}

}
