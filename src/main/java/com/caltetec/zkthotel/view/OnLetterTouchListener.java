/*
 * Single-method callback that onTouchingLetterChanged hands a letter string.
 */
package com.caltetec.zkthotel.view;

public interface OnLetterTouchListener {

	public void onTouchingLetterChanged(String letter);
}
