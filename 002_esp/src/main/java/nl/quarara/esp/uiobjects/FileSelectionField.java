package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

/**
 * Its value is the chosen file's name; the content arrives with the request.
 */
public class FileSelectionField extends InputComponent
{
	private static final long serialVersionUID = 3381049671258201716L;

	public FileSelectionField(String label)
	{
		setLabel(label);
	}

	public String getFileName()
	{
		return getValue();
	}

	public byte[] getFileContent(DataObject object)
	{
		byte[] content = object.getUploadedFile(getFileName());
		return (content == null) ? new byte[0] : content;
	}
}
