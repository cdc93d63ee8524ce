package com.dornenex.tabomsoftlib;

import android.util.Log;

import net.daum.adam.publisher.AdView;

/**
 * Click listener for the ad view; it only logs and never changes manager state.
 */
class AndroidPluginManager$14 implements AdView.OnAdClickedListener
{
	AndroidPluginManager$14(AndroidPluginManager manager) {
    outer = manager;
  }

	@Override
	public void OnAdClicked() 
	{
		Log.d("JUSTIN", "OnAdClicked");
	}

	final AndroidPluginManager outer;
}
