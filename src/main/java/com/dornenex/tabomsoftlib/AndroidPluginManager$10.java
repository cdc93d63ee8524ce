package com.dornenex.tabomsoftlib;

/**
 * Runnable that opens the exit popup on the manager's activity.
 */
class AndroidPluginManager$10 implements Runnable
{
	AndroidPluginManager$10(AndroidPluginManager manager) {
	    outer = manager;
	  }

	public void run() 
	{
		ExitPopupDialog newPopup = new
		ExitPopupDialog(outer.activity,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		newPopup.show();
		// Differs from the sibling runnable only in passing true here.
		newPopup.TryExitPopup(outer.mPrivateKey, true);
	}

	final AndroidPluginManager outer;
}
