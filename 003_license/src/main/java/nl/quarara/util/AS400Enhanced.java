/*
 * Subclass of AS400 exposing its system, user and password constructor, adding no behaviour.
 */
package nl.quarara.util;

import com.ibm.as400.access.AS400;

public class AS400Enhanced extends AS400 {

	private static final long serialVersionUID = 5301187262731455034L;

	public AS400Enhanced(String system, String user, String password) {
		super(system, user, password);
	}

}
