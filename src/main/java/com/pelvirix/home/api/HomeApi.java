package com.pelvirix.home.api;

import com.pelvirix.main.bean.HelloGoddessRespBean;
import com.pelvirix.main.bean.MainIndexBottomTabSettingBean;
import com.pelvirix.main.bean.WonderfulRecommendBean;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.UserInfoIndexData;

import java.util.List;

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;
import maajaamjmmm.jmjjjmaa.mjmjjmmjaa_2;

import maamaaammaa.jjaamjamajj.jaaajajmjma_2;
import maamaaammaa.jjaamjamajj.jajajjjmja;
import maamaaammaa.jjaamjamajj.jamaaajajjm;
import maamaaammaa.jjaamjamajj.maajaamjmmm_2;

public interface HomeApi {
    //获取首页tab
    @maamaaammaa.jjaamjamajj.mjmjjmmjaa_2("/v1/init/index")
    mjaaajjaajjm<BaseNewRespBean<MainIndexBottomTabSettingBean>> getIndexTabs();

    @maamaaammaa.jjaamjamajj.mjmjjmmjaa_2("/v1/init/start")
    mjaaajjaajjm<BaseNewRespBean<AppImageInfoBean>> getStartImage();

    @maamaaammaa.jjaamjamajj.mjmjjmmjaa_2("/v1/home/get-hello-goddess")
    mjaaajjaajjm<BaseNewRespBean<HelloGoddessRespBean>> getHelloGoddess();

    @maamaaammaa.jjaamjamajj.mjmjjmmjaa_2("/v1/movie/focus-list")
    mjaaajjaajjm<BaseNewRespBean<List<WonderfulRecommendBean>>> getFocusList(@jajajjjmja("category") int category);


    @jaaajajmjma_2
    @jamaaajajjm("/v1/user/setting")
    mjaaajjaajjm<BaseNewRespBean> setUserSetting(@maajaamjmmm_2("value") String value, @maajaamjmmm_2("field") String field);

    /**
     * 获取用户信息
     *
     * @return
     */
    @maamaaammaa.jjaamjamajj.mjmjjmmjaa_2("/v1/user/info")
    mjaaajjaajjm<BaseNewRespBean<UserInfoIndexData>> getUserInfo();


    @jaaajajmjma_2
    @jamaaajajjm("/v1/home/say-hello-goddess")
    mjaaajjaajjm<BaseRespBean> sayHelloGoddess(@maajaamjmmm_2("goddess") String goddess);
    @maamaaammaa.jjaamjamajj.mjmjjmmjaa_2("/v1/init/refresh")
    mjaaajjaajjm<BaseNewRespBean<MainIndexBottomTabSettingBean>> refreshIndexTabs();



    @jaaajajmjma_2
    @jamaaajajjm("/v1/home/update-cur-location")
    mjmjjmmjaa_2<String> updateCurrentLocation(@maajaamjmmm_2("location") String location);
}
