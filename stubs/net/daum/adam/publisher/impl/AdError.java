// Stand-in for Daum's Adam ads SDK, which can't be had here: why an ad failed.
package net.daum.adam.publisher.impl;

public enum AdError
{
	NO_CLIENT_ID
}
