// Stands in for the WeChat app on the phone, which this machine lacks: it installs package com.tencent.mm
// into Robolectric's package manager as the WeChat SDK expects to find it, and reads back the request that
// the SDK sent it. It pays nothing and sends no response.
package wechatapp;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

public final class WeChatApp {
	public static final String PAY_ENTRY = "com.tencent.mm.plugin.base.stub.WXPayEntryActivity";

	/** The activity that the last request received was sent to. */
	public String activity;

	/** Installs WeChat, signed with the certificate that the SDK checks for. */
	public static WeChatApp install() throws Exception {
		Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
		signature.setAccessible(true);
		PackageInfo info = new PackageInfo();
		info.packageName = "com.tencent.mm";
		info.signatures = new Signature[] {new Signature((String) signature.get(null))};
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.metaData = new Bundle();
		info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
		info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		return new WeChatApp();
	}

	/** The next request that the SDK started WeChat with, decoded; null when none was sent. */
	public BaseReq receive() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) return null;
		activity = intent.getComponent().getClassName();
		// Anything not sent to the pay entry is decoded as a share, whereas the real WeChat app
		// handles other request kinds too.
		BaseReq request = PAY_ENTRY.equals(activity) ? new PayReq() : new SendMessageToWX.Req();
		request.fromBundle(intent.getExtras());
		return request;
	}
}
