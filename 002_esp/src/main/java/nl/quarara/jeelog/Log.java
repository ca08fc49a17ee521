/*
 * Writes debug text at FINE level to the java.util.logging logger nl.quarara.
 */
package nl.quarara.jeelog;

import java.util.logging.Logger;

public class Log
{
	private static final Logger LOGGER = Logger.getLogger("nl.quarara");

	public static void debug(String message)
	{
		LOGGER.fine(message);
	}
}
