/*
 * On creation, passes the application context to NPhoneInfo.Init, which reads the phone's
 * identifiers into its static fields.
 */
package com.tencent.tmgp.wbbuyu;

import android.app.Activity;
import android.os.Bundle;

import com.qk.NPhoneInfo;

public class MainActivity extends Activity
{
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		NPhoneInfo.Init(getApplicationContext());
	}
}
