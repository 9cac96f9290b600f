/*
 * Deferred entity factory; DefSimpleC_Cadastro passes one whose createEntity loads the selected
 * row's entity and records it as current.
 */
package com.lib.icontrol.crud.cadastro;

import java.io.Serializable;

public interface EntityCreator<T extends Serializable> {
	public abstract T createEntity();
}
