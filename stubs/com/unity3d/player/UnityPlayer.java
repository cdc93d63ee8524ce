// Stand-in for Unity's com.unity3d.player.UnityPlayer, which the game ships: it holds the game's
// activity and prints each message that would reach Unity, keeping it for the example and tests.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer
{
	public static Activity currentActivity;
	public static final List<String> sentMessages = new ArrayList<String>();

	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		String sent = gameObject + "." + method + "(" + message + ")";
		System.out.println("Unity receives " + sent);
		sentMessages.add(sent);
	}
}
