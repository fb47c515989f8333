/*
 * Shares a web page link to WeChat from the AIR side. The url, title, description, scene and app
 * id are read from the arguments, an IWXAPI is registered for that app id, and a WXMediaMessage
 * with a thumbnail decoded from the asset iconwx.png is sent. The app id is also stored in
 * WeiXinPay.registerappid, so that static field holds the app id of the latest share. Null is
 * returned in every path.
 */
package com.galvelio.wechatAne;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;

public class WeiXinShare implements FREFunction {
	
    private IWXAPI api;
	public static FREContext ctx = null;

	@Override
	public FREObject call(FREContext ctx, FREObject[] argv) {
		
		WeiXinShare.ctx = ctx;
		
		try {

			String url =  argv[0].getAsString();
			// The second argument is read and discarded, but it must still be a string or the call
			// stops in the FRETypeMismatchException handler.
			argv[1].getAsString();
			String title =  argv[2].getAsString();
			String description =  argv[3].getAsString();
			// scene is copied unchanged into the request and picks the WeChat destination chosen
			// by the caller.
			int scene = argv[4].getAsInt();
			
			String appId = argv[5].getAsString();
			WeiXinPay.registerappid = appId;
			api = WXAPIFactory.createWXAPI(ctx.getActivity(), appId);
			api.registerApp(appId);
			// 检查微信是否安装且版本支持分享
			final boolean bIsWXInstalled = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
			if(!bIsWXInstalled)
			{
				Toast.makeText(ctx.getActivity(),"亲，您的手机未安装微信",Toast.LENGTH_SHORT).show();
				return null;
			}
			
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = title;
			msg.description = description;
			
			AssetManager assets = ctx.getActivity().getResources().getAssets();
			// thumb stays null if the asset cannot be opened; the IOException is printed and the
			// null bitmap is still passed to Util.bmpToByteArray.
			Bitmap thumb = null;
			try{
				InputStream s = assets.open("iconwx.png");
				thumb = BitmapFactory.decodeStream(s);
				s.close();    
		    }catch(IOException e){
		    	e.printStackTrace();
		    }
			msg.thumbData = Util.bmpToByteArray(thumb, true);
			 
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction id is "webpage" followed by the current time in milliseconds.
			req.transaction = buildTransaction("webpage");
			req.message = msg;
			req.scene = scene;
			
			api.sendReq(req);
	    
		}catch (IllegalStateException e)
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
		
		// Null is returned after sending as well as after any caught exception.
		return null;
	}

	
	/**
	 * Appends the current time in milliseconds to type, or returns the bare time when type is
	 * null; "webpage" at time 1234 gives "webpage1234".
	 */
	private String buildTransaction(final String type) {
	    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}


}
