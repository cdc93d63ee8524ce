// Stand-in for Google's mobile ads SDK (not served by Maven Central): a banner view that shows
// its ad unit id once its ad has loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView
{
	private AdSize adSize;
	private String adUnitId;
	private AdListener listener;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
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
		request.answer(adUnitId, listener, new Runnable()
		{
			@Override
			public void run()
			{
				setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
				setBackgroundColor(Color.DKGRAY);
				setTextColor(Color.WHITE);
				setText("Ad " + adUnitId);
			}
		});
	}
}
