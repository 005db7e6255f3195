/*
 * Server-side text field that holds a whole number as base-10 text, capped at 18 characters, with
 * its client extension attached in the constructor. getNumber parses the text, setNumber writes it
 * and clear empties it. The plain value and converter setters throw, so text changes only through
 * these methods.
 */
package com.syrovio.field;

import com.syrovio.field.extension.DecimalFieldExtension;
import com.vaadin.data.Property;
import com.vaadin.ui.TextField;

public final class DecimalField extends TextField {

	private static final long serialVersionUID = 1L;
	
	private static final int NUMBER_BASE = 10;
	/**
	 * Eighteen characters keep any accepted text, digits with an optional leading minus, within
	 * long range.
	 */
	private static final int MAX_LENGTH = 18;
	private final DecimalFieldExtension decimalFieldExtension = new DecimalFieldExtension();
	
	public DecimalField() {
		decimalFieldExtension.extend(this);
		setMaxLength(MAX_LENGTH);
	}
	
	// Returns -1 when the field is empty.
	public long getNumber() {
		// A lone minus reads as empty too.
		if ("".equals(super.getValue()) || "-".equals(super.getValue())) {
			return -1;
		}
		return Long.parseLong(super.getValue(), NUMBER_BASE);
	}
	
	public void setNumber(long number) {
		super.setValue(Long.toString(number, NUMBER_BASE));
	}
	
	@Override
	public void setValue(String newValue) throws Property.ReadOnlyException {
		throw new UnsupportedOperationException("This method is not supported in decimal field use setNumber instead.");
	}
	
	public void setConverter(Class<?> datamodelType) {
		throw new UnsupportedOperationException("This method is not supported in decimal field.");
	}
	
	public void setConvertedValue(Object value) {
		throw new UnsupportedOperationException("This method is not supported in decimal field.");
	}
	
	public void clear() {
		super.setValue("");
	}
}
