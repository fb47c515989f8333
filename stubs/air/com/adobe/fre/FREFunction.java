// Stands in for the AIR runtime's Java API: a function that ActionScript calls on a context by name.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
