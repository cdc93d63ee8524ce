package com.dornenex.tabomsoftlib;

import android.util.Log;

/**
 * Runnable that shows the interstitial only after it has loaded.
 */
class AndroidPluginManager$9 implements Runnable
{
	AndroidPluginManager$9(AndroidPluginManager manager) {
	    outer = manager;
	  }

	public void run() 
	{
		try
		{
			// Both checks are needed: the flag alone does not guarantee that an interstitial
			// exists.
			if(outer.mIsCPMLoaded == true && outer.interstitial != null)
			{
				Log.d("JUSTIN", "ADMOB CPM LOADED");
				outer.interstitial.show();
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

	final AndroidPluginManager outer;
}
