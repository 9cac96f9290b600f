package com.lib.java.utils;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Minutes;
import org.joda.time.Seconds;

/**
 * Classe útil para cálculos com datas.
 */
public class DateUtils
{
    private DateUtils()
    {
        
    }
    
    /**
     * The year is taken in the JVM's default time zone.
     */
    public static int getYear(Date data)
    {
        return new DateTime(data).getYear();
    }
    
    /**
     * Os minutos inteiros de inicio até fim.
     */
    public static int diferencaDeMinutos(Date inicio, Date fim)
    {
        // The result truncates toward zero and is negative when fim is before inicio. For example,
        // 119 seconds give 1.
        return Minutes.minutesBetween(new DateTime(inicio), new DateTime(fim)).getMinutes();
    }
    
    /**
     * Os segundos inteiros de inicio até fim.
     */
    public static int diferencaDeSegundos(Date inicio, Date fim)
    {
        // Same truncation: 1.9 seconds give 1.
        return Seconds.secondsBetween(new DateTime(inicio), new DateTime(fim)).getSeconds();
    }
    
    /**
     * Hoje às 00:00:00.000, no horário local.
     */
    public static Date dataAtualSemHorario()
    {
        return new LocalDate().toDate();
    }
}
