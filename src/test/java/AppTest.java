/*
 * Robolectric tests that each app starts from its manifest with the expected application and
 * launcher classes and picks up the emulated phone identifiers. They also check that the WeChat
 * entry activities log their extras and finish. The class-level Config selects the sjlr manifest
 * for tests that set none of their own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.qk.NPhoneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(manifest="sjlr/AndroidManifest.xml")
public class AppTest
{
	@Test @Config(manifest="fruitcity/AndroidManifest.xml") public void fruitcityStarts() throws Exception
	{
		starts("fruitcity");
	}
	
	@Test @Config(manifest="shjywx/AndroidManifest.xml") public void shjywxStarts() throws Exception
	{
		starts("shjywx");
	}
	
	@Test public void sjlrStarts() throws Exception
	{
		starts("sjlr");
	}
	
	@Test public void wxEntryLogsResponseAndFinishes() throws Exception
	{
		called("WXEntryActivity");
	}
	
	@Test public void wxPayEntryLogsResultAndFinishes() throws Exception
	{
		called("WXPayEntryActivity");
	}
	
	/**
	 * Launch.start sets the identifiers before building the activity, so Init must copy them: the
	 * device id equals the first IMEI, the second slot gives its own IMEI, and the MEID is kept
	 * separately.
	 */
	private void starts(String app) throws Exception
	{
		assertEquals("com.wb."+app+".NApplication", RuntimeEnvironment.getApplication().getClass().getName());
		assertEquals("com.wb."+app+".MainActivity", Launch.start(app).getClass().getName());
		assertEquals("860000000000011", NPhoneInfo._DeviceId);
		assertEquals("860000000000011", NPhoneInfo._imei1);
		assertEquals("860000000000029", NPhoneInfo._imei2);
		assertEquals("A0000000000037", NPhoneInfo._meid);
	}
	
	/**
	 * The activity must be exported in the sjlr manifest so other apps can start it. Started with
	 * errCode -2, the first ZApp log line must read the simple class name, then "errCode=-2", and
	 * onCreate must have called finish.
	 */
	private void called(String name) throws Exception
	{
		String cls="com.wb.sjlr.wxapi."+name;
		assertTrue(Launch.manifest("sjlr").getActivityData(cls).isExported());
		Activity activity=Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), new Intent().putExtra("errCode", -2)).setup().get();
		assertTrue(activity.isFinishing());
		assertEquals(name+": errCode=-2", ShadowLog.getLogsForTag("ZApp").get(0).msg);
	}
}
