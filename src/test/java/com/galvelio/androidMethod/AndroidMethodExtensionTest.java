/*
 * Runs AndroidMethodExtension's functions under Robolectric, looked up by name through a fresh
 * extension and context as ActionScript would, and checks the value or toast they produce. Each
 * test sets the device state the function reads (build fields, ANDROID_ID, signing certificate)
 * before calling it.
 */
package com.galvelio.androidMethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidMethodExtensionTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/** Calls the function as the AIR runtime does: through the extension's context and the function's name. */
	private FREObject call(String name, FREObject... args) {
		AndroidMethodExtension extension = new AndroidMethodExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		// An unknown name gives null from the map, so the test fails with a NullPointerException
		// rather than an assertion.
		return context.getFunctions().get(name).call(context, args);
	}

	@Test
	public void getPhoneModelJoinsBrandAndModel() throws Exception {
		ShadowBuild.setBrand("Brand");
		ShadowBuild.setModel("Model");
		// With brand "Brand" and model "Model", the expected "Brand&Model" shows the two are
		// joined with a single '&'.
		assertEquals("Brand&Model", call("getPhoneModel").getAsString());
	}

	@Test
	public void getPhoneIDJoinsTheBuildFieldsAndThePhonesAndroidId() throws Exception {
		// Written before the call, so the function reads this exact value as the device's
		// ANDROID_ID.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		// The expected value is built from Robolectric's own Build fields, in this order and with
		// no separators, ending with ANDROID_ID. Only the first supported ABI is included.
		assertEquals(Build.BOARD + Build.BRAND + Build.SUPPORTED_ABIS[0] + Build.DEVICE + Build.DISPLAY + Build.FINGERPRINT + Build.HOST + Build.ID
				+ Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER + "9774d56d682e549c", call("getPhoneID").getAsString());
	}

	@Test
	public void deduceSignGivesTheMd5OfTheSigningCertificate() throws Exception {
		// The hex text 0102030405 gives a certificate of the five bytes 01 to 05; the expected
		// string is the lowercase hex MD5 of those bytes.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
				new Signature[] {new Signature("0102030405")};
		assertEquals("7cfdd07889b3295d6a550914ab35e068", call("deduceSign").getAsString());
	}

	@Test
	public void showAndroidTipsToastsItsArgument() {
		// ShowTips returns null, and ShadowToast records the toast's text for the next assertion.
		assertNull(call("showAndroidTips", FREObject.newObject("tip")));
		assertEquals("tip", ShadowToast.getTextOfLatestToast());
	}
}
