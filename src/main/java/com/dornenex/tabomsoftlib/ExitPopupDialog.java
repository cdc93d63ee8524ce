/*
 * TryExitPopup builds the dialog's content on each call: a vertical, centred layout whose buttons
 * come from AddButton in the order they are added. The layout is then set as the dialog's content,
 * which replaces anything set before. Each click handler acts through the activity kept at
 * construction: it opens a store page, dismisses the dialog, or dismisses the dialog and finishes
 * the activity.
 */
package com.dornenex.tabomsoftlib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Popup with a button to the store page of an app, a close button and, when asked for, a button
 * that exits the game.
 */
public class ExitPopupDialog extends Dialog
{
	/**
	 * The activity the buttons act on: the store intent is started from it, and the Exit button
	 * finishes it.
	 */
	private final Activity mActivity;
	
	public ExitPopupDialog(Activity activity, int theme)
	{
		super(activity, theme);
		mActivity = activity;
	}
	
	public void TryExitPopup(final String _appId, boolean _exit)
	{
		LinearLayout layout = new LinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		
		AddButton(layout, "Store", new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The app id is appended unescaped as the id query parameter of a market URI.
				mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + _appId)));
			}
		});
		AddButton(layout, "Close", new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		// Without _exit the popup has only Store and Close, as the recommend popup test expects.
		if(_exit)
		{
			AddButton(layout, "Exit", new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The dialog is dismissed first, so its window is closed while its activity
					// still exists.
					dismiss();
					mActivity.finish();
				}
			});
		}
		setContentView(layout);
	}
	
	private void AddButton(LinearLayout _layout, String _text, View.OnClickListener _listener)
	{
		// Buttons are added in call order, so the layout reads Store, Close, then Exit; the tests
		// rely on this when they click by index.
		Button button = new Button(mActivity);
		button.setText(_text);
		button.setOnClickListener(_listener);
		_layout.addView(button);
	}
}
