/*
 * Stand-in for Umeng update's listener (com.umeng.update.UmengUpdateListener), an outside service that
 * no registry serves here: told the result of an update check (0 update, 1 none, 3 timeout).
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateResponse);
}
