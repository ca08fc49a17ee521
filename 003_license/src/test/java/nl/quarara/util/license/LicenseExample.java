/*
 * Prints whether FMS module GL and FIS module FIN are licensed.
 */
package nl.quarara.util.license;

import nl.quarara.util.AS400Enhanced;

public class LicenseExample {

	public static void main(String[] args) throws Exception {
		// The system properties as400.system, as400.user and as400.password override these
		// defaults.
		AS400Enhanced as400 = new AS400Enhanced(System.getProperty("as400.system", "localhost"),
				System.getProperty("as400.user", "USER"), System.getProperty("as400.password", "PASSWORD"));
		System.out.println("FMS module GL licensed: " + new FmsLicenseChecker(as400).validateLicense("GL").isLicensed());
		System.out.println("FIS module FIN licensed: " + new FisLicenseChecker(as400).validateLicense("FIN").isLicensed());
	}

}
