// Stand-in for Google's mobile ads SDK (not served by Maven Central): an ad request. No ad service
// can be reached here, so it answers as one would, a little later on the main looper: an ad loads
// for a non-empty ad unit id and fails for an empty one.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest
{
	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}

	void answer(final String adUnitId, final AdListener listener, final Runnable onLoaded)
	{
		Log.i("Ads", "Requesting an ad for ad unit " + adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (adUnitId == null || adUnitId.isEmpty())
				{
					if (listener != null) listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
					return;
				}
				onLoaded.run();
				if (listener != null) listener.onAdLoaded();
			}
		});
	}
}
