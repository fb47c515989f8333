// Stands in for the AIR runtime's Java API: thrown when the call came on another thread than the runtime's.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}
