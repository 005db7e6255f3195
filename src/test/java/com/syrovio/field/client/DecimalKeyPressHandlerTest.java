/*
 * Tests the key filter that DecimalFieldConnector adds to a VTextField, under GwtMockito with
 * FastStringMap stubbed. Setup extends a mocked connector and captures the KeyPressHandler it
 * registers. The passes helper fires one mocked key event and reports whether cancelKey was left
 * uncalled.
 */
package com.syrovio.field.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.Mock;

import com.google.gwt.event.dom.client.KeyPressEvent;
import com.google.gwt.event.dom.client.KeyPressHandler;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.gwtmockito.WithClassesToStub;
import com.vaadin.client.ComponentConnector;
import com.vaadin.client.FastStringMap;
import com.vaadin.client.ui.VTextField;

@RunWith(GwtMockitoTestRunner.class)
@WithClassesToStub(FastStringMap.class)
public class DecimalKeyPressHandlerTest {

	@Mock
	private VTextField vTextField;
	private KeyPressHandler handler;
	/**
	 * The cancelKey stub increments this, so a key was cancelled exactly when it grows during
	 * onKeyPress.
	 */
	private int cancelled;

	// Takes the handler that the connector adds to the field, as in the browser.
	@Before
	public void extendField() {
		ComponentConnector target = mock(ComponentConnector.class);
		when(target.getWidget()).thenReturn(vTextField);
		when(vTextField.isEnabled()).thenReturn(true);
		when(vTextField.getValue()).thenReturn("12");
		doAnswer(invocation -> cancelled++).when(vTextField).cancelKey();
		new DecimalFieldConnector().extend(target);
		ArgumentCaptor<KeyPressHandler> added = ArgumentCaptor.forClass(KeyPressHandler.class);
		verify(vTextField).addKeyPressHandler(added.capture());
		handler = added.getValue();
	}

	private boolean passes(int charCode, int keyCode, boolean ctrl) {
		// Deep stubs let getNativeEvent().getKeyCode() be stubbed in one chain, and charCode and
		// keyCode are set apart so a control key can come with no character.
		KeyPressEvent event = mock(KeyPressEvent.class, RETURNS_DEEP_STUBS);
		when(event.getCharCode()).thenReturn((char) charCode);
		when(event.getNativeEvent().getKeyCode()).thenReturn(keyCode);
		when(event.isControlKeyDown()).thenReturn(ctrl);
		int before = cancelled;
		handler.onKeyPress(event);
		return cancelled == before;
	}

	@Test
	public void digitPassesAndLetterIsCancelled() {
		assertTrue(passes('7', '7', false));
		assertFalse(passes('a', 'a', false));
		// With value "-12" and the cursor left at the mock default of 0, even a digit is
		// cancelled.
		when(vTextField.getValue()).thenReturn("-12");
		assertFalse(passes('7', '7', false));
	}

	@Test
	public void listedKeyPassesOnlyWithoutCharacter() {
		// Key code 46 carrying a '.' is cancelled, while code 37 with char 0 passes.
		assertFalse(passes('.', 46, false));
		assertTrue(passes(0, 37, false));
	}

	@Test
	public void minusPassesOnlyFirstAndOnce() {
		assertTrue(passes('-', '-', false));
		// A minus is refused once the cursor is past position 0, or when the value already starts
		// with one.
		when(vTextField.getCursorPos()).thenReturn(1);
		assertFalse(passes('-', '-', false));
		when(vTextField.getCursorPos()).thenReturn(0);
		when(vTextField.getValue()).thenReturn("-12");
		assertFalse(passes('-', '-', false));
	}

	@Test
	public void ctrlAPasses() {
		assertTrue(passes('a', 'a', true));
	}

	@Test
	public void readOnlyOrDisabledFieldCancelsNothing() {
		when(vTextField.isReadOnly()).thenReturn(true);
		assertTrue(passes('a', 'a', false));
		when(vTextField.isReadOnly()).thenReturn(false);
		when(vTextField.isEnabled()).thenReturn(false);
		assertTrue(passes('a', 'a', false));
	}
}
