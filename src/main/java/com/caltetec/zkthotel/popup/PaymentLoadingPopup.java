/*
 * Shows a full-screen, half-dimmed popup with the payment method, the amount still owed and a
 * status line whose trailing dots cycle. The constructor starts a Timer that runs
 * SubmitDotsTimerTask at once and then every 400 ms. dismiss cancels that timer, so the dots stop
 * when the popup closes.
 */
package com.caltetec.zkthotel.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltetec.zkthotel.R;

import java.util.Timer;

public class PaymentLoadingPopup extends PopupWindow {

	private Timer dotTimer = null;// cycles the dots of the status text
	/**
	 * Picks which text the next tick shows, from 0 to 3; SubmitDotsTimerTask reads and advances it
	 * on the timer thread.
	 */
	int dotPhase = 0;
	TextView statusText;

	public PaymentLoadingPopup(Context context, String paymentMethod, String paymentQty) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popup_payment_loading, null);
		TextView paymentMethodText = (TextView) popupView.findViewById(R.id.payment_method);
		TextView paymentQtyText = (TextView) popupView.findViewById(R.id.payment_qty);
		statusText = (TextView) popupView.findViewById(R.id.status);
		paymentMethodText.setText(paymentMethod);
		paymentQtyText.setText("还应付" + paymentQty + "元");
		this.setContentView(popupView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(false);
		this.setOutsideTouchable(false);
		ColorDrawable dw = new ColorDrawable(0x80000000);
		this.setBackgroundDrawable(dw);
		startAnimation();
	}

	private void startAnimation() {
		dotPhase = 0;
		// Cancelling any earlier timer first means a repeated start never leaves two tasks
		// updating the text.
		stopAnimation();
		dotTimer = new Timer();
		dotTimer.schedule(new SubmitDotsTimerTask(this), 0L, 400L);
	}

	private void stopAnimation() {
		if (dotTimer != null) {
			dotTimer.cancel();
			dotTimer = null;
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		stopAnimation();
	}
}
