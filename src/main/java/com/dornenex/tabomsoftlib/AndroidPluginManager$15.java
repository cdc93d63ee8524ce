package com.dornenex.tabomsoftlib;

import android.util.Log;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.impl.AdError;

/**
 * Failure listener for the ad view; it only logs and leaves manager state unchanged.
 */
class AndroidPluginManager$15 implements AdView.OnAdFailedListener
{
	AndroidPluginManager$15(AndroidPluginManager manager) {
    outer = manager;
  }

	public void OnAdFailed(AdError errorCode, String message) 
	{
		// The error code and the message are written as two separate log lines.
		Log.d("JUSTIN", "OnAdFailed1 " + errorCode);
		Log.d("JUSTIN", "OnAdFailed2 " + message);
	}

	final AndroidPluginManager outer;
}
