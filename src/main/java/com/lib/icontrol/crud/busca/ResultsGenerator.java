/*
 * Defers building result rows until whoever holds the generator calls it.
 */
package com.lib.icontrol.crud.busca;

import java.util.List;

public interface ResultsGenerator {
	public List<Object[]> generateResults();
}
