// Stand-in for Google's mobile ads SDK (not served by Maven Central): the ad events a listener hears.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}
}
