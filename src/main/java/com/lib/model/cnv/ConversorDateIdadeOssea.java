/*
 * Turns a birth date into a Portuguese age text of years, months and days, measured up to the
 * value from DateUtils.dataAtualSemHorario. The reverse direction is not supported and always
 * returns null.
 */
package com.lib.model.cnv;

import com.lib.java.utils.DateUtils;

import java.util.Date;

import org.joda.time.Interval;
import org.joda.time.Period;

public class ConversorDateIdadeOssea implements Conversor<Date, String> {

    /**
     * Irá converter a data de Nascimento passado por parâmetro
     * para String de idade óssea.
     * @param nascimento Data de nascimento
     * @return String formatada dizendo a idade
     */
    @SuppressWarnings("DuplicateStringLiteralInspection")
    @Override
    public String convertForward(Date nascimento) {
        if (nascimento == null) {
            return "";
        }
        StringBuilder resposta = new StringBuilder(28);
        Interval interval;
        Period period;
        int anos;
        int meses;
        int dias;
        try {
            Date hoje = DateUtils.dataAtualSemHorario();
            // Interval rejects an end before its start with IllegalArgumentException, so a birth
            // date after today yields an empty string.
            interval = new Interval(nascimento.getTime(), hoje.getTime());
            period = interval.toPeriod();
            anos = period.getYears();
            meses = period.getMonths();
            // The period also carries a weeks field, so weeks are folded back into days; 1 year, 1
            // week and 3 days gives "1 ano, 10 dias".
            dias = period.getDays() + (period.getWeeks() * 7);
        }catch(IllegalArgumentException iae) {
            return resposta.toString();
        }
        if (anos > 1) {
            resposta.append(anos).append(" anos");
        }else if(anos == 1) {
            resposta.append("1 ano");
        }

        if (meses > 1) {
            // Zero parts are left out, and the comma goes in only after an earlier part, so a
            // birth date equal to today yields an empty string.
            resposta.append(resposta.length() == 0 ? "" : ", ").append(meses).append(" meses");
        }else if(meses == 1) {
            resposta.append(resposta.length() == 0 ? "" : ", ").append("1 mês");
        }

        if (dias > 1) {
            resposta.append(resposta.length() == 0 ? "" : ", ").append(dias).append(" dias");
        }else if(dias == 1) {
            resposta.append(resposta.length() == 0 ? "" : ", ").append("1 dia");
        }
        return resposta.toString();
    }

    @Override
    public Date convertReverse(String data) {
        return null;

    }

}
