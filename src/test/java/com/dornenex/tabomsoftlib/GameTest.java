package com.dornenex.tabomsoftlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays Unity's part for each test: a new game activity and a new manager on it. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	protected Activity game;
	protected AndroidPluginManager manager;

	@Before
	public void startGame() throws Exception
	{
		game = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = game;
		UnityPlayer.sentMessages.clear();
		Field instance = AndroidPluginManager.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
		manager = AndroidPluginManager.GetInstance();
	}

	/** Runs what was posted to the main looper, as the game's next frames would. */
	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean logged(String tag, String message)
	{
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			if (item.msg.equals(message)) return true;
		}
		return false;
	}

	/** The text views under a view, buttons among them, in layout order. */
	static List<TextView> texts(View view)
	{
		List<TextView> found = new ArrayList<TextView>();
		if (view instanceof TextView) found.add((TextView) view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			found.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return found;
	}
}
