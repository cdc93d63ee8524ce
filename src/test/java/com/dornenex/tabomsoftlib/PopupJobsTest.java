/*
 * Checks the manager's dialogs through ShadowDialog.getLatestDialog, so a repeated show that
 * reuses its dialog leaves the same object there. Buttons are found with texts() on the dialog's
 * decor view, in layout order, and clicked by index.
 */
package com.dornenex.tabomsoftlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PopupJobsTest extends GameTest
{
	/**
	 * Collects the text of every text view in the dialog, buttons included, in layout order.
	 */
	private static List<String> buttonTexts(Dialog dialog)
	{
		List<String> found = new ArrayList<String>();
		for (TextView view : texts(dialog.getWindow().getDecorView())) found.add(view.getText().toString());
		return found;
	}

	@Test
	public void loadingIndicatorShowsOneSpinner()
	{
		manager.ShowLoadingIndicatorPopup();
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first instanceof LoadingPopupDialog);
		assertTrue(first.isShowing());
		ViewGroup content = first.findViewById(android.R.id.content);
		// The spinner is the first child of the dialog's content frame.
		assertTrue(((ProgressBar) content.getChildAt(0)).isIndeterminate());

		// A second show while the first dialog is up keeps that dialog rather than making another.
		manager.ShowLoadingIndicatorPopup();
		assertSame(first, ShadowDialog.getLatestDialog());
	}

	@Test
	public void hideLoadingIndicatorDismissesItAndTheNextShowMakesANewOne()
	{
		manager.ShowLoadingIndicatorPopup();
		Dialog first = ShadowDialog.getLatestDialog();
		manager.HideLoadingIndicatorPopup();
		assertFalse(first.isShowing());

		manager.ShowLoadingIndicatorPopup();
		// After a hide, the next show makes a new dialog rather than showing the dismissed one
		// again.
		assertNotSame(first, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void exitPopupOffersExitThatFinishesTheGame()
	{
		manager.ShowExitPopup("com.example.game");
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup instanceof ExitPopupDialog);
		assertTrue(popup.isShowing());
		assertEquals(List.of("Store", "Close", "Exit"), buttonTexts(popup));

		// Index 2 is Exit, which finishes the game activity and dismisses the popup.
		texts(popup.getWindow().getDecorView()).get(2).performClick();
		assertTrue(game.isFinishing());
		assertFalse(popup.isShowing());
	}

	@Test
	public void recommendPopupOpensTheStorePageAndCloses()
	{
		// The recommend popup has no Exit button, so Close at index 1 only dismisses it and the
		// game keeps running.
		manager.ShowRecommandPopup("com.example.other");
		Dialog popup = ShadowDialog.getLatestDialog();
		assertEquals(List.of("Store", "Close"), buttonTexts(popup));

		List<TextView> buttons = texts(popup.getWindow().getDecorView());
		buttons.get(0).performClick();
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The Store button views the market details page for the id it was given.
		assertEquals("market://details?id=com.example.other", store.getDataString());

		buttons.get(1).performClick();
		assertFalse(popup.isShowing());
		assertFalse(game.isFinishing());
	}
}
