/*
 * Integer spinner starting at minimum; the model is kept in a field so setMinimum and setMaximum
 * can change its bounds after construction.
 */
package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJSpinner;

import javax.swing.SpinnerNumberModel;

public class SpinnerInt extends MyJSpinner {
	
	private SpinnerNumberModel model;

	public SpinnerInt(int minimum, int maximum, int stepSize) {
		model = new SpinnerNumberModel(minimum, minimum, maximum, stepSize);
		setModel(model);
	}
	
	@Override
	public Integer getValue() {
		return (Integer) super.getValue();
	}
	
	public void setMinimum(int minimum) {
		model.setMinimum(minimum);
	}
	
	public void setMaximum(int maximum) {
		model.setMaximum(maximum);
	}
}
