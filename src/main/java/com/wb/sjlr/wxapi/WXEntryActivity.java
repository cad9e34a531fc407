/*
 * Adds no code; this WXEntryActivity inherits everything from its superclass.
 */
package com.wb.sjlr.wxapi;

public class WXEntryActivity extends com.tencent.tmgp.wbbuyu.wxapi.WXEntryActivity
{
	
}
