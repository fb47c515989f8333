package com.galvelio.wechatAne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wechatapp.WeChatApp;

@RunWith(RobolectricTestRunner.class)
public class WXExtensionTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/** Calls the function as the AIR runtime does: through the extension's context and the function's name. */
	private FREObject call(String name, FREObject... args) {
		WXExtension extension = new WXExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		return context.getFunctions().get(name).call(context, args);
	}

	/**
	 * Every value becomes a String FREObject, the form weiXinPay's arguments take in these tests.
	 */
	private static FREObject[] strings(String... values) {
		FREObject[] args = new FREObject[values.length];
		for (int i = 0; i < values.length; i++) args[i] = FREObject.newObject(values[i]);
		return args;
	}

	/**
	 * Six share arguments: URL, an empty string, title, description, the caller's scene and the
	 * app id. Only the scene varies between tests, so its type can be tested.
	 */
	private static FREObject[] share(FREObject scene) {
		return new FREObject[] {FREObject.newObject("https://example.org/p"), FREObject.newObject(""), FREObject.newObject("Title"),
				FREObject.newObject("Text"), scene, FREObject.newObject("wxapp")};
	}

	@Test
	public void weiXinPaySendsThePayRequest() throws Exception {
		WeChatApp weChat = WeChatApp.install();
		// The seven strings arrive as appId, partnerId, prepayId, nonceStr, packageValue, sign and
		// timeStamp, in the order the assertion below joins them.
		call("weiXinPay", strings("wxapp", "partner", "prepay", "nonce", "Sign=WXPay", "sign", "1412000000"));
		PayReq pay = (PayReq) weChat.receive();
		assertEquals(WeChatApp.PAY_ENTRY, weChat.activity);
		assertEquals("wxapp partner prepay nonce Sign=WXPay sign 1412000000",
				String.join(" ", pay.appId, pay.partnerId, pay.prepayId, pay.nonceStr, pay.packageValue, pay.sign, pay.timeStamp));
	}

	@Test
	public void weiXinShareSendsTheWebPage() throws Exception {
		WeChatApp weChat = WeChatApp.install();
		// The scene is passed as the int 1 and comes back unchanged as req.scene.
		call("weiXinShare", share(FREObject.newObject(1)));
		SendMessageToWX.Req req = (SendMessageToWX.Req) weChat.receive();
		assertEquals("https://example.org/p", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertEquals("Title Text 1", req.message.title + " " + req.message.description + " " + req.scene);
		// A thumbnail is attached even though the test supplies no image, so only its presence is
		// checked.
		assertNotNull(req.message.thumbData);
	}

	@Test
	public void withoutWeChatNothingIsSentAndATipIsShown() {
		// Constructed without install(), so com.tencent.mm is absent from the package manager.
		// This instance serves only to read which activities were started.
		WeChatApp notInstalled = new WeChatApp();
		call("weiXinPay", strings("wxapp", "partner", "prepay", "nonce", "Sign=WXPay", "sign", "1412000000"));
		assertEquals("亲，您的手机未安装微信", ShadowToast.getTextOfLatestToast());
		// Cleared so that the next assertion sees the share's toast rather than the one left by
		// the pay call.
		ShadowToast.reset();
		call("weiXinShare", share(FREObject.newObject(1)));
		assertEquals("亲，您的手机未安装微信", ShadowToast.getTextOfLatestToast());
		// Neither call started an activity.
		assertNull(notInstalled.receive());
	}

	@Test
	public void anArgumentOfTheWrongTypeSendsNothing() throws Exception {
		WeChatApp weChat = WeChatApp.install();
		// A scene of "1" as a String fails the int read, so the call returns null.
		assertNull(call("weiXinShare", share(FREObject.newObject("1"))));
		// weiXinPay is given the share's six arguments, which include an int where it reads
		// Strings, and it returns null.
		assertNull(call("weiXinPay", share(FREObject.newObject(1))));
		assertNull(weChat.receive());
	}
}
