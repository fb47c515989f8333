// Stands in for the AIR runtime's Java API: thrown when the value is not of the type asked for.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
}
