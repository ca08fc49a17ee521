/*
 * Checks module licenses for the FIS2000 application; construction runs the host program FVACNTL
 * on the inherited connection before any validation and leaves the central library null.
 */
package nl.quarara.util.license;

import com.ibm.as400.access.CommandCall;

import java.io.Serializable;

import nl.quarara.util.AS400Enhanced;

public class FisLicenseChecker extends LicenseChecker implements Serializable {

  private static final long serialVersionUID = -5029527633897553814L;
  public static final String APPLICATION = "FIS2000";

  
  public FisLicenseChecker(AS400Enhanced as400) throws Exception {
    super(as400);
    centralLibrary = null;
    addCentralLibrary();
  }


  /**
   * Fixes the application to FIS2000 so callers name only the module.
   */
  public Result validateLicense(String module) throws Exception {
    return super.validateLicense(APPLICATION, module);
  }

  private void addCentralLibrary() throws Exception {
    CommandCall cmd = new CommandCall(as400);
    cmd.run("CALL FVACNTL");
  }

}
