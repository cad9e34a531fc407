/*
 * Empty subclass; the application behaviour comes entirely from its wbbuyu superclass.
 */
package com.wb.fruitcity;

public class NApplication extends com.tencent.tmgp.wbbuyu.NApplication 
{
	
}
