package com.dornenex.tabomsoftlib;

import android.util.Log;

import net.daum.adam.publisher.AdView;

/**
 * Close listener for the ad view; it only logs and never changes manager state.
 */
class AndroidPluginManager$18 implements AdView.OnAdClosedListener
{
	AndroidPluginManager$18(AndroidPluginManager manager) {
    outer = manager;
  }

	public void OnAdClosed() 
	{
		Log.d("JUSTIN", "OnAdClosed");	
	}

	final AndroidPluginManager outer;
}
