package nl.quarara.esp.reporting.itext;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.util.Collection;

/**
 * A PDF report: the title over one table, with the rows that processObject adds for each item of
 * the collection. The document is opened only in getPdf, so a page size set before holds on every
 * page.
 */
public abstract class PdfHelper
{
	private static final Font TITLE_FONT = new Font(Font.HELVETICA, 14, Font.BOLD);
	private static final Font HEADER_FONT = new Font(Font.HELVETICA, 10, Font.BOLD);
	private static final Font CELL_FONT = new Font(Font.HELVETICA, 10);

	protected Document document = new Document();
	private String title;
	private Collection<?> collection;
	private PdfPTable table;
	private String[][] labels;
	private boolean[] rightAlign;

	public PdfHelper(String title, Object parameters, Collection<?> collection) throws Exception
	{
		this.title = title;
		this.collection = collection;
	}

	/**
	 * With repeatHeader the label rows head every page. sizes are the relative column widths.
	 */
	protected void createTable(boolean repeatHeader, String[][] labels, int[] sizes, boolean[] rightAlign, Object options) throws Exception
	{
		this.labels = labels;
		this.rightAlign = rightAlign;
		table = new PdfPTable(sizes.length);
		table.setWidths(sizes);
		table.setWidthPercentage(100);
		if (repeatHeader)
		{
			table.setHeaderRows(labels.length);
		}
	}

	protected void addTableHeader()
	{
		for (String[] row : labels)
		{
			for (String label : row)
			{
				table.addCell(new PdfPCell(new Phrase(label, HEADER_FONT)));
			}
		}
	}

	protected void addTableRow(String[] values)
	{
		for (int i = 0; i < values.length; i++)
		{
			PdfPCell cell = new PdfPCell(new Phrase(values[i], CELL_FONT));
			if (rightAlign[i])
			{
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			}
			table.addCell(cell);
		}
	}

	protected abstract void processObject(Object object) throws Exception;

	public byte[] getPdf() throws Exception
	{
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		PdfWriter.getInstance(document, pdf);
		document.open();
		document.add(new Paragraph(title, TITLE_FONT));
		for (Object object : collection)
		{
			processObject(object);
		}
		document.add(table);
		document.close();
		return pdf.toByteArray();
	}
}
