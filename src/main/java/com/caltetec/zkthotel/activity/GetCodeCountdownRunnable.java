/*
 * Posted on each countdown tick, it locks the get-code button, swaps its background and shows the
 * seconds left, read from ModifyInfoActivity's shared countdownSeconds field.
 */
package com.caltetec.zkthotel.activity;

import com.caltetec.zkthotel.R;

/**
 * 倒数计时取验证码时倒数命令
 */
class GetCodeCountdownRunnable implements Runnable {
    final GetCodeCountdownTask task;
    GetCodeCountdownRunnable(GetCodeCountdownTask getCodeCountdownTask) {
        this.task = getCodeCountdownTask;
    }

    @Override
    public void run() {
        task.activity.btnGetCode.setClickable(false);
        task.activity.btnGetCode.setBackgroundResource(R.drawable.btn_rounded_get_code_enable);
        task.activity.btnGetCode.setText(task.activity.countdownSeconds + "秒之后重新发送");
    }
}
