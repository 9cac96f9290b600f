/*
 * Validation contract: check for an operation type, then read the failure message.
 */
package com.lib.icontrol.crud.entidade;

public interface IValidaCampo {
    boolean validationOk(int tipoOperacao);
    String getErrorMessage();
}
