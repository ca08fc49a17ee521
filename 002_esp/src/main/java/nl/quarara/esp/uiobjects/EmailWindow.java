/*
 * Shows a window for writing an email, or for viewing one when readonly. It holds a header panel
 * with sender, recipient, optional cc and bcc rows, subject, urgent flag and attachments, then an
 * HTML body, an optional extra component and a send/cancel bar. Every constructor ends in the
 * twelve-argument one, which stores the values and builds the panels. The field getters create
 * each field once and reuse it, so a rebuilt header keeps what was typed. Sending reads those
 * fields and hands them to a MailHelper between the preSendEmail and postSendEmail hooks.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.mail.Attachment;
import nl.quarara.mail.MailHelper;

public class EmailWindow extends Window
{
    private static final String UPLOAD_ATTACHMENT_GRID = "upload-attachment-grid";

	private static final String HEADER = "mailHeaderPanel";

	private static final String SEND_ACTION = "send";

    String fromAddress;
    String toAddress;
    String ccAddress;
    String bccAddress;
    String subject;
    String body;
    private EmailAddressField fromAddressField;
    private EmailAddressField toAddressField;
    private EmailAddressField ccAddressField;
    private EmailAddressField bccAddressField;
    private UIObject toAddressUIObject;
    private UIObject ccAddressUIObject;
    private UIObject bccAddressUIObject;
    private Field subjectField;
    private CheckBox urgentCheckBox;
    private UIObject extraUIObject;
    private MailHelper mailHelper;
    private HTMLEditor mailBodyUIObject;
    /**
     * This is the live list shown in the grid and sent with the mail; replaceAttachments swaps in
     * the caller's list itself.
     */
    private ArrayList<Attachment> attachments = new ArrayList<Attachment>();
    /**
     * The cc and bcc flags are kept so that addAttachment can rebuild the header with the same
     * rows.
     */
    private boolean cc;
    private boolean bcc;
    
    public EmailWindow(String fromAddress,String toAddress)
    {
        // The shorter constructors fill what they omit with null, leave cc and bcc off and
        // readonly false.
        this(fromAddress,toAddress,null);
    }

    public EmailWindow(String fromAddress,String toAddress,String subject)
    {
        this(fromAddress, toAddress, subject, null);
    }

    public EmailWindow(String fromAddress,String toAddress,String subject, String body)
    {
        this(fromAddress, toAddress, false, null, false, null, subject, null, body);
    }

    public EmailWindow(String fromAddress, String toAddress, String subject, Attachment[] attachments, String body)
    {
    	this(fromAddress, toAddress, false, null, false, null, subject, attachments, body);
    }

    public EmailWindow(String fromAddress,String toAddress,boolean cc, boolean bcc, String subject, String body)
    {
        this(fromAddress, toAddress, cc, null, bcc, null, subject, null, body);
    }

    public EmailWindow(String fromAddress,String toAddress,boolean cc, boolean bcc, String subject, Attachment[] attachments, String body)
    {
        this(fromAddress, toAddress, cc, null, bcc, null, subject, attachments, body);
    }

    public EmailWindow(String fromAddress, String toAddress, boolean cc, String ccAddress, boolean bcc, String bccAddress, String subject, Attachment[] attachments, String body)
    {
        this(fromAddress, toAddress, cc, null, ccAddress, bcc, null, bccAddress, subject, attachments, body);
    }

    public EmailWindow(String fromAddress, String toAddress, boolean cc, String ccAddress, boolean bcc, String bccAddress, String subject, Attachment[] attachments, String body, boolean readonly)
    {
        this(fromAddress, toAddress, cc, null, ccAddress, bcc, null, bccAddress, subject, attachments, body, readonly);
    }

    public EmailWindow(String fromAddress, String toAddress, boolean cc, UIObject ccAddressUIObject, String ccAddress, boolean bcc, UIObject bccAddressUIObject, String bccAddress, String subject, Attachment[] attachments, String body)
    {
        this(fromAddress, toAddress, cc, ccAddressUIObject, ccAddress, bcc, bccAddressUIObject, bccAddress, subject, attachments, body, false);
    }

    public EmailWindow(String fromAddress, String toAddress, boolean cc, UIObject ccAddressUIObject, String ccAddress, boolean bcc, UIObject bccAddressUIObject, String bccAddress, String subject, Attachment[] attachments, String body, boolean readonly)
    {
    	// In readonly mode the title key differs and no send/cancel bar is added.
    	if(readonly)
    	{
    		setLabel("esp-email-view-email");
    	}
    	else
    	{
    		setLabel("esp-email-send-email");
    	}
    	this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.cc = cc;
        this.ccAddress = ccAddress;
        this.ccAddressUIObject = ccAddressUIObject;
        this.bcc = bcc;
        this.bccAddressUIObject = bccAddressUIObject;
        this.bccAddress = bccAddress;
        this.subject = subject;
        this.body = body;
        // The given array's entries are copied into the list; a null array leaves the list empty.
        if(attachments != null)
        {
	        for (int i = 0; i < attachments.length; i++)
	        {
	            this.attachments.add(attachments[i]);
	        }
        }

        addUIObject(getMailHeaderPanel(cc, bcc, readonly));
        addUIObject(getMailBodyPanel());
        // getExtraUIObject can be overridden and is called during construction, before a
        // subclass's own field initializers have run.
        addUIObject(getExtraUIObject());
        if(!readonly)addUIObject(getMailFloatBar());
        
        setLeft("centered");
        setTop("0px");
        // Only after the whole tree is built is every nested UI object set to readonly, so this
        // comes last.
        if(readonly)
        {
	        ArrayList uiObjects = getUIObjects(true);
	        for (int i = 0; i < uiObjects.size(); i++)
	        {
				UIObject uiObject = (UIObject)uiObjects.get(i);
				uiObject.setReadonly(true);
	        }
        }
    }

	private Panel getMailHeaderPanel(boolean cc, boolean bcc, boolean readonly)
	{
		Panel mailHeaderPanel = new Panel();
		mailHeaderPanel.setName(HEADER);
		mailHeaderPanel.setForceBorder(true);
		mailHeaderPanel.addUIObject(getMailHeaderGridLayout(cc, bcc));
		// The header panel is rebuilt by addAttachment, which is how a new attachment appears in
		// the grid.
		if(attachments != null)
		{
			mailHeaderPanel.addUIObject(getAttachmentsGrid(readonly));
		}
		
		return mailHeaderPanel;
	}

	private Panel getMailBodyPanel()
	{
		Panel mailBodyPanel = new Panel();
		mailBodyPanel.addUIObject(getMailBodyUIObject());
		// A null or blank body leaves the editor at its default value.
		if (body != null && body.trim().length() > 0) 
		{
			mailBodyUIObject.setValueAsString(body);
		}
		return mailBodyPanel;
	}

	public UIObject getExtraUIObject()
	{
		return extraUIObject;
	}

	private FloatBar getMailFloatBar()
	{
		FloatBar bar = new FloatBar();
		bar.addAction(getSendAction());
		bar.addAction(new Action("button-cancel")
		{
	        @Override
			public boolean execute(DataObject object) throws Exception
	        {
	            // Cancel closes the window and sends nothing.
	            closeWindow(object);
	            return true;
	        }
		}.setIcon("cancel.png"));
		return bar;
	}

	public Action getSendAction()
	{
		Action action = new Action("button-ok")
		{
			private static final long serialVersionUID = -6909461321043057849L;

			@Override
			public boolean execute(DataObject object) throws Exception
	        {
				String subject = getSubjectField().getValue();
				// A blank subject opens a confirmation instead of sending, and only its "yes"
				// action calls sendMessage; true is returned with nothing sent yet.
				if (subject == null || subject.trim().length() == 0)
	            {
	                object.addUIObject(new ConfirmationWindow("msg-send-message-without-subject", new Action("yes")
	                {
	                    @Override
						public boolean execute(DataObject object) throws Exception
	                    {
	                        return sendMessage(object);
	                    }
	                }));
	                return true;
	            }
				
				return sendMessage(object);
	        }
		}.setIcon("tick.png").setValidationEnabled(true);
		// This name is how setValidation finds the send action again.
		action.setName(SEND_ACTION);
		action.setDefault(true);
		return action;
	}

	/**
	 * Turns send-action validation and every EmailAddressField check in the window on or off
	 * together, so false lets any text pass as an address.
	 */
	public void setValidation(boolean value)
	{
		ArrayList actions = getUIObjects(Action.class, true);
		for(Iterator ait=actions.iterator(); ait.hasNext();)
		{
			Action a = (Action)ait.next();
			if(SEND_ACTION.equals(a.getName()))a.setValidationEnabled(value);
		}
		
		ArrayList emailAddressFields = getUIObjects(EmailAddressField.class, true);
		for(Iterator eait=emailAddressFields.iterator(); eait.hasNext();)
		{
			EmailAddressField field = (EmailAddressField)eait.next();
			field.setValidate(value);
		}
	}
	
    public boolean sendMessage(DataObject object) throws Exception
    {
        // preSendEmail runs before anything is sent. If sending throws, postSendEmail is skipped
        // and the window stays open.
        preSendEmail();
        MailHelper mailHelper = getMailHelper();
        // The cc and bcc fields are created here when they have no row, and they then carry the
        // constructor's ccAddress and bccAddress values.
        mailHelper.sendMessage(
                getFromAddressField().getValue(),
                getToAddressField().getValue(),
                getCcAddressField().getValue(),
                getBccAddressField().getValue(),
                getSubjectField().getValue(),
                getMailBodyUIObject().getValue(),
                getAttachments(),
                null,
                getUrgentCheckBox().isChecked());
        postSendEmail();
        closeWindow(object);
        object.addUIObject(new Message("esp-msg-email-sent", "confirm"));

        return true;
    }

	private Panel getAttachmentsGrid(boolean readonly)
	{
		Panel panel = new Panel();

		if(attachments.size() > 0)
		{
			ESPGridLayout attachmentsGrid = new ESPGridLayout();
			// There is one label column and three columns per attachment (icon, name, spacer). For
			// two attachments the widths are {100, 18, 20, 4, 18, 20, 4}.
			short[] columnWidths = new short[1 + (attachments.size() * 3)];
			columnWidths[0] = 100;
			for(int i=0; i<attachments.size()*3; i += 3)
			{
				columnWidths[i + 1] = 18;
				columnWidths[i + 2] = 20;
				columnWidths[i + 3] = 4;
			}
			attachmentsGrid.setColumnWidths(columnWidths);
			Label attachmentsLabel = new Label("esp-email-attachments-submitted");
			attachmentsGrid.add(attachmentsLabel, 0, 0);

			int row = 0;
			int column = 0;
			for(int i=0; i<attachments.size(); i++)
			{
				Attachment attachment = attachments.get(i);
				// Eight attachments fit on a row. The ninth has column 8, so it moves to row 1,
				// column 0 and lands in grid columns 1 and 2.
				if(column > 7)
				{
					row++;
					column = 0;
				}
				attachmentsGrid.add(attachment.getIcon(), row, column * 3 + 1);
				attachmentsGrid.add(new Label(attachment.getName()), row, column * 3 + 2);
				column++;
			}
			panel.addUIObject(attachmentsGrid);
		}

		if(!readonly)
		{
			ESPGridLayout addAttachmentsGrid = new ESPGridLayout();
			addAttachmentsGrid.setName(UPLOAD_ATTACHMENT_GRID);
			addAttachmentsGrid.setColumnWidths(new short[]{ 100 });
			
			final FileSelectionField addAttachmentField = new FileSelectionField(null);
			Label addAttachmentFieldLabel = new Label("esp-email-add-attachment");
			addAttachmentsGrid.add(addAttachmentFieldLabel, 0, 0);
			addAttachmentsGrid.add(addAttachmentField, 0, 1);
			addAttachmentsGrid.add(new Action("OK")
			{
				@Override
				public boolean execute(DataObject object) throws Exception
				{
					byte[] bytes = addAttachmentField.getFileContent(object);
					// An upload with no content is ignored.
					if(bytes.length > 0)
					{
						addAttachment(addAttachmentField.getFileName(), bytes);
					}
					return true;
				}
			}, 0, 2);
			panel.addUIObject(addAttachmentsGrid);
		}
		return panel;
	}

	public void setUploadAttachmentsEnabled(boolean value)
	{
		// Only false has an effect. addAttachment(name, bytes) rebuilds the header as editable,
		// which brings the upload grid back.
		if(!value)removeUIObjects(UIObject.class, UPLOAD_ATTACHMENT_GRID, true);
	}

	public void addAttachment(String name, byte[] bytes)
	{
		// Uploaded files get a generic binary MIME type whatever their name.
		Attachment attachment = new Attachment(name, "application/octet-stream", bytes);
		attachments.add(attachment);
        Panel header = getUIOBjectByName(Panel.class, HEADER);
        // The rebuilt header reuses the existing field objects, so addresses, subject and urgent
        // flag keep their values.
        replaceUIObject(header, getMailHeaderPanel(cc, bcc, false));
	}

    public MailHelper getMailHelper()
    {
        // If the mailHelper field is unset, a new default MailHelper is made on every call;
        // subclasses override this to pick the server.
        if (mailHelper != null)
        {
            return mailHelper;
        }
        return new MailHelper();
    }

    public EmailAddressField getFromAddressField()
    {
        if (fromAddressField == null)
        {
        	fromAddressField = new EmailAddressField(null, fromAddress);
        	// A non-blank initial sender locks the field; a blank or null one leaves it editable.
        	fromAddressField.setDisabled(fromAddress != null && fromAddress.trim().length() > 0);
        }
		// Sender and recipient are set mandatory on every call, while cc and bcc never are.
		fromAddressField.setMandatory(true);
        return fromAddressField;
    }
    
    public EmailAddressField getToAddressField()
    {
        if (toAddressField == null)
        {
        	toAddressField = new EmailAddressField(null, toAddress);
        	toAddressField.addOnChangeListener(new EventListener()
            {
                @Override
				public void event(UIObject object,String type) throws Exception
                {
                    EmailAddressField field = (EmailAddressField) object;
                    // The listener copies the changed value back onto the kept field, as do the
                    // similar listeners below.
                    toAddressField.setValue(field.getValue());
                }
            });
        }
		toAddressField.setMandatory(true);
        return toAddressField;
    }
    
    public EmailAddressField getCcAddressField()
    {
        if (ccAddressField == null)
        {
        	ccAddressField = new EmailAddressField(null, ccAddress);
        	ccAddressField.addOnChangeListener(new EventListener()
            {
                @Override
				public void event(UIObject object,String type) throws Exception
                {
                	EmailAddressField field = (EmailAddressField) object;
                	ccAddressField.setValue(field.getValue());
                }
            });
        }
        return ccAddressField;
    }

    public EmailAddressField getBccAddressField()
    {
        if (bccAddressField == null)
        {
        	bccAddressField = new EmailAddressField(null, bccAddress);
        	bccAddressField.addOnChangeListener(new EventListener()
            {
                @Override
				public void event(UIObject object,String type) throws Exception
                {
                	EmailAddressField field = (EmailAddressField) object;
                	bccAddressField.setValue(field.getValue());
                }
            });
        }
        return bccAddressField;
    }
    
    public Field getSubjectField()
    {
        if(subjectField == null)
        {
            // The field takes the value by constructor and again when it is non-blank; label is
            // null and the display text is discarded.
            subjectField = new Field(null, "text", "esp-email-subject", subject, 80);
            subjectField.setDiscardLabel(true);
            subjectField.setLabelWidth(100);
            if(subject != null && subject.trim().length() > 0)
            {
                subjectField.setValueAsString(subject);
            }
            subjectField.addOnChangeListener(new EventListener()
            {
                @Override
				public void event(UIObject object,String type) throws Exception
                {
                	Field subject = (Field) object;
                	subjectField.setValue(subject.getValue());
                }
            });
        }
        return subjectField;
    }

    private ESPGridLayout getMailHeaderGridLayout(boolean cc, boolean bcc)
    {
        ESPGridLayout grid = new ESPGridLayout();
        // Label column 100, field column 521, third column 100. Sender and recipient span the last
        // two columns, and the subject shares its row with the urgent checkbox.
        grid.setColumnWidths(new short[]{ 100, 521, 100 });

        //row 0
        grid.add(getFromAddressUIObject(), 0, 0);
        grid.add(getFromAddressField(), 0, 1, 1, 2, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);

        //row 1
        grid.add(getToAddressUIObject(), 1, 0);
        grid.add(getToAddressField(), 1, 1, 1, 2, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);

        //row 2
        int row = 2;
        if(cc)
        {
            grid.add(getCcAddressUIObject(), row, 0);
            grid.add(getCcAddressField(), row, 1, 1, 2, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
            row++;
        }
        if(bcc)
        {
            grid.add(getBccAddressUIObject(), row, 0);
            grid.add(getBccAddressField(), row, 1, 1, 2, ESPGridLayoutConstraints.GRID_ANCHOR_CENTER);
            row++;
        }
        grid.add(getSubjectLabel(), row, 0);
        grid.add(getSubjectField(), row, 1);
        grid.add(getUrgentCheckBox(), row, 2);
        
        return grid;
    }
    
    public CheckBox getUrgentCheckBox()
    {
        if(urgentCheckBox == null)
        {
            urgentCheckBox = new CheckBox("esp-mail-urgent");
            // The box is drawn before its text.
            urgentCheckBox.setOrientationCheckBFirst();
            urgentCheckBox.addOnChangeListener(new EventListener()
            {
                @Override
				public void event(UIObject object,String type) throws Exception
                {
                	CheckBox checkBox = (CheckBox) object;
                	urgentCheckBox.setValue(checkBox.getValueAsBoolean());
                }
            });
        }
        return urgentCheckBox;
    }

    public UIObject getFromAddressUIObject()
    {
    	return new Label("esp-email-from");
    }

    public UIObject getToAddressUIObject()
    {
    	// A component passed to the constructor replaces the label; otherwise a new label is made
    	// on each call.
    	if(toAddressUIObject != null)return toAddressUIObject;
    	return new Label("esp-email-to");
    }

    public UIObject getCcAddressUIObject()
    {
    	if(ccAddressUIObject != null)return ccAddressUIObject;
    	return new Label("esp-email-cc");
    }

    public UIObject getBccAddressUIObject()
    {
    	if(bccAddressUIObject != null)return bccAddressUIObject;
    	return new Label("esp-email-bcc");
    }

    public InputComponent getMailBodyUIObject()
    {
    	if(mailBodyUIObject == null)
    	{
            mailBodyUIObject = new HTMLEditor("e-mail");
            // The editor is 72 long, 23 high and stretches to the full width.
            mailBodyUIObject.setLength(72);
            mailBodyUIObject.setHeight(23);
            mailBodyUIObject.setDiscardLabel(true);
            mailBodyUIObject.setWidth("100%");
            mailBodyUIObject.addOnChangeListener(new EventListener()
            {
                @Override
				public void event(UIObject object,String type) throws Exception
                {
                	HTMLEditor htmlEditor = (HTMLEditor) object;
                	mailBodyUIObject.setValueAsString(htmlEditor.getValue());
                }
            });
    	}
        return mailBodyUIObject;
    }
    
    private Label getSubjectLabel()
    {
        return new Label("esp-email-subject");
    }

    /**
     * postSendEmail and preSendEmail are empty hooks for subclasses; sendMessage calls
     * preSendEmail before and postSendEmail after a successful send.
     */
    public void postSendEmail() throws Exception
    {}

    public void preSendEmail() throws Exception
    {}

    public Attachment[] getAttachments()
    {
        // Builds a new array holding the list's entries in order.
        Attachment[] attachments = new Attachment[this.attachments.size()];
        int nr = 0;
        for (Iterator it = this.attachments.iterator(); it.hasNext(); nr++)
        {
            Attachment attachment = (Attachment) it.next();
            attachments[nr] = attachment;
        }

        return attachments;
    }

    public void addAttachment(Attachment attachment)
    {
        // Unlike addAttachment(name, bytes), this and addAttachments do not rebuild the header, so
        // the grid shows the new entries only after a later rebuild.
        attachments.add(attachment);
    }

    public void addAttachments(ArrayList attachments)
    {
        this.attachments.addAll(attachments);
    }

    public void replaceAttachments(ArrayList attachments)
    {
        // The given list itself becomes the window's list, so later changes on either side are
        // seen by both.
        this.attachments = attachments;
    }
    
    public void disableSubjectField(boolean value)
    {
    	// subjectField is created while the constructor builds the header, so this works on any
    	// constructed window.
    	subjectField.setDisabled(value);
    }
    
}
