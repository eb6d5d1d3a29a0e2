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

    private static HomeApi getApi() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(HomeApi.class);
    }

    /**
     * tab request
     *
     * @return
     */
    public static Observable<BaseNewRespBean<MainIndexBottomTabSettingBean>> fetchIndexTabs() {
        return getApi().getIndexTabs()
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    /**
     * tab request
     *
     * @return
     */
    public static Observable<BaseNewRespBean<MainIndexBottomTabSettingBean>> fetchRefreshedIndexTabs() {
        return getApi().refreshIndexTabs()
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    /**
     * 获取启动图
     *
     * @return
     */
    public static Observable<BaseNewRespBean<AppImageInfoBean>> fetchStartImage() {
        return getApi().getStartImage()
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> setUserSetting(int value) {
        return getApi().setUserSetting(value + "", StringHelper.decode(""))
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> sayHelloGoddess(String goddess) {
        return getApi().sayHelloGoddess(goddess)
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Flowable<String> updateCurrentLocation(String location) {
        return getApi().updateCurrentLocation(location)
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<HelloGoddessRespBean>> fetchHelloGoddess() {
        return getApi().getHelloGoddess()
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<WonderfulRecommendBean>>> fetchFocusList() {
        return getApi().getFocusList(1)
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<UserInfoIndexData>> fetchUserInfo() {
        return getApi().getUserInfo()
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }
}
