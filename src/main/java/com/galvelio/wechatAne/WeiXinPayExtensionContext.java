/*
 * Maps the ActionScript names weiXinPay and weiXinShare to their functions. Each getFunctions call
 * builds a new map with new function objects, and dispose has nothing to release.
 */
package com.galvelio.wechatAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class WeiXinPayExtensionContext extends FREContext {

	@Override
	public void dispose() {
		
		
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("weiXinPay", new WeiXinPay());
		functionMap.put("weiXinShare", new WeiXinShare());
		return functionMap;
	}

}
