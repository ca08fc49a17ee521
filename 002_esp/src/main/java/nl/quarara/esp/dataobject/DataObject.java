package nl.quarara.esp.dataobject;

import java.util.HashMap;

import nl.quarara.esp.uiobjects.Panel;

/**
 * One user's screen: the UI objects shown, and the files uploaded with the request, by file name.
 */
public class DataObject extends Panel
{
	private static final long serialVersionUID = 5592071839342657211L;

	private HashMap<String, byte[]> uploadedFiles = new HashMap<String, byte[]>();

	public void addUploadedFile(String fileName, byte[] content)
	{
		uploadedFiles.put(fileName, content);
	}

	public byte[] getUploadedFile(String fileName)
	{
		return uploadedFiles.get(fileName);
	}
}
