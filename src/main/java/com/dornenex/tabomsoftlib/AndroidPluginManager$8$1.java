package com.dornenex.tabomsoftlib;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial listener; its onAdLoaded is the only place that sets the loaded flag.
 */
class AndroidPluginManager$8$1 extends AdListener
{
	AndroidPluginManager$8$1(AndroidPluginManager$8 parent) {
    super();
    outer = parent;
  }

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// This flag lets the show runnable display the interstitial.
		outer.outer.mIsCPMLoaded = true;
		Log.d("JUSTIN", "InitAdmobCPM_Request5");
 }

	final AndroidPluginManager$8 outer;
}
