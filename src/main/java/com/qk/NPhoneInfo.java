/*
 * Reads the phone's device identifiers once and caches them in static fields for other code to
 * read. Init stores the context and then calls GetID, which fills the device id, the IMEIs for
 * slots 0 and 1, and the MEID. The IMEI and MEID getters try several sources in turn, moving on
 * whenever a source throws or gives an empty string.
 */
package com.qk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class NPhoneInfo
{
	/**
	 * Set by Init; GetID reads it, so calling GetID before Init throws a NullPointerException.
	 */
	public static Context 	_con;
	/**
	 * These stay empty strings until GetID runs, and each later GetID call overwrites them.
	 */
	public static String	_imei1=	"";
	public static String	_imei2=	"";
	public static String	_meid=	"";
	public static String	_DeviceId="";
	
	public static void Init(Context con)
	{
		_con=con;
		
		GetID();
	}
	
	public static void GetID()
	{
		TelephonyManager tm=(TelephonyManager)_con.getSystemService(Context.TELEPHONY_SERVICE);
		
		_DeviceId=Get_DeviceId(tm);
		
		_imei1=Get_IMEI(tm, 0);
		_imei2=Get_IMEI(tm, 1);
		
		_meid=Get_MEID(tm);
	}

	@SuppressLint("MissingPermission") public static String Get_DeviceId(TelephonyManager tm)
	{
		String id="";
		try
		{
			// If the call throws, for example a SecurityException without phone-state permission,
			// id stays ""; a null return is passed on as null.
			id=tm.getDeviceId();
		}
		catch(Exception ex){}
		
		ZApp.Log0("Get_DeviceId: "+id);
		
		return id;
	}
	
	public static String Get_IMEI(TelephonyManager tm, int slotId)
	{
		String id=getOperatorBySlot(tm, "getImei", slotId);
		
		// The system-property fallback is used only below API 23 and only when the reflective
		// getImei call gave nothing.
		if((Build.VERSION.SDK_INT<Build.VERSION_CODES.M)&&TextUtils.isEmpty(id))
			id=Android5_IMEI(slotId);
		
		// Last resort: the slot-indexed getDeviceId, found by reflection.
		if(TextUtils.isEmpty(id))
			id=getOperatorBySlot(tm, "getDeviceId", slotId);
		
		ZApp.Log0("Get_IMEI: "+id);
		
		return id;
	}

	@SuppressLint("MissingPermission") public static String Get_MEID(TelephonyManager tm)
	{
		String id="";
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
		{
			try
			{
				id=tm.getMeid();
			}
			catch(Exception ex){}
		}
		
		// As with the IMEI, system properties are consulted only below API 23 and only when
		// getMeid gave nothing.
		if((Build.VERSION.SDK_INT<Build.VERSION_CODES.M)&&TextUtils.isEmpty(id))
			id=Android5_MEID();
		
		if(TextUtils.isEmpty(id))
		{
			try
			{
				id=tm.getDeviceId();
			}
			catch(Exception ex){}
		}
		
		ZApp.Log0("Get_MEID: "+id);
		
		return id;
	}
	
	public static boolean HasDeviceId1()
	{
		// Example: with _DeviceId "A" and _imei1 "A" this is true; an empty or null _DeviceId
		// gives false whatever the other fields hold.
		return !TextUtils.isEmpty(_DeviceId)&&(_DeviceId.equals(_imei1)||_DeviceId.equals(_meid));
	}
	
	
	public static String Android5_IMEI(int slotId)
	{
		String id="";
		
		try 
		{
			Class<?> spClass = Class.forName("android.os.SystemProperties");

			Method get = spClass.getMethod("get", String.class, String.class);

			// The property can hold several IMEIs separated by commas.
			id = (String) get.invoke(null, "ril.gsm.imei", "");
			
			if (!TextUtils.isEmpty(id))
			{
				String[] ids=id.split(",");
				// For "X,Y", slot 1 yields "Y"; if there is no entry for the slot, the whole
				// property value is returned unchanged.
				if(ids.length>slotId)
					id=ids[slotId];
				return id;
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return "";
	}
	
	public static String Android5_MEID()
	{
		String id="";
		
		try 
		{
			Class<?> spClass = Class.forName("android.os.SystemProperties");

			Method get = spClass.getMethod("get", String.class, String.class);

			id = (String) get.invoke(null, "ril.cdma.meid", "");
			
			if (!TextUtils.isEmpty(id))
				return id;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		return "";
	}
	
	public static String getOperator(TelephonyManager tm, String key)
	{
		try
		{
			Class<?> cls=tm.getClass();
			// Only a public no-argument method is found; a lookup or invoke failure, or a null
			// result, gives "".
			Method method=cls.getMethod(key);
			Object obj=method.invoke(tm);
			if(obj!=null)
				return obj.toString();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return "";
	}
	
	public static String getOperatorBySlot(TelephonyManager tm, String key, int slotId)
	{
		try
		{
			Class<?> cls=tm.getClass();
			// This needs a public method that takes one int; slotId is boxed for invoke, and any
			// failure or null result gives "".
			Method method=cls.getMethod(key, int.class);
			Object obj=method.invoke(tm, slotId);
			if(obj!=null)
				return obj.toString();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return "";
	}
}
