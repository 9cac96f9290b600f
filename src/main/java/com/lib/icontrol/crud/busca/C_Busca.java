/*
 * Joins the parameter and results contracts into one search component type.
 */
package com.lib.icontrol.crud.busca;

public interface C_Busca extends C_ParamsBusca, C_ResultadosDaBusca {

}
