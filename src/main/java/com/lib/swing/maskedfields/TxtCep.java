/*
 * Builds a MaskedTxtLC field from the MascaraDeCEP mask, with no other settings.
 */
package com.lib.swing.maskedfields;

public class TxtCep extends MaskedTxtLC
{
   public TxtCep() { super( new MascaraDeCEP() ); }
}
