package com.lib.swing.crud.busca;

/**
 * Lets a builder give meaning to string property keys for the fields it created.
 */
public interface PropertyDelegate {
	
	/**
	 * <p>Implemente essa interface e defina como vc quer setar as propertys dos elementos que vc criar no seu
	 *  PnlBuscaBuilder</p>
	 */
	void putProperty(String key,Object property);
}
