/*
 * Returns to ActionScript the MD5 digest of the running app's first signing certificate as 32
 * lowercase hex characters. Any failure, such as an empty signatures array or a missing Activity,
 * is printed and gives null instead of an exception.
 */
package com.galvelio.androidMethod;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.security.MessageDigest;

public class GetSign implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		FREObject fre = null;
		try 
		{
			Activity activity = context.getActivity();
			// The first signing certificate of the running app, as WeChat registers it: the MD5 of
			// its bytes in lowercase hex.
			Signature sign = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
			StringBuilder result = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(sign.toByteArray()))
			{
				// %02x formats a negative byte by adding 256, so -1 gives ff, and it pads 0x0a to
				// 0a. Each of the 16 digest bytes therefore adds exactly two characters.
				result.append(String.format("%02x", b));
			}
			fre = FREObject.newObject(result.toString());
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return fre;
		
	}

}
