/*
 * Supplies a field's current value whenever a validator asks for it.
 */
package com.lib.icontrol.crud.entidade;

public interface FieldReader {
    Object readField();
}
