/*
 * Bridges a Unity game to Android views, ads, dialogs and device data. Unity code gets the shared
 * instance from GetInstance and calls its methods, and results go back through SendMessageUnity.
 * Most UI methods first copy UnityPlayer.currentActivity into the activity field and then post a
 * Runnable to the UI thread, so the view work runs there and the caller returns at once. Fields
 * carry state between calls: the AdMob banner and its container, the interstitial and its loaded
 * flag, the loading dialog, and the app id the popup runnables read. The interstitial is shown
 * only after InitAdmobCPM has run and its load has finished.
 */
package com.dornenex.tabomsoftlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

import net.daum.adam.publisher.AdView.OnAdClickedListener;
import net.daum.adam.publisher.AdView.OnAdClosedListener;
import net.daum.adam.publisher.AdView.OnAdFailedListener;
import net.daum.adam.publisher.AdView.OnAdLoadedListener;
import net.daum.adam.publisher.AdView.OnAdWillLoadListener;
import net.daum.adam.publisher.impl.AdError;

public class AndroidPluginManager {
	
	/**
	 * Created on the first GetInstance call and returned by every later one.
	 */
	private static AndroidPluginManager _instance 			= null;
	/**
	 * App id read by the popup runnables when they run. ShowExitPopup and ShowRecommandPopup set
	 * it just before posting them.
	 */
	public String mPrivateKey								= "";
	public DornenexBannerController mBannerController 			= null;
	public LoadingPopupDialog mLoadingPopupDialog 			= null;
	/**
	 * One banner view, built by whichever AdMob banner method runs first and reused by both
	 * afterwards, so switching between top and bottom moves this single banner.
	 */
	public AdView admobAdView								= null;
	/**
	 * Full-screen transparent container for the AdMob banner; while it is null, the next banner
	 * call takes the creation branch.
	 */
	public RelativeLayout Admob_base_layout 				= null;
	public RelativeLayout Adam_base_layout 					= null;
	public String mAdmobKey									= "";
	public String mAdmobCPMKey								= "";
	public String mAdamKey									= "";
	public String mAdType									= "TOP";
	public InterstitialAd interstitial;
	/**
	 * False from InitAdmobCPM until the interstitial's onAdLoaded callback sets it; ShowADMobCPM
	 * shows nothing while it is false.
	 */
	public boolean mIsCPMLoaded = false;
	/**
	 * Holds the activity seen by the latest call, and the posted runnables read it when they run.
	 */
	public Activity activity;
	static int staticAdId = 0;
	
	static String mTestMessage = "This Is Test";
	
	public static AndroidPluginManager GetInstance()
	{
		if(_instance == null) {
			_instance = new AndroidPluginManager();
		}
		
		return _instance;
	}
	
	public AndroidPluginManager()
	{
		// Reads the current Unity activity, so the instance must be created after Unity has an
		// activity; window flags are changed on the UI thread.
		activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		});	
	}
	
	public static void TEST()
	{
		Log.d("TEST", "TEST");
	}
	
	/**
	 * Opens any URI string with ACTION_VIEW. If no installed app handles it, startActivity throws
	 * ActivityNotFoundException, which this method does not catch.
	 */
	public void MoveToLink(String _link)
	{
		Intent web00 = new Intent(Intent.ACTION_VIEW);
		Uri web00_link= Uri.parse(_link);
		web00.setData(web00_link);
		UnityPlayer.currentActivity.startActivity(web00);
	}
	
	public void MoveToCafe()
	{	
		// Starts the in-app MainActivity with the fixed address passed in the "CurrentLinkKey"
		// extra, instead of handing the address to an outside app.
		Intent newIntent = new Intent(UnityPlayer.currentActivity, MainActivity.class);
		newIntent.putExtra("CurrentLinkKey","http://cafe.naver.com/devstudio");
		UnityPlayer.currentActivity.startActivity(newIntent);
	}
	
	public void KakaoYellowID()
    {
		activity = UnityPlayer.currentActivity;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://goto.kakao.com/@devstudio"));
        activity.startActivity(intent);
    }
	
	/**
	 * Places the banner at the bottom. On the first call it builds the container and the ad view.
	 * On later calls it re-anchors the existing view, re-attaches the container and requests a
	 * fresh ad. The ad unit id is set only when the view is built, so a different key on a later
	 * call is stored in mAdmobKey but never reaches the existing view.
	 */
	public void ShowAdBanner_Admob(String _adKey)
	{
		activity = UnityPlayer.currentActivity;
		mAdType = "BOTTOM";
		mAdmobKey = _adKey;
		
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				RelativeLayout.LayoutParams layoutParam;
				
				layoutParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				
				// A null container means no banner has been built yet by either AdMob banner
				// method.
				if(Admob_base_layout == null)
				{
					Log.d("justin", "ShowAdBanner_Admob1");
					Admob_base_layout = new RelativeLayout(activity);
					activity.addContentView(Admob_base_layout, layoutParam);
					
					admobAdView = new AdView(activity);				
					admobAdView.setAdSize(AdSize.BANNER);
					admobAdView.setAdListener(new AdmobAdListener());
					admobAdView.setAdUnitId(mAdmobKey);
				
					AdRequest adReq;
					adReq = new AdRequest.Builder().build();
					admobAdView.loadAd(adReq);
					
					RelativeLayout.LayoutParams adlayoutParam; 
					adlayoutParam = new RelativeLayout.LayoutParams(		
							RelativeLayout.LayoutParams.MATCH_PARENT,			
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					 
					 
					adlayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					admobAdView.setLayoutParams(adlayoutParam);
					// The ad view has no parent here, so getRootView returns the view itself.
					Admob_base_layout.addView(admobAdView.getRootView(), adlayoutParam); 
					Admob_base_layout.setVisibility(View.VISIBLE);
				}
				else
				{
					Log.d("justin", "ShowAdBanner_Admob2");
			
			
					RelativeLayout.LayoutParams adlayoutParam; 
					
					adlayoutParam = new RelativeLayout.LayoutParams(		
							RelativeLayout.LayoutParams.MATCH_PARENT,			
							RelativeLayout.LayoutParams.WRAP_CONTENT);		
					adlayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					
					// Detaching and then re-adding the container puts it last in the content view,
					// so it draws above views added since the previous call.
					ViewGroup parentViewGroup = (ViewGroup)Admob_base_layout.getParent();
					parentViewGroup.removeView(Admob_base_layout);
					
					// The view must leave its parent before it is added again, because a view with
					// a parent cannot be added to another one.
					Admob_base_layout.removeView(admobAdView);
					admobAdView.setLayoutParams(adlayoutParam);
					Admob_base_layout.addView(admobAdView.getRootView(), adlayoutParam);
					
					activity.addContentView(Admob_base_layout, layoutParam);			
					Admob_base_layout.setVisibility(View.VISIBLE);
				
					if(admobAdView != null)
					{
						Log.d("justin", "ShowAdBanner_Admob_Top3");
						AdRequest adReq;
						adReq = new AdRequest.Builder().build();
						admobAdView.loadAd(adReq);
					}
				}
			}	
		});
	}	
	
	/**
	 * Same flow as ShowAdBanner_Admob, but the banner is aligned to the top of the container.
	 */
	public void ShowAdBanner_Admob_Top(String _adKey)
	{
		mAdType = "TOP";
		activity = UnityPlayer.currentActivity;
		mAdmobKey = _adKey;
		
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				RelativeLayout.LayoutParams layoutParam;
				
				layoutParam = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				
				if(Admob_base_layout == null)
				{
					Admob_base_layout = new RelativeLayout(activity);
					activity.addContentView(Admob_base_layout, layoutParam);
					
					admobAdView = new AdView(activity);				
					admobAdView.setAdListener(new AdmobAdListener());
					admobAdView.setAdSize(AdSize.BANNER);
					admobAdView.setAdUnitId(mAdmobKey);
				
					AdRequest adReq;
					adReq = new AdRequest.Builder().build();
					admobAdView.loadAd(adReq);
					
					RelativeLayout.LayoutParams adlayoutParam; 
					adlayoutParam = new RelativeLayout.LayoutParams(		
							RelativeLayout.LayoutParams.MATCH_PARENT,			
							RelativeLayout.LayoutParams.WRAP_CONTENT);					 
					 
					adlayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					admobAdView.setLayoutParams(adlayoutParam);
					Admob_base_layout.addView(admobAdView.getRootView(), adlayoutParam); 
					
					Admob_base_layout.setVisibility(View.VISIBLE);
				}
				else
				{							
					RelativeLayout.LayoutParams adlayoutParam; 
					
					adlayoutParam = new RelativeLayout.LayoutParams(		
							RelativeLayout.LayoutParams.MATCH_PARENT,			
							RelativeLayout.LayoutParams.WRAP_CONTENT);		
					adlayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					
					ViewGroup parentViewGroup = (ViewGroup)Admob_base_layout.getParent();
					parentViewGroup.removeView(Admob_base_layout);
				
					Admob_base_layout.removeView(admobAdView);
					admobAdView.setLayoutParams(adlayoutParam);
					Admob_base_layout.addView(admobAdView.getRootView(), adlayoutParam);
					
					activity.addContentView(Admob_base_layout, layoutParam);			
					Admob_base_layout.setVisibility(View.VISIBLE);
				
					if(admobAdView != null)
					{
						AdRequest adReq;
						adReq = new AdRequest.Builder().build();
						admobAdView.loadAd(adReq);
					}
				}
			}	
		});
	}	
	
	/**
	 * Builds the AdAM banner at the bottom only on the first call. Later calls store the new key,
	 * but nothing is rebuilt and the existing banner keeps the id it was built with.
	 */
	public void ShowAdBanner_Adam(String _adKey)
	{
		activity = UnityPlayer.currentActivity;
		mAdamKey = _adKey;
		
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				if(Adam_base_layout == null)
				{
					Adam_base_layout = new RelativeLayout(activity);
					activity.addContentView(Adam_base_layout, new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
					
					net.daum.adam.publisher.AdView adamAdView = new net.daum.adam.publisher.AdView(activity);
					adamAdView.setClientId(mAdamKey);
					// Each listener receives this manager but only writes to the log.
					adamAdView.setOnAdClickedListener(new AdamClickedListener(AndroidPluginManager.this));
					adamAdView.setOnAdFailedListener(new AdamFailedListener(AndroidPluginManager.this));
					adamAdView.setOnAdLoadedListener(new AdamLoadedListener(AndroidPluginManager.this));
					adamAdView.setOnAdWillLoadListener(new AdamWillLoadListener(AndroidPluginManager.this));
					adamAdView.setOnAdClosedListener(new AdamClosedListener(AndroidPluginManager.this));
					
					RelativeLayout.LayoutParams adlayoutParam; 
					adlayoutParam = new RelativeLayout.LayoutParams(		
							RelativeLayout.LayoutParams.MATCH_PARENT,			
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					adlayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					Adam_base_layout.addView(adamAdView, adlayoutParam);
					Adam_base_layout.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/**
	 * Makes the container invisible but keeps it and the ad view, so the next show call takes the
	 * re-attach branch.
	 */
	public void HideAdBanner_Admob()
	{
		activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run()
			{
				if(Admob_base_layout != null)
				{
					Admob_base_layout.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	
	/**
	 * Builds a new interstitial on every call, replacing any earlier one, and clears the loaded
	 * flag before it starts the load. Exceptions thrown while setting up are logged, not passed
	 * on.
	 */
	public void InitAdmobCPM(String _adKey)
	{
		mIsCPMLoaded = false;
		mAdmobCPMKey = _adKey;
		
		activity = UnityPlayer.currentActivity;
		Log.d("JUSTIN", "InitAdmobCPM_Request0");
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				try
				{
					Log.d("JUSTIN", "InitAdmobCPM_Request1");
					interstitial = new InterstitialAd(activity);
					interstitial.setAdUnitId(mAdmobCPMKey);
					
					Log.d("JUSTIN", "InitAdmobCPM_Request2");					
					AdRequest adRequest;
					
					adRequest = new AdRequest.Builder().build();
					
					Log.d("JUSTIN", "InitAdmobCPM_Request3");
					
					Log.d("JUSTIN", "InitAdmobCPM_Request4");
					// Only success is handled; after a failed load the flag stays false, so
					// ShowADMobCPM just logs.
					interstitial.setAdListener(new AdListener() {
						@Override
					    public void onAdLoaded() {
					    	super.onAdLoaded();
							mIsCPMLoaded = true;
							Log.d("JUSTIN", "InitAdmobCPM_Request5");
					    }
					});		
					interstitial.loadAd(adRequest);
				}
				catch(Exception e)
				{
					Log.d("JUSTIN", "Error:" + e.getMessage());
				}
			}
		});
	}
	
	public void ShowADMobCPM()
	{
		activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				try
				{
					// The flag is not cleared after show, so a later call shows the same
					// interstitial again until InitAdmobCPM runs.
					if(mIsCPMLoaded == true && interstitial != null)
					{
						Log.d("JUSTIN", "ADMOB CPM LOADED");
						interstitial.show();					      
					}
					else
					{
						Log.d("JUSTIN", "ADMOB CPM LOAD FAIL");
					}
				}
				catch(Exception e)
				{
					
				}
			}
		});
		
	}
	
	public void ShowExitPopup(String _appId)
	{
		activity = UnityPlayer.currentActivity;
		mPrivateKey = _appId;
		// The runnable reads mPrivateKey when it runs, so a call made before it runs changes the
		// id it uses.
		activity.runOnUiThread(new ExitPopupRunnable(this));
	}
	
	public void ShowRecommandPopup(String _appId)
	{
		activity = UnityPlayer.currentActivity;
		mPrivateKey = _appId;
		activity.runOnUiThread(new RecommendPopupRunnable(this));
	}
	
	public void ShowLoadingIndicatorPopup()
	{
		activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				// Reuses an open dialog. HideLoadingIndicatorPopup clears the reference, so the
				// next show builds a new dialog.
				if(mLoadingPopupDialog == null)
				{
					mLoadingPopupDialog = new LoadingPopupDialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				}
				
				mLoadingPopupDialog.show();	
			}
		});
	}
	
	public void HideLoadingIndicatorPopup()
	{
		activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				if(mLoadingPopupDialog != null)
				{
					mLoadingPopupDialog.dismiss();
					mLoadingPopupDialog = null;
				}
			}
		});
	}
	
	/**
	 * Returns nothing: the code is delivered to Unity as a "LanguageCode" message.
	 */
	public void GetLanguageCode()
	{
		String language = NationalController.GetNationalCode(UnityPlayer.currentActivity);
		SendMessageUnity("LanguageCode", language);
	}
	
	public void SendMessageUnity(String _method, String _message)
	{
		// Every message goes to the Unity GameObject "AndroidReceiverObject", which must have a
		// method with the given name.
		UnityPlayer.UnitySendMessage("AndroidReceiverObject", _method, _message);
	}
	
	public void SendPhoneNumberUnity()
	{
		// getLine1Number needs the phone-state permission and may return null when the SIM doesn't
		// hold the number.
		TelephonyManager systemService = (TelephonyManager) UnityPlayer.currentActivity.getSystemService(Context.TELEPHONY_SERVICE);      
		String PhoneNumber = systemService.getLine1Number();
		// A missing number is sent as "", and one of fewer than 10 characters as it is.
		if(PhoneNumber == null) PhoneNumber = "";
		if(PhoneNumber.length() >= 10)
		{
			// Keeps the last 10 characters and prepends 0, e.g. "+821012345678" gives "1012345678",
			// then "01012345678".
			PhoneNumber = PhoneNumber.substring(PhoneNumber.length()-10, PhoneNumber.length());
			PhoneNumber = "0" + PhoneNumber;
		}
		
		SendMessageUnity("PhoneNumber", PhoneNumber);
		// Also shows the sent number to the user in a short toast.
		Toast.makeText(UnityPlayer.currentActivity.getApplicationContext(),PhoneNumber ,Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Static nested class with an explicit manager reference. It builds the exit popup with its
	 * exit button when it runs, reading the activity and id at that moment.
	 */
	static class ExitPopupRunnable implements Runnable
	{
		ExitPopupRunnable(AndroidPluginManager manager) {
		    outer = manager;
		  }

		public void run() 
		{
			ExitPopupDialog newPopup = new
			ExitPopupDialog(outer.activity,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			newPopup.show();
			newPopup.TryExitPopup(outer.mPrivateKey, true);
		}

		final AndroidPluginManager outer;
	}
	
	/**
	 * Runnable that opens the exit popup, without its exit button, on the manager's activity.
	 */
	static class RecommendPopupRunnable implements Runnable
	{
		RecommendPopupRunnable(AndroidPluginManager manager) {
		    outer = manager;
		  }

		public void run() 
		{
			ExitPopupDialog newPopup = new
			ExitPopupDialog(outer.activity,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			newPopup.show();
			newPopup.TryExitPopup(outer.mPrivateKey, false);
		}

		final AndroidPluginManager outer;
	}
	
	/**
	 * Logs clicks only.
	 */
	static class AdamClickedListener implements OnAdClickedListener
	{
		AdamClickedListener(AndroidPluginManager manager) {
		    outer = manager;
		  }

		@Override
		public void OnAdClicked() 
		{
			Log.d("JUSTIN", "OnAdClicked");
		}

		final AndroidPluginManager outer;
	}
	
	/**
	 * Logs the error code and message, then does nothing else, so a failed AdAM banner is not
	 * retried.
	 */
	static class AdamFailedListener implements OnAdFailedListener
	{
		AdamFailedListener(AndroidPluginManager manager) {
		    outer = manager;
		  }

		public void OnAdFailed(AdError errorCode, String message) 
		{
			Log.d("JUSTIN", "OnAdFailed1 " + errorCode);
			Log.d("JUSTIN", "OnAdFailed2 " + message);
		}

		final AndroidPluginManager outer;
	}
	
	/**
	 * Logs successful loads only.
	 */
	static class AdamLoadedListener implements OnAdLoadedListener
	{
		AdamLoadedListener(AndroidPluginManager manager) {
		    outer = manager;
		  }

		public void OnAdLoaded() 
		{
			Log.d("JUSTIN", "OnAdLoaded");
		}

		final AndroidPluginManager outer;
	}
	
	/**
	 * Logs only; the url argument is ignored.
	 */
	static class AdamWillLoadListener implements OnAdWillLoadListener
	{
		AdamWillLoadListener(AndroidPluginManager manager) {
		    outer = manager;
		  }

		public void OnAdWillLoad(String url) 
		{
			Log.d("JUSTIN", "OnAdWillLoad");	
		}

		final AndroidPluginManager outer;
	}
	
	/**
	 * Logs only; the banner layout is left in place.
	 */
	static class AdamClosedListener implements OnAdClosedListener
	{
		AdamClosedListener(AndroidPluginManager manager) {
		    outer = manager;
		  }

		public void OnAdClosed() 
		{
			Log.d("JUSTIN", "OnAdClosed");	
		}

		final AndroidPluginManager outer;
	}
}
