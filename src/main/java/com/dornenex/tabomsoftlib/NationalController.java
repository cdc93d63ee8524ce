package com.dornenex.tabomsoftlib;

import android.content.Context;

/**
 * Tells the language of the device's locale.
 */
public class NationalController
{
	/** Returns the language code of the locale that the context's resources use, such as "ko" or "en". */
	public static String GetNationalCode(Context _context)
	{
		return _context.getResources().getConfiguration().locale.getLanguage();
	}
}
