/*
 * Builds a MaskedTxtLC on MascaraDeHora whose getText keeps the mask's literals, and hands a
 * ConversorDateTimeString to setConversorDeData.
 */
package com.lib.swing.maskedfields;

import com.lib.model.cnv.ConversorDateTimeString;

public class TxtHora extends MaskedTxtLC {
  public TxtHora() {
    super( new MascaraDeHora() );
    this.setTratarTexto( false );
    this.setConversorDeData( new ConversorDateTimeString( false, false ) );
  }
}
