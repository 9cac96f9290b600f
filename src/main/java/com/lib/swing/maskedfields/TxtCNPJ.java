/*
 * Builds a MaskedTxtLC field from the MascaraDeCNPJ mask, with no other settings.
 */
package com.lib.swing.maskedfields;

public class TxtCNPJ extends MaskedTxtLC
{
   public TxtCNPJ() { super( new MascaraDeCNPJ() ); }
}
