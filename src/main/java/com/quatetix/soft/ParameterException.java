/*
 * Checked exception with only a message, which the tests expect SM4Crypto.decrypt to throw when an
 * argument is invalid.
 */
package com.quatetix.soft;

public class ParameterException extends Exception {

	public ParameterException(String message){
		super(message);
	}
}
