// Stand-in for Google's mobile ads SDK (not served by Maven Central): a banner size, in dp.
package com.google.android.gms.ads;

public final class AdSize
{
	public static final AdSize BANNER = new AdSize(50);

	final int height;

	private AdSize(int height)
	{
		this.height = height;
	}
}
