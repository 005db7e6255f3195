package com.syrovio.field.client;

import com.syrovio.field.extension.DecimalFieldExtension;
import com.google.gwt.dom.client.Element;
import com.vaadin.client.ComponentConnector;
import com.vaadin.client.ServerConnector;
import com.vaadin.client.extensions.AbstractExtensionConnector;
import com.vaadin.client.ui.VTextField;
import com.vaadin.shared.ui.Connect;

@Connect(DecimalFieldExtension.class)
public class DecimalFieldConnector extends AbstractExtensionConnector {

	private static final long serialVersionUID = 1L;
	
	private VTextField vTextField;
	private DecimalKeyPressHandler decimalKeyPressHandler;
	
	@Override
	protected void extend(ServerConnector target) {
		// The cast holds because the server extension only accepts a TextField.
		vTextField = (VTextField)((ComponentConnector)target).getWidget();
		// Needs jQuery on the host page and binds to the input element itself; blocking paste
		// keeps the key filter as the only input path.
		preventPaste(vTextField.getElement());
		decimalKeyPressHandler = new DecimalKeyPressHandler(vTextField);
		vTextField.addKeyPressHandler(decimalKeyPressHandler);
	}

	// Blocks cut, copy and paste so only filtered key input reaches the field.
	private native static void preventPaste(Element element)/*-{
	$wnd.jQuery(element).bind("cut copy paste", function(e) {
		e.preventDefault();
	});
	}-*/;
}
