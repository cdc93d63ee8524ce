package com.dornenex.tabomsoftlib;

/**
 * Type of AndroidPluginManager.mBannerController; nothing calls any member of it yet.
 */
public class DornenexBannerController
{
}
