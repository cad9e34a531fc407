package com.tencent.tmgp.wbbuyu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.qk.ZApp;

/**
 * WeChat starts this with its response in the Intent's extras: log it and hand back to the app.
 */
public class WXEntryActivity extends Activity
{
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Bundle extras=getIntent().getExtras();
		if(extras!=null)
		{
			for(String key: extras.keySet())
				ZApp.Log0(getClass().getSimpleName()+": "+key+"="+extras.get(key));
		}
		
		finish();
	}
}
