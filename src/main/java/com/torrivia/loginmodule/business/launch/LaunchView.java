/*
 * View contract for the splash. It adds nothing to the base view, whose closeCurrPage the
 * presenter calls.
 */
package com.torrivia.loginmodule.business.launch;

import com.mivatia.base.mvp.YRBaseContract;

public interface LaunchView extends YRBaseContract.BaseView {
}
