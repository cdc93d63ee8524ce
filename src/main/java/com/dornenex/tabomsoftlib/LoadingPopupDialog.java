package com.dornenex.tabomsoftlib;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Dialog that shows only a spinning, indeterminate progress bar in its centre.
 */
public class LoadingPopupDialog extends Dialog
{
	public LoadingPopupDialog(Context context, int theme)
	{
		super(context, theme);
		ProgressBar spinner = new ProgressBar(context);
		spinner.setIndeterminate(true);
		setContentView(spinner, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
}
