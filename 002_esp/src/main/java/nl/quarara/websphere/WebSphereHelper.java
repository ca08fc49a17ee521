package nl.quarara.websphere;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Reads WebSphere's logs from the folder that the system property was.install.root names.
 */
public class WebSphereHelper
{
	private final Path logFolder = Paths.get(System.getProperty("was.install.root"));

	public byte[] getSystemOut() throws IOException
	{
		return Files.readAllBytes(logFolder.resolve("SystemOut.log"));
	}

	public byte[] getSystemErr() throws IOException
	{
		return Files.readAllBytes(logFolder.resolve("SystemErr.log"));
	}
}
