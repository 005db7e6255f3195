/*
 * Checks DecimalField from the server side: a whole number round-trips through setNumber,
 * getNumber and the text value, while clearing or a lone minus from the client reads back as -1.
 */
package com.syrovio.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Collections;

import org.junit.Test;

public class DecimalFieldTest {

	@Test
	public void holdsWholeNumber() {
		DecimalField field = new DecimalField();
		field.setNumber(-42);
		assertEquals(-42, field.getNumber());
		assertEquals("-42", field.getValue());
		field.clear();
		assertEquals(-1, field.getNumber());
		// The browser sends the minus alone before any digit.
		field.changeVariables(field, Collections.singletonMap("text", "-"));
		assertEquals(-1, field.getNumber());
	}

	@Test
	public void refusesFreeText() {
		DecimalField field = new DecimalField();
		// The field has an 18-character cap, and each way to set raw text or swap the converter
		// throws UnsupportedOperationException.
		assertEquals(18, field.getMaxLength());
		assertThrows(UnsupportedOperationException.class, () -> field.setValue("1"));
		assertThrows(UnsupportedOperationException.class, () -> field.setConverter(Long.class));
		assertThrows(UnsupportedOperationException.class, () -> field.setConvertedValue(1L));
	}
}
