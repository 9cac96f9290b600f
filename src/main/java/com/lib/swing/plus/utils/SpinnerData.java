/*
 * Date spinner that starts at the current time, with no bounds and a one-minute step, and whose
 * editor pattern is chosen by the type constant passed in.
 */
package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJSpinner;
import com.lib.swing.utils.Constantes;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class SpinnerData extends MyJSpinner {

	public SpinnerData(int tipo) {
		super(new SpinnerDateModel(new Date(), null, null, Calendar.MINUTE));
		switch (tipo) {
		case Constantes.DATE_ONLY:
			setEditor(new JSpinner.DateEditor(this, "dd/MM/yyyy"));
			break;
		case Constantes.TIME_ONLY:
			// "hh" with "a" shows a 12-hour clock with an AM/PM marker, while TIME_ONLY_AMPM_OFF
			// uses the 24-hour "HH" without one.
			setEditor(new JSpinner.DateEditor(this, "hh:mm:ss a"));
			break;
		case Constantes.TIME_ONLY_AMPM_OFF:
			setEditor(new JSpinner.DateEditor(this, "HH:mm:ss"));
			break;
		case Constantes.TIMESTAMP:
			setEditor(new JSpinner.DateEditor(this, "dd/MM/yyyy hh:mm a"));
			break;
		// TIMESTAMP and unknown values share the same date and 12-hour time format.
		default:
			setEditor(new JSpinner.DateEditor(this, "dd/MM/yyyy hh:mm a"));
		}
	}

	@Override
	public Date getValue() {
		// The SpinnerDateModel holds Date values, so the cast matches what it stores.
		return (Date) super.getValue() ;
	}
}
