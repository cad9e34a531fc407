/*
 * Adds nothing; all behaviour is inherited from the wbbuyu MainActivity superclass.
 */
package com.wb.fruitcity;

public class MainActivity extends com.tencent.tmgp.wbbuyu.MainActivity
{
	
}
