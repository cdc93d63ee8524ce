package com.dornenex.tabomsoftlib;

/**
 * Dismisses the loading dialog, if there is one, and clears the reference.
 */
class AndroidPluginManager$13 implements Runnable
{
	AndroidPluginManager$13(AndroidPluginManager manager) {
	    outer = manager;
	  }

	public void run() 
	{
		if(outer.mLoadingPopupDialog != null)
		{
			outer.mLoadingPopupDialog.dismiss();
			// Clearing the field makes the next show build a new dialog.
			outer.mLoadingPopupDialog = null;
		}
	}

	final AndroidPluginManager outer;
}
