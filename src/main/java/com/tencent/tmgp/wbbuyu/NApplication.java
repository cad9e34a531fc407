/*
 * Adds nothing to android.app.Application and only gives the app its own application class.
 */
package com.tencent.tmgp.wbbuyu;

public class NApplication extends android.app.Application
{
	
}
