package com.syrovio.field.client;

import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyPressEvent;
import com.google.gwt.event.dom.client.KeyPressHandler;
import com.vaadin.client.ui.VTextField;

import java.util.Arrays;
import java.util.List;

class DecimalKeyPressHandler implements KeyPressHandler {

	/**
	 * These keys are matched by key code, and pass only when they produce no character (char code 0).
	 */
	private static final List<Integer> ALLOWED_KEYS = Arrays.asList(KeyCodes.KEY_LEFT, KeyCodes.KEY_RIGHT, KeyCodes.KEY_DELETE, KeyCodes.KEY_TAB, KeyCodes.KEY_CTRL, KeyCodes.KEY_BACKSPACE, KeyCodes.KEY_HOME, KeyCodes.KEY_END);
	private final VTextField vTextField;

	public DecimalKeyPressHandler(VTextField vTextField) {
		this.vTextField = vTextField;
	}
	
	public void onKeyPress(KeyPressEvent event) {
		// Read-only or disabled fields are not filtered; no key is cancelled.
		if (vTextField.isReadOnly() || !vTextField.isEnabled()) {
			return;
		}
		char charCode = event.getCharCode();
		int keyCode = event.getNativeEvent().getKeyCode();
		
		// A key is cancelled only when none of these hold: Ctrl+A, a listed key without a
		// character, a digit not before the minus, or a leading minus.
		boolean isAnythingNotAllowed = !isCtrlA(event) && !(charCode == 0 && ALLOWED_KEYS.contains(keyCode)) && !isDigit(charCode) && !isMinusAtStart(charCode);
		if (isAnythingNotAllowed) {
			vTextField.cancelKey();
		}
	}

	private boolean isMinusAtStart(char charCode) {
		// One minus, only at position 0, e.g. "-42".
		return !vTextField.getValue().contains("-") && vTextField.getCursorPos() == 0 && charCode == '-';
	}
	
	private boolean isCtrlA(KeyPressEvent event) {
		return event.isControlKeyDown() && event.getCharCode() == 'a';
	}
	
	private boolean isDigit(char charCode) {
		// A digit may replace a selected minus, but not go before it.
		return Character.isDigit(charCode) && !(vTextField.getValue().startsWith("-") && vTextField.getCursorPos() == 0 && vTextField.getSelectionLength() == 0);
	}
	
}
