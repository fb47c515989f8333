/*
 * Extension entry point for the WeChat functions: any contextType gets a new
 * WeiXinPayExtensionContext; other methods do nothing.
 */
package com.galvelio.wechatAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class WXExtension implements FREExtension {

	@Override
	public void initialize() {

	}

	@Override
	public FREContext createContext(String contextType) {
		return new WeiXinPayExtensionContext();
	}

	@Override
	public void dispose() {
		
	}

}
