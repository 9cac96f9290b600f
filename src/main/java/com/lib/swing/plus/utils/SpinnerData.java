package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJSpinner;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class SpinnerData extends MyJSpinner {

	public SpinnerData(int tipo) {
		// With null bounds, the date is unlimited. The step field is minutes, whatever the editor
		// shows.
		super(new SpinnerDateModel(new Date(), null, null, Calendar.MINUTE));
		switch (tipo) {
		case 0:
			setEditor(new JSpinner.DateEditor(this, "dd/MM/yyyy"));
			break;
		case 1:
			setEditor(new JSpinner.DateEditor(this, "hh:mm:ss a"));
			break;
		case 2:
			setEditor(new JSpinner.DateEditor(this, "HH:mm:ss"));
			break;
		case 3:
			setEditor(new JSpinner.DateEditor(this, "dd/MM/yyyy hh:mm a"));
			break;
		// Types 3 and unknown values share the same date and 12-hour time format.
		default:
			setEditor(new JSpinner.DateEditor(this, "dd/MM/yyyy hh:mm a"));
		}
	}

	@Override
	public Date getValue() {
		return (Date) super.getValue() ;
	}
}
