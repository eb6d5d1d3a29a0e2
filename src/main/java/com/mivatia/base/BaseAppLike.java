/*
 * Declares a single startup hook that receives a Context so a module can initialize itself.
 */
package com.mivatia.base;

import android.content.Context;

public interface BaseAppLike {

    void onCreate(Context context);

}
