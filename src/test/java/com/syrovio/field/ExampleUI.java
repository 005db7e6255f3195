/*
 * Runs a demo page for DecimalField. One servlet serves the app and its VAADIN resources, and init
 * places the field beside buttons that copy its number into a label, set it to 42 or clear it.
 */
package com.syrovio.field;

import javax.servlet.annotation.WebServlet;

import com.vaadin.annotations.JavaScript;
import com.vaadin.annotations.VaadinServletConfiguration;
import com.vaadin.annotations.Widgetset;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinServlet;
import com.vaadin.ui.Button;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.UI;

// The README's example. The connector needs jQuery on the page: "vaadin://../" is the root,
// where Jetty serves the webjar beside the servlet.
@Widgetset("com.syrovio.field.DecimalFieldWidgetset")
@JavaScript("vaadin://../webjars/jquery/3.7.1/jquery.min.js")
public class ExampleUI extends UI {

	private static final long serialVersionUID = 1L;

	@WebServlet({"/app/*", "/VAADIN/*"})
	@VaadinServletConfiguration(ui = ExampleUI.class, productionMode = false)
	public static class Servlet extends VaadinServlet {
		private static final long serialVersionUID = 1L;
	}

	@Override
	protected void init(VaadinRequest request) {
		DecimalField field = new DecimalField();
		Label number = new Label();
		setContent(new HorizontalLayout(field,
				new Button("Read", e -> number.setValue(Long.toString(field.getNumber()))),
				new Button("Set 42", e -> field.setNumber(42)),
				new Button("Clear", e -> field.clear()),
				number));
	}
}
