/*
 * A text field for one or more comma-separated email addresses. Its validator checks each address
 * with MailHelper and, on the first bad one, marks the field invalid and throws a translated
 * message naming it. setValidate switches the check off.
 */
package nl.quarara.esp.uiobjects;

import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.mail.MailHelper;
import nl.quarara.vegas.input.Validator;

public class EmailAddressField extends Field 
{
	/**
	 * When false the validator accepts any value; EmailWindow.setValidation sets it for all its
	 * fields.
	 */
	boolean validate = true;
    public EmailAddressField(String label,String initialValue)
    {
        this(label,label,initialValue,100);
    }

    public EmailAddressField(String label,String name,String initialValue)
    {
        this(label,name,initialValue,100);
    }

    public EmailAddressField(String label,String name,String initialValue,int length)
    {
        super(label,"text",name,initialValue,length);
        setLength(length);
        setLabelWidth(100);
        // A null label hides the label.
        setDiscardLabel(label == null);


        addValidator(new Validator()
        {
            @Override
			public void validate(String value,String label) throws Exception
            {
            	if(validate)
            	{
            		String[] addresses = value.split(",");
            		for(int i=0; i<addresses.length; i++)
            		{
                        if ( !MailHelper.isValidEmailAddress(addresses[i]) )
                        {
                            setInvalidTag();
                            String msg = ESPTranslationContext.getTranslationHelper().translate("esp-emailaddress-not-valid");
                            // The last character of the translated text is cut off before ": " and
                            // the bad address are appended.
                            throw new UserMessageException(msg.substring(0,msg.length()-1) + ": " + addresses[i]);
                        }
            		}
            	}
            }
        });
    }

    public void setValidate(boolean value)
    {
    	validate = value;
    }
    
    public void setDisbaled(boolean value)
    {
    	setDisabled(value);
    }
}
