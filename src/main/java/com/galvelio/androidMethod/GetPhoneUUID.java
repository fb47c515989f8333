package com.galvelio.androidMethod;

import android.os.Build;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetPhoneUUID implements FREFunction  {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		FREObject fre = null;
		try 
		{
			// SUPPORTED_ABIS exists only from API 21, so older releases use CPU_ABI; an empty
			// array gives "".
			String abi = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? Build.CPU_ABI : (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
			// Fields are joined without separators, so different field values can produce the same
			// string. The Build fields are the same on every phone of a build; ANDROID_ID tells the phones apart.
			String result = Build.BOARD + Build.BRAND + abi + Build.DEVICE + Build.DISPLAY + Build.FINGERPRINT + Build.HOST + Build.ID + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER
					+ Settings.Secure.getString(context.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
			fre = FREObject.newObject(result);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return fre;
		
	}

}
