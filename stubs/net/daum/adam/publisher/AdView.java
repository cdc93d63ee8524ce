// Stand-in for Daum's Adam ads SDK, which can't be had here: a banner view. No ad service can be
// reached, so it answers as one would, a little later on the main looper: once it has a client id
// and is attached to a window it will load, then loads (fails for an empty client id); a click on
// it is an ad click, and its removal from the window closes the ad.
package net.daum.adam.publisher;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import net.daum.adam.publisher.impl.AdError;

public class AdView extends TextView
{
	public interface OnAdClickedListener { void OnAdClicked(); }
	public interface OnAdFailedListener { void OnAdFailed(AdError error, String message); }
	public interface OnAdLoadedListener { void OnAdLoaded(); }
	public interface OnAdWillLoadListener { void OnAdWillLoad(String url); }
	public interface OnAdClosedListener { void OnAdClosed(); }

	private String clientId;
	private OnAdClickedListener clickedListener;
	private OnAdFailedListener failedListener;
	private OnAdLoadedListener loadedListener;
	private OnAdWillLoadListener willLoadListener;
	private OnAdClosedListener closedListener;

	public AdView(Context context)
	{
		super(context);
	}

	public void setClientId(String clientId) { this.clientId = clientId; }
	public void setOnAdClickedListener(OnAdClickedListener l) { clickedListener = l; }
	public void setOnAdFailedListener(OnAdFailedListener l) { failedListener = l; }
	public void setOnAdLoadedListener(OnAdLoadedListener l) { loadedListener = l; }
	public void setOnAdWillLoadListener(OnAdWillLoadListener l) { willLoadListener = l; }
	public void setOnAdClosedListener(OnAdClosedListener l) { closedListener = l; }

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (clientId == null || clientId.isEmpty())
				{
					if (failedListener != null) failedListener.OnAdFailed(AdError.NO_CLIENT_ID, "no client id");
					return;
				}
				if (willLoadListener != null) willLoadListener.OnAdWillLoad("adam:" + clientId);
				setBackgroundColor(Color.DKGRAY);
				setTextColor(Color.WHITE);
				setText("Ad " + clientId);
				if (loadedListener != null) loadedListener.OnAdLoaded();
			}
		});
	}

	@Override
	public boolean performClick()
	{
		if (clickedListener != null) clickedListener.OnAdClicked();
		return super.performClick();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if (closedListener != null) closedListener.OnAdClosed();
	}
}
