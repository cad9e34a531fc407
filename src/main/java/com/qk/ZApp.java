/*
 * Writes debug messages to the Android log, always under the tag ZApp.
 */
package com.qk;

import android.util.Log;

public class ZApp
{
	public static void Log0(String msg)
	{
		Log.d("ZApp", msg);
	}
}
