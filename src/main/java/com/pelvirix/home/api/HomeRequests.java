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

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;
import maajaamjmmm.jmjjjmaa.mjmjjmmjaa_2;

public class HomeRequests {

    private static HomeApi getApi() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(HomeApi.class);
    }

    /**
     * tab request
     *
     * @return
     */
    public static mjaaajjaajjm<BaseNewRespBean<MainIndexBottomTabSettingBean>> fetchIndexTabs() {
        return getApi().getIndexTabs()
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * tab request
     *
     * @return
     */
    public static mjaaajjaajjm<BaseNewRespBean<MainIndexBottomTabSettingBean>> fetchRefreshedIndexTabs() {
        return getApi().refreshIndexTabs()
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * 获取启动图
     *
     * @return
     */
    public static mjaaajjaajjm<BaseNewRespBean<AppImageInfoBean>> fetchStartImage() {
        return getApi().getStartImage()
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> setUserSetting(int value) {
        return getApi().setUserSetting(value + "", StringHelper.decode(""))
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> sayHelloGoddess(String goddess) {
        return getApi().sayHelloGoddess(goddess)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjmjjmmjaa_2<String> updateCurrentLocation(String location) {
        return getApi().updateCurrentLocation(location)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<HelloGoddessRespBean>> fetchHelloGoddess() {
        return getApi().getHelloGoddess()
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<WonderfulRecommendBean>>> fetchFocusList() {
        return getApi().getFocusList(1)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<UserInfoIndexData>> fetchUserInfo() {
        return getApi().getUserInfo()
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }
}
