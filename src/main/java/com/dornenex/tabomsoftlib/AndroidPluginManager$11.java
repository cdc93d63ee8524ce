package com.dornenex.tabomsoftlib;

/**
 * Runnable that opens the exit popup on the manager's activity.
 */
class AndroidPluginManager$11 implements Runnable
{
	AndroidPluginManager$11(AndroidPluginManager manager) {
	    outer = manager;
	  }

	public void run() 
	{
		ExitPopupDialog newPopup = new
		ExitPopupDialog(outer.activity,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		newPopup.show();
		// Differs from the sibling runnable only in passing false here.
		newPopup.TryExitPopup(outer.mPrivateKey, false);
	}

	final AndroidPluginManager outer;
}
