/*
 * Static facade over HomeApi. Each public method fetches the Retrofit service for the default base
 * URL, calls one endpoint, and moves subscription onto the io scheduler while delivering results
 * on the Android main thread. The class holds no state. Like other Retrofit RxJava calls, nothing
 * is sent until the caller subscribes, and each subscription sends the request again. Disposing
 * the subscription is left to the caller.
 */
package com.pelvirix.home.api;

import com.pelvirix.StringHelper;
import com.pelvirix.main.bean.HelloGoddessRespBean;
import com.pelvirix.main.bean.MainIndexBottomTabSettingBean;
import com.pelvirix.main.bean.WonderfulRecommendBean;
import com.network.network.ServiceManager;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.UserInfoIndexData;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Flowable;

public class HomeRequests {

    /**
     * Every public method goes through here, and no HomeApi instance is kept in this class.
     */
    private static HomeApi getApi() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(HomeApi.class);
    }

    /**
     * tab request
     *
     * @return
     */
    public static Observable<BaseNewRespBean<MainIndexBottomTabSettingBean>> fetchIndexTabs() {
        // subscribeOn keeps the network call off the main thread. observeOn only affects
        // downstream operators, so the caller's callbacks run on the main thread and may touch
        // views.
        return getApi().getIndexTabs()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * tab request
     *
     * @return
     */
    public static Observable<BaseNewRespBean<MainIndexBottomTabSettingBean>> fetchRefreshedIndexTabs() {
        // Same threading and result type as fetchIndexTabs, but this one calls the refresh
        // endpoint instead of the index endpoint.
        return getApi().refreshIndexTabs()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取启动图
     *
     * @return
     */
    public static Observable<BaseNewRespBean<AppImageInfoBean>> fetchStartImage() {
        return getApi().getStartImage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The int is sent as its decimal text, so 3 becomes "3" in the value field. The field name is
     * whatever StringHelper.decode returns.
     */
    public static Observable<BaseNewRespBean> setUserSetting(int value) {
        return getApi().setUserSetting(value + "", StringHelper.decode(""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The goddess string is sent as-is in the form body, and the result is the older BaseRespBean
     * wrapper.
     */
    public static Observable<BaseRespBean> sayHelloGoddess(String goddess) {
        return getApi().sayHelloGoddess(goddess)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same scheduler pairing as the Observable methods, applied to a Flowable. The caller receives
     * the raw response text.
     */
    public static Flowable<String> updateCurrentLocation(String location) {
        return getApi().updateCurrentLocation(location)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<HelloGoddessRespBean>> fetchHelloGoddess() {
        return getApi().getHelloGoddess()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<List<WonderfulRecommendBean>>> fetchFocusList() {
        // The category is fixed at 1, so callers cannot ask for other focus lists through this
        // method.
        return getApi().getFocusList(1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<UserInfoIndexData>> fetchUserInfo() {
        // The user-info bean is delivered on the main thread, ready for UI binding.
        return getApi().getUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
