/*
 * Marker type with no methods, kept in the listener set of DefC_Entidade.
 */
package com.lib.icontrol.crud.entidade;

public interface ViewEntidadeListener {
}
