/*
 * Each call runs in order by reflection against a new manager, with a phone number and its
 * permission already in place. The main looper is then drained so posted ad loads finish before
 * the screen is read. After each call it prints any started activities, then a one-line summary of
 * banners and the latest dialog when it differs from the last one printed, and a toast when a new
 * one appears.
 */
package com.dornenex.tabomsoftlib;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Unity's part: calls the manager's methods named in -Dcalls, by name with string
 * arguments, as the game's C# does, then prints what the screen would show. Calls are separated
 * by ';', a call's words by spaces, and '' stands for an empty argument, e.g.
 * -Dcalls="GetLanguageCode;ShowAdBanner_Admob ca-app-pub-1;ShowAdBanner_Adam ''".
 */
public class UnityExample extends GameTest
{
	@Test
	public void play() throws Exception
	{
		// Log lines, the listeners' "JUSTIN" ones included, go to standard output alongside the
		// screen lines.
		ShadowLog.stream = System.out;
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+821012345678");
		String shownScreen = "";
		Toast shownToast = null;
		for (String call : System.getProperty("calls", "").split(";"))
		{
			String[] words = call.trim().split("\\s+");
			// Empty calls, such as the one between ";;" or a missing calls property, split to a
			// single empty word and are skipped.
			if (words[0].isEmpty()) continue;
			String[] args = Arrays.copyOfRange(words, 1, words.length);
			// Every argument is typed String, so getMethod finds only public manager methods whose
			// parameters are all strings; for example, "ShowAdBanner_Admob ca-app-pub-1" looks up
			// ShowAdBanner_Admob(String). Any other name or arity throws and ends the run.
			Class<?>[] types = new Class<?>[args.length];
			for (int i = 0; i < args.length; i++)
			{
				types[i] = String.class;
				// Splitting on whitespace never yields an empty word, so '' is the only way to
				// pass an empty argument.
				if (args[i].equals("''")) args[i] = "";
			}
			System.out.println("> " + call.trim());
			AndroidPluginManager.class.getMethod(words[0], types).invoke(manager, (Object[]) args);
			idle();

			// Drains every intent the call started, not only the first.
			for (Intent started; (started = shadowOf(game).getNextStartedActivity()) != null; )
			{
				System.out.println("  screen: activity started " + started.toUri(0));
			}
			String screen = "";
			// Every text view under the content frame is read as a banner, so its layout params
			// must be RelativeLayout ones or the cast fails.
			for (TextView banner : texts(game.findViewById(android.R.id.content)))
			{
				boolean top = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_TOP) != 0;
				// isShown is false when the banner or any ancestor, such as a hidden base layout,
				// is not visible.
				screen += " banner [" + banner.getText() + "] at the " + (top ? "top" : "bottom") + (banner.isShown() ? "," : " hidden,");
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null)
			{
				// The hash tells a reused dialog from a new one across calls.
				screen += " " + dialog.getClass().getSimpleName() + "@" + Integer.toHexString(dialog.hashCode());
				screen += dialog.isShowing() ? " shown" : " dismissed";
				for (TextView text : texts(dialog.getWindow().getDecorView())) screen += " [" + text.getText() + "]";
			}
			if (!screen.equals(shownScreen))
			{
				System.out.println("  screen:" + screen);
			}
			shownScreen = screen;
			// Toasts are compared by identity, so a new toast with the same text as the last still
			// prints.
			if (ShadowToast.getLatestToast() != shownToast)
			{
				shownToast = ShadowToast.getLatestToast();
				System.out.println("  screen: Toast " + ShadowToast.getTextOfLatestToast());
			}
		}
	}
}
