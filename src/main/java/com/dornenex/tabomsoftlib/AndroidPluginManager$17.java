package com.dornenex.tabomsoftlib;

import android.util.Log;

import net.daum.adam.publisher.AdView;

/**
 * Listener called before an ad loads; it only logs and ignores the url.
 */
class AndroidPluginManager$17 implements AdView.OnAdWillLoadListener
{
	AndroidPluginManager$17(AndroidPluginManager manager) {
    outer = manager;
  }

	public void OnAdWillLoad(String url) 
	{
		Log.d("JUSTIN", "OnAdWillLoad");	
	}

	final AndroidPluginManager outer;
}
