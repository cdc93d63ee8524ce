// Stand-in for Google's mobile ads SDK (not served by Maven Central): a full-screen ad, shown here
// as a dialog, and only once it has loaded.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

public class InterstitialAd
{
	private final Context context;
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
		this.context = context;
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		loaded = false;
		request.answer(adUnitId, listener, new Runnable()
		{
			@Override
			public void run()
			{
				loaded = true;
			}
		});
	}

	public void show()
	{
		if (!loaded)
		{
			Log.w("Ads", "The interstitial has not loaded yet");
			return;
		}
		Dialog ad = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView text = new TextView(context);
		text.setText("Interstitial ad " + adUnitId);
		ad.setContentView(text);
		ad.show();
	}
}
