/*
 * Checks NPhoneInfo's lookups against a Robolectric TelephonyManager and system properties. It
 * covers calls by method name, fallbacks to the device id, empty values when the phone-state
 * permission is refused, per-slot radio properties, and whether the device id belongs to the first
 * SIM.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.qk.NPhoneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class NPhoneInfoTest
{
	/**
	 * Robolectric builds a fresh application for each test, so shadow settings do not carry over;
	 * NPhoneInfo's static fields do carry over.
	 */
	private final Context con=RuntimeEnvironment.getApplication();
	private final TelephonyManager tm=con.getSystemService(TelephonyManager.class);
	
	@Test public void operatorMethodsReturnTheNamedMethodsValue()
	{
		shadowOf(tm).setNetworkOperatorName("Op");
		shadowOf(tm).setImei(1, "I1");
		assertEquals("Op", NPhoneInfo.getOperator(tm, "getNetworkOperatorName"));
		assertEquals("I1", NPhoneInfo.getOperatorBySlot(tm, "getImei", 1));
		// A method name the manager lacks yields an empty string, not an exception.
		assertEquals("", NPhoneInfo.getOperatorBySlot(tm, "getNoSuchValue", 1));
	}
	
	@Test public void identifiersFallBackToTheDeviceId()
	{
		shadowOf(tm).setDeviceId("D");
		shadowOf(tm).setDeviceId(1, "D1");
		// Slot 1 has no IMEI set, so Get_IMEI falls back to that slot's device id; with no MEID
		// set, Get_MEID returns the plain device id.
		assertEquals("D1", NPhoneInfo.Get_IMEI(tm, 1));
		assertEquals("D", NPhoneInfo.Get_MEID(tm));
	}
	
	@Test public void refusedPermissionGivesEmptyIdentifiers()
	{
		shadowOf(tm).setDeviceId("D");
		shadowOf(tm).setImei(0, "I0");
		shadowOf(tm).setReadPhoneStatePermission(false);
		NPhoneInfo.Init(con);
		// The concatenation is empty only if all four fields are empty.
		assertEquals("", NPhoneInfo._DeviceId+NPhoneInfo._imei1+NPhoneInfo._imei2+NPhoneInfo._meid);
	}
	
	@Test public void radioPropertiesGiveTheSlotsEntry()
	{
		ShadowSystemProperties.override("ril.gsm.imei", "A,B");
		ShadowSystemProperties.override("ril.cdma.meid", "M");
		// The property holds comma-separated per-slot values, so slot 1 picks the second entry
		// "B", while slot 2, past the last entry, gets back the whole string "A,B".
		assertEquals("B", NPhoneInfo.Android5_IMEI(1));
		assertEquals("A,B", NPhoneInfo.Android5_IMEI(2));
		assertEquals("M", NPhoneInfo.Android5_MEID());
	}
	
	@Test public void deviceIdIsSim1sWhenItIsTheFirstImeiOrTheMeid()
	{
		// Init runs first so the static fields hold this test's values rather than those left by
		// another test.
		NPhoneInfo.Init(con);
		assertFalse(NPhoneInfo.HasDeviceId1());
		NPhoneInfo._DeviceId="D";
		NPhoneInfo._imei1="D";
		NPhoneInfo._meid="M";
		// True while the device id "D" equals _imei1; it turns false when _imei1 becomes "I", and
		// true again once _meid also equals "D".
		assertTrue(NPhoneInfo.HasDeviceId1());
		NPhoneInfo._imei1="I";
		assertFalse(NPhoneInfo.HasDeviceId1());
		NPhoneInfo._meid="D";
		assertTrue(NPhoneInfo.HasDeviceId1());
	}
}
