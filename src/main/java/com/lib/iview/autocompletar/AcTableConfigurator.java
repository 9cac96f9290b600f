/*
 * Base table configuration for autocomplete. Subclasses pick the column index used as the text
 * field's text, and getOverridingRenderers returns a new empty HashMap on each call.
 */
package com.lib.iview.autocompletar;

import com.lib.swing.utils.TableConfigurator;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public abstract class AcTableConfigurator implements TableConfigurator {
    public abstract int indexToUseAsTextFieldText();
    
    @Override
    public Map<Integer, TableCellRenderer> getOverridingRenderers(){
        return new HashMap<>();
    }
}
