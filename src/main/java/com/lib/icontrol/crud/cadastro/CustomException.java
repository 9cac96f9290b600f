/*
 * Checked exception carrying a message; tryToPersist shows that message to the user.
 */
package com.lib.icontrol.crud.cadastro;

@SuppressWarnings("serial")
public class CustomException extends Exception{
	public CustomException(String message){
		super(message);
	}
}
