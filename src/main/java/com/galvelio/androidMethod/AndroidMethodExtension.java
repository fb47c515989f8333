/*
 * Extension entry point: any contextType string gets a new AndroidMethodContext, and initialize
 * and dispose do nothing.
 */
package com.galvelio.androidMethod;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AndroidMethodExtension implements FREExtension {
	
	@Override
	public void initialize() {

	}

	@Override
	public FREContext createContext(String contextType) {
		return new AndroidMethodContext();
	}

	@Override
	public void dispose() {
		
	}

}
