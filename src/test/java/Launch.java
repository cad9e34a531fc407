/*
 * Runs an app's launcher activity under Robolectric on an emulated phone that holds set
 * identifiers; AppTest reuses manifest and start. start fills in the shadow TelephonyManager, then
 * scans the manifest's activities for an intent filter with both MAIN and LAUNCHER, and builds
 * that activity through setup. Each test method's Config picks the manifest the runtime uses,
 * while manifest reads the named file again from the test classpath.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.manifest.ActivityData;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.manifest.IntentFilterData;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * Starts an app as the launcher does, on a phone that holds identifiers: mvn -q test -Dtest=Launch#<app>
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test @Config(manifest="fruitcity/AndroidManifest.xml") public void fruitcity() throws Exception
	{
		start("fruitcity");
	}
	
	@Test @Config(manifest="shjywx/AndroidManifest.xml") public void shjywx() throws Exception
	{
		start("shjywx");
	}
	
	@Test @Config(manifest="sjlr/AndroidManifest.xml") public void sjlr() throws Exception
	{
		start("sjlr");
	}
	
	static AndroidManifest manifest(String app) throws Exception
	{
		// The file is found as a classpath resource, so it must sit among the test resources; the
		// two nulls leave the resource and asset directories unset.
		return new AndroidManifest(Paths.get(Launch.class.getResource("/"+app+"/AndroidManifest.xml").toURI()), null, null);
	}
	
	static Activity start(String app) throws Exception
	{
		// Sends shadowed log output to standard output so the app's log lines show in the console.
		ShadowLog.stream=System.out;
		Context con=RuntimeEnvironment.getApplication();
		ShadowTelephonyManager tm=shadowOf(con.getSystemService(TelephonyManager.class));
		// These must be set before the activity is built, because its onCreate reads them through
		// NPhoneInfo.Init.
		tm.setDeviceId("860000000000011");
		tm.setImei(0, "860000000000011");
		tm.setImei(1, "860000000000029");
		tm.setMeid("A0000000000037");
		// The first activity found whose filter holds both the MAIN action and the LAUNCHER
		// category is built, created and resumed by setup.
		for(ActivityData activity: manifest(app).getActivityDatas().values())
		{
			for(IntentFilterData filter: activity.getIntentFilters())
			{
				if(filter.getActions().contains(Intent.ACTION_MAIN)&&filter.getCategories().contains(Intent.CATEGORY_LAUNCHER))
					return Robolectric.buildActivity(Class.forName(activity.getName()).asSubclass(Activity.class)).setup().get();
			}
		}
		// Reached only when no declared activity is a launcher entry.
		return null;
	}
}
