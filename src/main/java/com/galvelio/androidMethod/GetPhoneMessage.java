/*
 * Returns the device brand and model to the AIR side as one string joined by an ampersand.
 */
package com.galvelio.androidMethod;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetPhoneMessage implements FREFunction  {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		
		FREObject fre = null;

		try 
		{
			String brand = Build.BRAND;
			String model = Build.MODEL;
			// A brand "acme" with model "X1" gives "acme&X1"; if building the FREObject throws,
			// null is returned.
			String result = brand + "&" + model;
			fre = FREObject.newObject(result );	
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		return fre;
		
		
	}

}
