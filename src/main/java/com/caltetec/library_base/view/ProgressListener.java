/*
 * Callback that receives a progress value as a float.
 */
package com.caltetec.library_base.view;

public interface ProgressListener {
    void onProgressUpdate(float percent);
}
