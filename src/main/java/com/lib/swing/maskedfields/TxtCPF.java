/*
 * Builds a MaskedTxtLC field from the MascaraDeCPF mask, with no other settings.
 */
package com.lib.swing.maskedfields;

public class TxtCPF extends MaskedTxtLC 
{
   public TxtCPF() { super( new MascaraDeCPF() ); }
}
