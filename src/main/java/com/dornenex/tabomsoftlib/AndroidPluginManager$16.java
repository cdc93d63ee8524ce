package com.dornenex.tabomsoftlib;

import android.util.Log;

import net.daum.adam.publisher.AdView;

/**
 * Load listener for the ad view; it only logs and never changes manager state.
 */
class AndroidPluginManager$16 implements AdView.OnAdLoadedListener
{
	AndroidPluginManager$16(AndroidPluginManager manager) {
    outer = manager;
  }

	public void OnAdLoaded() 
	{
		Log.d("JUSTIN", "OnAdLoaded");
	}

	final AndroidPluginManager outer;
}
