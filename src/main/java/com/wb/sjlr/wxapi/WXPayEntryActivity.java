/*
 * Empty subclass; all payment-entry behaviour is inherited from its superclass.
 */
package com.wb.sjlr.wxapi;

public class WXPayEntryActivity extends com.tencent.tmgp.wbbuyu.wxapi.WXPayEntryActivity
{
	
}
