/*
 * Server-side extension that DecimalField attaches to itself; its client connector filters keys
 * and blocks clipboard input.
 */
package com.syrovio.field.extension;

import com.vaadin.server.AbstractExtension;
import com.vaadin.ui.TextField;

public class DecimalFieldExtension extends AbstractExtension {

	private static final long serialVersionUID = 1L;

	public void extend(TextField textField) {
		super.extend(textField);
	}
}
