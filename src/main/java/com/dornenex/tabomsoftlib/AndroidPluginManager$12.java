package com.dornenex.tabomsoftlib;

/**
 * Creates the loading dialog only if none exists, then shows it. Must run on the UI thread.
 */
class AndroidPluginManager$12 implements Runnable
{
	AndroidPluginManager$12(AndroidPluginManager manager) {
	    outer = manager;
	  }

	public void run() 
	{
		// An existing dialog is reused, so repeated runs do not stack dialogs.
		if(outer.mLoadingPopupDialog == null)
		{
			outer.mLoadingPopupDialog = new LoadingPopupDialog(outer.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		}
		
		outer.mLoadingPopupDialog.show();
	}

	final AndroidPluginManager outer;
}
