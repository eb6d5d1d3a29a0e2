/*
 * Debounces taps per view by storing the time of the last accepted click as a Long tag on the view
 * itself. A call inside the window after that stamp reports a fast click and leaves the stamp
 * alone; any other call stamps the current time and reports false.
 */
package com.evdedex.tool;

import android.view.View;

public class FastClickUtils {

    public static boolean isFastClick(View view) {
        boolean isfast = false;
        Long res = (Long) view.getTag(R.id.tools_fast_click);
        if (null != res) {
            // Example: stamped at 1000 ms, a call at 1400 ms gives 400 < 600 and returns true
            // without restamping, so a call at 1650 ms passes even if taps kept coming.
            if (System.currentTimeMillis() - res < 600) {
                isfast = true;
            } else {
                view.setTag(R.id.tools_fast_click, System.currentTimeMillis());
            }
        } else {
            view.setTag(R.id.tools_fast_click, System.currentTimeMillis());
        }
        return isfast;
    }

    public static boolean isFastClick(View view, int time) {
        boolean isfast = false;
        Long res = (Long) view.getTag(R.id.tools_fast_click);
        if (null != res) {
            if (System.currentTimeMillis() - res < time) {
                isfast = true;
            } else {
                view.setTag(R.id.tools_fast_click, System.currentTimeMillis());
            }
        } else {
            view.setTag(R.id.tools_fast_click, System.currentTimeMillis());
        }
        return isfast;
    }
}
