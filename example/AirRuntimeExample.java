// Plays the AIR runtime under Robolectric: loads the extension that offers the function named in -Dcall,
// hands its context the app's Activity, calls the function with the arguments given, and prints what came
// back, the toast shown and what the WeChat app stand-in received.
// mvn -q test -Dtest=AirRuntimeExample -Dcall="name|arg|int:N" [-Dsignature=HEX]

import android.app.Activity;
import android.content.pm.Signature;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wechatapp.WeChatApp;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {
	/**
	 * Tried in this order: the first extension whose context maps call[0] to a function runs it,
	 * and any extension after it is never loaded.
	 */
	static final String[] INITIALIZERS = {"com.galvelio.androidMethod.AndroidMethodExtension", "com.galvelio.wechatAne.WXExtension"};

	@Test
	public void run() throws Exception {
		// The limit -1 keeps trailing empty fields, so "name|a|" gives name, a and an empty-string
		// argument. The default getPhoneModel has no arguments, which gives an empty args array.
		String[] call = System.getProperty("call", "getPhoneModel").split("\\|", -1);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c"); // a phone's own ID
		if (System.getProperty("signature") != null) {
			// Only when -Dsignature is given: its hex text, for example 0102030405 for five bytes,
			// becomes the app's only signing certificate.
			shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
					new Signature[] {new Signature(System.getProperty("signature"))};
		}
		// Installed before any function runs, so the WeChat SDK finds com.tencent.mm on every run
		// of this example.
		WeChatApp weChat = WeChatApp.install();
		FREObject[] args = new FREObject[call.length - 1];
		for (int i = 1; i < call.length; i++) {
			// "int:7" becomes the int 7, while "7" without the prefix stays a String. A prefix
			// followed by a non-number, as in "int:x", throws NumberFormatException before any
			// extension is loaded.
			args[i - 1] = call[i].startsWith("int:") ? FREObject.newObject(Integer.parseInt(call[i].substring(4))) : FREObject.newObject(call[i]);
		}
		for (String initializer : INITIALIZERS) {
			FREExtension extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
			extension.initialize();
			FREContext context = extension.createContext("");
			// Must come before the call, because the functions read their Activity from the
			// context.
			context.setActivity(activity);
			FREFunction function = context.getFunctions().get(call[0]);
			if (function == null) continue;
			FREObject result = function.call(context, args);
			System.out.println("result: " + (result == null ? null : result.getAsString()));
			if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			// Takes the next activity the SDK started. It is null when nothing was sent, as for
			// getPhoneModel or a call that failed.
			BaseReq request = weChat.receive();
			if (request instanceof PayReq) {
				PayReq pay = (PayReq) request;
				System.out.println("WeChat received: " + weChat.activity + " PayReq appId=" + pay.appId + " partnerId=" + pay.partnerId + " prepayId=" + pay.prepayId
						+ " nonceStr=" + pay.nonceStr + " packageValue=" + pay.packageValue + " sign=" + pay.sign + " timeStamp=" + pay.timeStamp);
			} else if (request != null) {
				// receive builds only PayReq or SendMessageToWX.Req, so anything else here is a
				// share. The cast below also assumes its media is a web page.
				SendMessageToWX.Req share = (SendMessageToWX.Req) request;
				System.out.println("WeChat received: " + weChat.activity + " SendMessageToWX.Req url=" + ((WXWebpageObject) share.message.mediaObject).webpageUrl
						+ " title=" + share.message.title + " description=" + share.message.description + " scene=" + share.scene + " thumbData=" + (share.message.thumbData == null ? null : share.message.thumbData.length + " bytes"));
			}
			// Stops after the first extension that offers the function, so at most one call is
			// made per run.
			return;
		}
		System.out.println("no extension offers " + call[0]);
	}
}
