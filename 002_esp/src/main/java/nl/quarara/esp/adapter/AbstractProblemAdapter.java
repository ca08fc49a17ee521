/*
 * Builds a problem-report screen whose mail action opens an email window for sending the report.
 * main() clears the screen and shows a header, a settings group with the sender address and
 * checkboxes for which logs to attach, and the button bar made in the constructor. mail() opens an
 * EmailWindow addressed to the fixed MAIL_PANTHEON recipient, locks the recipient and subject, and
 * attaches the logs whose checkboxes are ticked. Subclasses supply the job log text and the
 * default sender. main must run before mail, because mail and getAttachments read the fields that
 * createSettingsFieldGroup creates.
 */
package nl.quarara.esp.adapter;

import java.util.ArrayList;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.EmailAddressField;
import nl.quarara.esp.uiobjects.EmailWindow;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.jeelog.Log;
import nl.quarara.mail.Attachment;
import nl.quarara.mail.MailHelper;
import nl.quarara.websphere.WebSphereHelper;

public abstract class AbstractProblemAdapter extends Adapter 
{
	private static final long serialVersionUID = -5983137869908036165L;

	private static final String MAIL_PANTHEON = "problemreports@vendor.example";
	/**
	 * Built once with its two actions in the constructor and added again on each main call.
	 */
	private FloatBar buttonBar = new FloatBar();
	/**
	 * These four are created by createSettingsFieldGroup; systemOut and systemErr exist only when
	 * isWebsphere is true.
	 */
	private CheckBox joblog;
	private CheckBox systemOut;
	private CheckBox systemErr;
	private EmailAddressField fromAdress;
	
	private String application;
	private String version;
	private String mailServer;
	private String mailPort;
	private String defaultMail;
	/**
	 * True when the was.install.root system property is set; it decides whether the SystemOut and
	 * SystemErr options are offered and attached.
	 */
	private boolean isWebsphere = System.getProperty("was.install.root")!=null;

	public AbstractProblemAdapter(DataObject object, String application, String version, String mailServer, String mailPort) throws Exception 
	{
		super(object);
		setSingleton(true);
		
		this.application = application;
		this.version = version;
		this.mailServer = mailServer;
		this.mailPort = mailPort;
		// getDefaultMail is abstract and called from this constructor, so a subclass override runs
		// before the subclass's own field initializers.
		defaultMail = getDefaultMail(object);
		
		Action mail = new Action("mail", this, "mail");
		mail.setDefault(true);
		// With validation on, the sender address field is validated before the email window opens.
		mail.setValidationEnabled(true);
		buttonBar.addAction(mail);
		buttonBar.addAction(new Action("button-exit", this, "finish"));
	}

	@Override
	public DataObject main(DataObject object) throws Exception 
	{
		clearScreen(true, false, true);
		object.addUIObject(new Header("report_problem", "screen_name"));
		// A new settings group is built on every main call, so the checkboxes reset to ticked and
		// the sender resets to defaultMail.
		object.addUIObject(createSettingsFieldGroup());
		object.addUIObject(buttonBar);
		
	    return object;
	}

	public DataObject mail(DataObject object) throws Exception 
	{
		// For application "X" and version "1.2" the subject is "Probleem_Melding X 1.2".
		String subject = "Probleem_Melding " + application + " " + version;
		String body = "";

		// The window has no cc or bcc rows and an empty body; the anonymous subclass makes sending
		// use the configured server and port instead of a default MailHelper.
		EmailWindow emailWindow = new EmailWindow(fromAdress.getValue(), MAIL_PANTHEON, false, false, subject, getAttachments(), body)
		{
			private static final long serialVersionUID = 9071076439373881765L;

			@Override
			public MailHelper getMailHelper()
			{
				try 
				{
					return new MailHelper(mailServer, mailPort);
				} catch (Exception e) 
				{
					// On failure the problem is only logged and null is returned as the helper.
					Log.debug("MailHelper problem - check mailserver/port settings");
					return null;
				}
			}
		};
		emailWindow.getToAddressField().setDisabled(true);
		// The EmailWindow constructor has already created the subject field, so it can be disabled
		// here.
		emailWindow.disableSubjectField(true);
		
		object.addUIObject(emailWindow);
		return object;
	}

	@SuppressWarnings("restriction")
	private Attachment[] getAttachments() throws Exception 
	{
		ArrayList<Attachment> attachments = new ArrayList<Attachment>();
		if(joblog.getValueAsBoolean())
		{
			// String.getBytes() encodes with the platform default charset.
			String log = getExpandedJobLog(dataObject);
			attachments.add(new Attachment("joblog.txt", "text/plain", log.getBytes()));
		}
		// The isWebsphere check keeps systemOut and systemErr from being read when they were never
		// created.
		if(isWebsphere)
		{
			WebSphereHelper helper = new WebSphereHelper();
			if(systemOut.getValueAsBoolean())attachments.add(new Attachment("SystemOut.log", "text/plain", helper.getSystemOut()));
			if(systemErr.getValueAsBoolean())attachments.add(new Attachment("SystemErr.log", "text/plain", helper.getSystemErr()));
		}

		// The array holds the job log first, then SystemOut and SystemErr, each only when chosen.
		return attachments.toArray(new Attachment[attachments.size()]);
	}

	private FieldGroup createSettingsFieldGroup() throws Exception
	{
		FieldGroup settingsFieldGroup = new FieldGroup("Settings");
		
		fromAdress = new EmailAddressField("esp-email-from", defaultMail);
		settingsFieldGroup.add(fromAdress);
		if(isWebsphere)
		{
			systemOut = new CheckBox("systemout");
			systemOut.setName("systemout");
			systemOut.setValue(true);
			settingsFieldGroup.add(systemOut);
			
			systemErr = new CheckBox("systemerr");
			systemErr.setName("systemerr");
			systemErr.setValue(true);
			settingsFieldGroup.add(systemErr);
		}
		joblog = new CheckBox("IBMjoblog");
		joblog.setName("IBMjoblog");
		joblog.setValue(true);
		settingsFieldGroup.add(joblog);
		
		return settingsFieldGroup;
	}
	
	protected abstract String getExpandedJobLog(DataObject object) throws Exception;

	protected abstract String getDefaultMail(DataObject object) throws Exception;

	@Override
	public String getDescription()
	{
		// The text shown is the translation of the "settings" key.
		return translate(getShortDescription());
	}

	@Override
	public String getShortDescription()
	{
		return "settings";
	}

	@Override
	public String getProcessIconUrl()
	{
		return "cog.png";
	}

}
