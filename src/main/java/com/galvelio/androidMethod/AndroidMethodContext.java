/*
 * Native-extension context that offers four Java functions to the AIR side under fixed string
 * names; dispose has nothing to release.
 */
package com.galvelio.androidMethod;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class AndroidMethodContext extends FREContext {

	@Override
	public void dispose() {
		
		
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new map is built on every call; each key is the name the AIR code uses to call that
		// function.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("deduceSign",new GetSign());
		functionMap.put("showAndroidTips", new ShowTips());
		functionMap.put("getPhoneModel", new GetPhoneMessage());
		functionMap.put("getPhoneID", new GetPhoneUUID());
		return functionMap;
	}

}
