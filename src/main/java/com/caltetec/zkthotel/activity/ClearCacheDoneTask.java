/*
 * Completion step that ClearCacheTask posts. It reaches the activity through the dialog listener
 * and calls initData there to refresh the display.
 */
package com.caltetec.zkthotel.activity;

class ClearCacheDoneTask implements Runnable {
    final ClearCacheTask task;

    ClearCacheDoneTask(ClearCacheTask clearCacheTask) {
        this.task = clearCacheTask;
    }

    @Override
    public void run() {
        this.task.listener.activity.initData();
    }
}
