package com.dornenex.tabomsoftlib;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for the AdMob banner; it only logs its load and its failure and never changes manager
 * state.
 */
class AdmobAdListener extends AdListener
{
	@Override
	public void onAdLoaded() 
	{
		Log.d("JUSTIN", "Admob onAdLoaded");
	}

	@Override
	public void onAdFailedToLoad(int errorCode) 
	{
		Log.d("JUSTIN", "Admob onAdFailedToLoad " + errorCode);
	}
}
