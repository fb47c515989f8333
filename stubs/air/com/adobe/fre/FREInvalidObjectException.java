// Stands in for the AIR runtime's Java API: thrown when the object is no longer valid.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
