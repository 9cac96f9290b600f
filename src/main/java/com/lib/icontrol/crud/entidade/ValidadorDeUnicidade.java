/*
 * Checks uniqueness by passing the current code and field value to a callback and returning its
 * answer; the error message is fixed at construction.
 */
package com.lib.icontrol.crud.entidade;

public class ValidadorDeUnicidade implements C_Validacao {

    private FieldReader readerCodigo;
    private FieldReader readerCampo;

    private String errorMessage;
    private ValidadorAuxiliarDeUnicidade valAux;

    public ValidadorDeUnicidade(String errorMessage, 
            ValidadorAuxiliarDeUnicidade valAux) {
        this.errorMessage = errorMessage;
        this.valAux = valAux;
    }

    @Override
    public C_Validacao set(FieldReader reader) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public C_Validacao set(String chave, FieldReader reader) {
        // Only the keys "codigo" and "campo" are accepted; any other key throws AssertionError.
        switch (chave) {
            case "codigo":
                this.readerCodigo = reader;
                break;
            case "campo":
                this.readerCampo = reader;
                break;
            default:
                throw new AssertionError();
        }
        return this;
    }

    @Override
    public boolean validationOk(int tipo) {
        // Both readers must be set; tipo is ignored, and the code must be a non-null Integer since
        // it is unboxed to int.
        return valAux.validar((Integer) readerCodigo.readField(), (String) readerCampo.readField());
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }
}
