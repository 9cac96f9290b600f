/*
 * Loads a named image from classpath folder /com/lib/swing/imagens/ as an Icon, giving null on any
 * failure.
 */
package com.lib.swing.imagens;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SwingLibResources {

  public static Icon getIcon(String imagem) {
    try {
      return new ImageIcon(SwingLibResources.class.getResource("/com/lib/swing/imagens/" + imagem));
    } catch (Exception e) {
      return null;
    }
  }
}
