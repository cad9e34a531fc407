/*
 * Reuses WXEntryActivity unchanged, so payment responses are logged and finished the same way.
 */
package com.tencent.tmgp.wbbuyu.wxapi;

public class WXPayEntryActivity extends WXEntryActivity
{
	
}
