package com.minetro.makefriend.business.home.child;

import com.mivatia.base.interfaces.IManageVideoPlayer;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;

/**
 * 描述：子Fragment基类
 */
public abstract class BaseChildFragment<T extends YRBaseContract.BasePresenter> extends YRBaseFragment<T> implements IManageVideoPlayer {
}
