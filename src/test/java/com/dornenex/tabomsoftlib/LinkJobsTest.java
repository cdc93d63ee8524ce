/*
 * Checks the manager's link and message calls by what they leave behind: intents caught by the
 * game activity's shadow, messages recorded in UnityPlayer.sentMessages, toasts and log lines.
 * GameTest clears the message list and makes a new manager before each test, so each expected list
 * holds only that test's calls.
 */
package com.dornenex.tabomsoftlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LinkJobsTest extends GameTest
{
	@Test
	public void getInstanceSharesOneManagerThatKeepsTheScreenOn()
	{
		// Repeated GetInstance calls return the same manager, bound to the game activity.
		assertSame(manager, AndroidPluginManager.GetInstance());
		assertSame(game, manager.activity);
		// Masking the window flags with FLAG_KEEP_SCREEN_ON gives nonzero only when that flag is
		// set.
		assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void testLogsTEST()
	{
		AndroidPluginManager.TEST();
		assertTrue(logged("TEST", "TEST"));
	}

	@Test
	public void moveToLinkViewsTheAddress()
	{
		manager.MoveToLink("https://example.com/a");
		// getNextStartedActivity pops the oldest intent the activity started, so each test sees
		// the one its call produced.
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/a", view.getDataString());
	}

	@Test
	public void moveToCafeShowsTheCafeInMainActivity()
	{
		manager.MoveToCafe();
		Intent cafe = shadowOf(game).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), cafe.getComponent().getClassName());

		// The started intent is built into a real MainActivity to check that the address travels
		// through its extra to the WebView.
		MainActivity page = Robolectric.buildActivity(MainActivity.class, cafe).setup().get();
		ViewGroup content = page.findViewById(android.R.id.content);
		WebView webView = (WebView) content.getChildAt(0);
		assertEquals("http://cafe.naver.com/devstudio", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void kakaoYellowIdViewsTheKakaoAddress()
	{
		manager.KakaoYellowID();
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://goto.kakao.com/@devstudio", view.getDataString());
	}

	@Test
	public void getLanguageCodeSendsTheLocaleLanguage()
	{
		// setQualifiers changes the configuration the locale is read from, so two calls send two
		// codes, in call order.
		RuntimeEnvironment.setQualifiers("ko");
		manager.GetLanguageCode();
		RuntimeEnvironment.setQualifiers("en");
		manager.GetLanguageCode();
		assertEquals(List.of("AndroidReceiverObject.LanguageCode(ko)", "AndroidReceiverObject.LanguageCode(en)"),
				UnityPlayer.sentMessages);
	}

	@Test
	public void sendMessageUnityReachesTheReceiverObject()
	{
		// The method name and argument pass through unchanged to the object named
		// AndroidReceiverObject.
		manager.SendMessageUnity("OnResult", "hello");
		assertEquals(List.of("AndroidReceiverObject.OnResult(hello)"), UnityPlayer.sentMessages);
	}

	@Test
	public void sendPhoneNumberUnitySendsTheLocalNumberAndShowsIt()
	{
		// The permission is granted before the manager reads the line number.
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+821012345678");
		manager.SendPhoneNumberUnity();
		// The expected number replaces the leading "+82" with 0, so "+821012345678" is both sent
		// and toasted as "01012345678".
		assertEquals(List.of("AndroidReceiverObject.PhoneNumber(01012345678)"), UnityPlayer.sentMessages);
		assertEquals("01012345678", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendPhoneNumberUnitySendsAMissingOrShortNumberAsItIs()
	{
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
		// With no line number set, the message carries an empty argument; a short number such as
		// "5554" is sent unchanged.
		manager.SendPhoneNumberUnity();
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("5554");
		manager.SendPhoneNumberUnity();
		assertEquals(List.of("AndroidReceiverObject.PhoneNumber()", "AndroidReceiverObject.PhoneNumber(5554)"),
				UnityPlayer.sentMessages);
	}
}
