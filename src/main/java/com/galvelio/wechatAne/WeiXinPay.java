/*
 * Starts a WeChat payment from the AIR side. Seven string arguments are read in a fixed order, an
 * IWXAPI is created and registered for the given app id, and a PayReq carrying those values is
 * sent. The call returns null in every path, so the payment result is not reported through this
 * return value.
 */
package com.galvelio.wechatAne;

import android.util.Log;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinPay implements FREFunction {

    private IWXAPI api;
	/**
	 * Static and set on every call, so it holds the context of the most recent call for all
	 * instances.
	 */
	public static FREContext ctx = null;
	
	//上层参数
	public static String registerappid = "";
	
	
	@Override
	public FREObject call(FREContext ctx, FREObject[] argv) {
		
		Log.d("wxpay", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
		
		WeiXinPay.ctx = ctx;
		
		try 
		{
			// Arguments are read by position: appId, partnerId, prepayId, nonceStr, packageValue,
			// sign, timeStamp; a non-string throws FRETypeMismatchException, which is caught and
			// printed.
			String appId =  argv[0].getAsString();
			Log.d("wxpay", appId);
			
			String partnerId =  argv[1].getAsString();
			Log.d("wxpay", partnerId);
			
			String prepayId =  argv[2].getAsString();
			Log.d("wxpay", prepayId);
			
			String nonceStr =  argv[3].getAsString();
			Log.d("wxpay", nonceStr);
			
			String packageValue =  argv[4].getAsString();
			Log.d("wxpay", packageValue);
			
			String sign =  argv[5].getAsString();
			Log.d("wxpay", sign);
			
			String timeStamp =  argv[6].getAsString();
			Log.d("wxpay", timeStamp);
			
		    // A new API instance is created and registered with appId on each call; the field
		    // keeps only the latest one.
		    api = WXAPIFactory.createWXAPI(ctx.getActivity(), appId);
		    api.registerApp(appId);
			// 检查微信是否安装且版本支持支付
			final boolean bIsWXInstalled = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
			// When WeChat reports a supported API level below the payment minimum, a toast is
			// shown and null returned before any request is built.
			if(!bIsWXInstalled)
			{
				Toast.makeText(ctx.getActivity(),"亲，您的手机未安装微信",Toast.LENGTH_SHORT).show();
				return null;
			}
			
			// Fields are copied from the arguments; extData is a fixed string, not taken from the
			// caller.
			PayReq request = new PayReq();
			request.appId = appId;
			request.partnerId = partnerId;
			request.prepayId= prepayId;
			request.nonceStr= nonceStr;
			request.timeStamp= timeStamp;
			request.packageValue = packageValue;
			request.sign= sign;
			request.extData	= "app data";
			Toast.makeText(ctx.getActivity(), "正常调起支付", Toast.LENGTH_SHORT).show();
			api.sendReq(request);
		
		} 
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		} 
		catch (FRETypeMismatchException e) 
		{
			e.printStackTrace();
		} 
		catch (FREInvalidObjectException e) 
		{
			e.printStackTrace();
		} 
		catch (FREWrongThreadException e) 
		{
			e.printStackTrace();
		}
		
		// Null is returned whether the request was sent or an exception was caught and printed.
		return null;
	}



}
