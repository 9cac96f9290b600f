/*
 * Spinner for doubles from minimum to maximum; it starts at minimum and moves by stepSize.
 */
package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJSpinner;

import javax.swing.SpinnerNumberModel;

public class SpinnerDouble extends MyJSpinner {

	public SpinnerDouble(double minimum, double maximum, double stepSize) {
		super(new SpinnerNumberModel(minimum, minimum, maximum, stepSize));
	}
	
	@Override
	public Double getValue() {
		return (Double) super.getValue();
	}
}
