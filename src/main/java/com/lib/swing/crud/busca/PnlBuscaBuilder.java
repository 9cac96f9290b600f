/*
 * Exposes the parameters panel, results scroll and combined search panel that a builder produces.
 */
package com.lib.swing.crud.busca;

public interface PnlBuscaBuilder {

	PnlParamsBusca getPnlParamsBusca();

	ScrollResultsDaBusca getScroll();

	PnlBusca getPnlBusca();
}
