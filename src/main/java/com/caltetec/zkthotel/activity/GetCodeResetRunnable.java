/*
 * Posted when the countdown ends, it restores the get-code button: clickable again, normal rounded
 * background, and the default label from modify_info_button_code.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.R;

/**
 * 倒数计时取验证码时复位命令
 */
class GetCodeResetRunnable implements Runnable {
    final GetCodeCountdownTask task;
    GetCodeResetRunnable(GetCodeCountdownTask getCodeCountdownTask) {
        this.task = getCodeCountdownTask;
    }

    @Override
    public void run() {
        task.activity.btnGetCode.setClickable(true);
        task.activity.btnGetCode.setBackgroundResource(R.drawable.btn_rounded_click);
        task.activity.btnGetCode.setText(task.activity.getString(R.string.modify_info_button_code));
    }
}
