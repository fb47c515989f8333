/*
 * Shows its first argument as a short toast on the context's Activity and always returns null. A
 * missing or non-string argument is printed, not thrown.
 */
package com.galvelio.androidMethod;

import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ShowTips implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		try 
		{
			Toast.makeText(context.getActivity(), args[0].getAsString(), Toast.LENGTH_SHORT).show();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return null;
		
	}

}
