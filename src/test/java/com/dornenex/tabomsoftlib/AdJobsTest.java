/*
 * Drives the manager's ad calls against banners and an interstitial whose load answers arrive as
 * posts on the main looper, so each test calls idle() before it checks what a load did. Banner
 * tests read placement from the banner's RelativeLayout rules and outcomes from the listeners'
 * "JUSTIN" log lines. Interstitial tests watch the latest dialog and the manager's mIsCPMLoaded
 * flag.
 */
package com.dornenex.tabomsoftlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdJobsTest extends GameTest
{
	/**
	 * getRule returns RelativeLayout.TRUE for a set boolean rule and 0 for an unset one, which the
	 * tests compare against.
	 */
	private static int rule(View view, int verb)
	{
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRule(verb);
	}

	@Test
	public void admobBannerLoadsAtTheBottomOfTheGame()
	{
		manager.ShowAdBanner_Admob("ca-app-pub-1");
		idle();

		ViewGroup content = game.findViewById(android.R.id.content);
		// The base layout must sit directly in the activity's content frame, with the banner as
		// its first child.
		assertSame(content, manager.Admob_base_layout.getParent());
		assertSame(manager.admobAdView, manager.Admob_base_layout.getChildAt(0));
		assertEquals(RelativeLayout.TRUE, rule(manager.admobAdView, RelativeLayout.ALIGN_PARENT_BOTTOM));
		// The text becomes "Ad ca-app-pub-1" only once the posted load has run, hence the idle()
		// before it.
		assertEquals("Ad ca-app-pub-1", manager.admobAdView.getText().toString());
		assertTrue(logged("JUSTIN", "Admob onAdLoaded"));
	}

	@Test
	public void admobBannerHidesAndRealignsBetweenTopAndBottomCalls()
	{
		manager.ShowAdBanner_Admob_Top("ca-app-pub-1");
		TextView banner = manager.admobAdView;
		// Placement is checked before idle() because it is set at once, while the text waits for
		// the looper.
		assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_TOP));
		idle();
		assertEquals("Ad ca-app-pub-1", banner.getText().toString());

		// Moving the same banner to the bottom must also clear ALIGN_PARENT_TOP; otherwise both
		// rules would stay set.
		manager.ShowAdBanner_Admob("ca-app-pub-1");
		assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(0, rule(banner, RelativeLayout.ALIGN_PARENT_TOP));

		// Hiding acts on the base layout rather than the banner, and a later show makes it visible
		// again.
		manager.HideAdBanner_Admob();
		assertEquals(View.INVISIBLE, manager.Admob_base_layout.getVisibility());
		manager.ShowAdBanner_Admob_Top("ca-app-pub-1");
		idle();
		// The same view is reused across show calls, and the content frame still holds one base
		// layout, so repeated shows don't stack banners.
		assertSame(banner, manager.admobAdView);
		assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(0, rule(banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(View.VISIBLE, manager.Admob_base_layout.getVisibility());
		ViewGroup content = game.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		assertSame(manager.Admob_base_layout, content.getChildAt(0));
	}

	@Test
	public void admobListenerLogsAFailedBanner()
	{
		// An empty ad unit id makes the load fail with error code 1, which the listener logs as
		// "Admob onAdFailedToLoad 1".
		manager.ShowAdBanner_Admob("");
		idle();
		assertTrue(logged("JUSTIN", "Admob onAdFailedToLoad 1"));
		assertFalse(logged("JUSTIN", "Admob onAdLoaded"));
	}

	@Test
	public void interstitialShowsOnlyOnceLoaded()
	{
		// Showing before InitAdmobCPM is expected to log a load failure rather than throw.
		manager.ShowADMobCPM();
		assertTrue(logged("JUSTIN", "ADMOB CPM LOAD FAIL"));

		manager.InitAdmobCPM("ca-app-pub-2");
		// Right after init the ad has not loaded yet, so showing it opens no dialog.
		manager.ShowADMobCPM();
		assertNull(ShadowDialog.getLatestDialog());

		idle();
		assertTrue(manager.mIsCPMLoaded);
		manager.ShowADMobCPM();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		// The ad dialog's only text view carries the ad unit id.
		assertEquals("Interstitial ad ca-app-pub-2", texts(ad.getWindow().getDecorView()).get(0).getText().toString());
	}

	@Test
	public void initAdmobCPMForgetsTheLoadedAdUntilTheNewOneLoads()
	{
		manager.InitAdmobCPM("ca-app-pub-2");
		idle();
		// A second init with an empty id must clear mIsCPMLoaded, so the ad loaded earlier can no
		// longer be shown.
		manager.InitAdmobCPM("");
		idle();
		assertFalse(manager.mIsCPMLoaded);
		manager.ShowADMobCPM();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void adamBannerReportsLoadClickAndClose()
	{
		// The banner starts loading only once it is attached to a window, so idle() comes after
		// the show call has put it on screen.
		manager.ShowAdBanner_Adam("adam-client");
		idle();
		assertTrue(logged("JUSTIN", "OnAdWillLoad"));
		assertTrue(logged("JUSTIN", "OnAdLoaded"));

		View banner = manager.Adam_base_layout.getChildAt(0);
		assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
		// A click on the banner reports an ad click, and removing the base layout detaches the
		// banner, which reports the close.
		banner.performClick();
		assertTrue(logged("JUSTIN", "OnAdClicked"));
		((ViewGroup) manager.Adam_base_layout.getParent()).removeView(manager.Adam_base_layout);
		assertTrue(logged("JUSTIN", "OnAdClosed"));
	}

	@Test
	public void adamBannerWithoutClientIdReportsFailure()
	{
		// An empty client id fails with NO_CLIENT_ID, which is logged after the "OnAdFailed1"
		// prefix.
		manager.ShowAdBanner_Adam("");
		idle();
		assertTrue(logged("JUSTIN", "OnAdFailed1 NO_CLIENT_ID"));
		assertFalse(logged("JUSTIN", "OnAdLoaded"));
	}
}
