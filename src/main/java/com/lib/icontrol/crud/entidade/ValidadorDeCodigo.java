/*
 * Validates a typed integer code for a new record: it must be present, all digits, within int
 * range, non-zero and not already stored. validationOk sets the status that getErrorMessage later
 * reads, so the message describes the most recent validation.
 */
package com.lib.icontrol.crud.entidade;

import com.lib.dao.general.GenericDaoWithIntegerId;
import com.lib.java.utils.StringUtils;

import java.io.Serializable;

public class ValidadorDeCodigo <T extends Serializable> implements C_Validacao {
    
    private GenericDaoWithIntegerId<T> dao;
    private FieldReader reader;
    
    private final static int CODIGO_ACEITO = 0;
    private final static int CODIGO_EH_OBRIGATORIO = 1;
    private final static int CODIGO_INVALIDO = 2;
    private final static int CODIGO_NAO_PODE_SER_ZERO = 3;
    private final static int ENTIDADE_JA_EXISTE_NO_BD = 4;
    /**
     * Starts at 0, which equals CODIGO_ACEITO, so before any validation getErrorMessage returns an
     * empty string.
     */
    private int status;

    public ValidadorDeCodigo(GenericDaoWithIntegerId<T> dao) {
        this.dao = dao;
    }

    @Override
    public boolean validationOk(int tipo) {
        status = CODIGO_ACEITO;
        // Only a persist is checked; for UPDATE or any other value the code is accepted.
        if (tipo == C_EntidadeComCrud.PERSIST) {
            // The reader must have been set through set(FieldReader) and must return a String, or
            // this throws.
            String codigoStr = (String) reader.readField();
            if (codigoStr == null || codigoStr.isEmpty()) {
                status = CODIGO_EH_OBRIGATORIO;
            } else if (!codigoStr.matches("[0-9]+") || !StringUtils.parseableToInt(codigoStr)) {
                // Digits past the int range, for example "9999999999", are invalid too.
                status = CODIGO_INVALIDO;
            } else {
                int codigoInt = Integer.valueOf(codigoStr);
                // Leading zeros pass, so "007" is checked as 7 and "000" ends here as zero.
                if (codigoInt == 0) {
                    status = CODIGO_NAO_PODE_SER_ZERO;
                } else if (dao.entityExists(codigoInt)) {
                    status = ENTIDADE_JA_EXISTE_NO_BD;
                }
            }
        }
        return status == CODIGO_ACEITO;
    }

    @Override
    public String getErrorMessage() {
        if (status == CODIGO_ACEITO) {
            return "";
        }
        final String msgErro;
        switch (status) {
            case CODIGO_EH_OBRIGATORIO:
                msgErro = "Campo obrigatório.";
                break;
            case CODIGO_INVALIDO:
                msgErro = "Código inválido.";
                break;
            case CODIGO_NAO_PODE_SER_ZERO:
                msgErro = "Zero não é um código válido.";
                break;
            case ENTIDADE_JA_EXISTE_NO_BD:
                msgErro = "Já existe um registro com esse código.";
                break;
            default:
                throw new AssertionError();
        }
        StringBuilder sb = new StringBuilder(msgErro);
        // Every failure message asks the DAO for a suggested id.
        sb.append(" Código sugerido: ").append(dao.sugerirNovoID());
        return sb.toString();
    }

    @Override
    public C_Validacao set(FieldReader reader) {
        this.reader = reader;
        return this;
    }

    @Override
    public C_Validacao set(String chave, FieldReader reader) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
