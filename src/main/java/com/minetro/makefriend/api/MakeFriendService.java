/*
 * Declares the HTTP endpoints that Retrofit turns into a working client, obtained through
 * ServiceManager. In GET methods, each @Query argument is appended to the URL. In @FormUrlEncoded
 * POST methods, each @Field argument goes into the request body. Because every path starts with a
 * slash, Retrofit resolves it from the host root of the base URL, not below any path the base URL
 * has.
 */
package com.minetro.makefriend.api;

import com.minetro.makefriend.bean.FollowPageInfo;
import com.minetro.makefriend.bean.FollowRecommendResult;
import com.minetro.makefriend.bean.GetFocusListRespBean;
import com.minetro.makefriend.bean.GetNewUserListRespBean;
import com.minetro.makefriend.bean.GetRecommendBannerListRespBean;
import com.minetro.makefriend.bean.GetRecommendUserListRespBean;
import com.minetro.makefriend.bean.GetSearchDataRespBean;
import com.minetro.makefriend.bean.LiveInfoBean;
import com.minetro.makefriend.bean.MatchDataRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.GET;

public interface MakeFriendService {

    /**
     * The page value is appended as ?page=N. The same pattern holds for every paged GET here.
     */
    @GET("/v1/home/recommend-lists")
    Observable<BaseNewRespBean<GetRecommendUserListRespBean>> getRecommendUserList(@Query("page") long pageIndex);

    /**
     * The Java parameter is named flag, but it is sent as pid.
     */
    @GET("/v1/simple-position/data-list")
    Observable<BaseNewRespBean<GetRecommendUserListRespBean>> getMoreUserList(@Query("page") long pageIndex, @Query("pid") String flag);

    /**
     * Retrofit sends one to_user_id[] pair per element, so {3, 7} becomes
     * to_user_id[]=3&to_user_id[]=7. An empty array sends no pairs.
     */
    @FormUrlEncoded
    @POST("/v1/home-page/follow")
    Observable<BaseRespBean> postFollow(@Field("to_user_id[]") int[] to_user_id);

    @GET("/v1/home/focus-lists")
    Observable<BaseNewRespBean<GetRecommendBannerListRespBean>> getRecommendBannerList();

    @GET("/v1/follow/main")
    Observable<BaseNewRespBean<FollowPageInfo>> getFollowPageInfo();

    @GET("/v1/follow/recommend-lists")
    Observable<BaseNewRespBean<FollowRecommendResult>> getRecommendFollows(@Query("page") long pageIndex);

    @GET("/v1/home/search")
    Observable<BaseNewRespBean<GetSearchDataRespBean>> getSearchList(@Query("page") long pageIndex, @Query("name") String searchKey);

    /**
     * Same response type as getSearchList, but the key is sent as nickname instead of name.
     */
    @GET("/v1/user/follow-list")
    Observable<BaseNewRespBean<GetSearchDataRespBean>> getMySearchList(@Query("page") long pageIndex, @Query("nickname") String searchKey);

    @FormUrlEncoded
    @POST("/v1/home/search-recommend")
    Observable<BaseNewRespBean<List<LiveInfoBean>>> getSearchRecommend(@Field("recommend_type") int recommendType);

    @GET("/v1/home/do-match")
    Observable<BaseNewRespBean<MatchDataRespBean>> doMatchGoddess();

    /**
     * pid is an int here, while getMoreUserList sends it as a String. In the query string both
     * come out as plain text.
     */
    @GET("/v1/simple-position/pick-list")
    Observable<BaseNewRespBean<GetRecommendUserListRespBean>> getSelectGoddess(@Query("pid") int id);

    @GET("/v1/home/new-lists")
    Observable<BaseNewRespBean<GetNewUserListRespBean>> getNewUserList(@Query("page") long pageIndex);

    @FormUrlEncoded
    @POST("/v1/dynamic/praise")
    Observable<BaseRespBean> praiseDynamic(@Field("id") int id);

    @FormUrlEncoded
    @POST("/v1/dynamic/cancel-praise")
    Observable<BaseNewRespBean> cancelPraiseDynamic(@Field("id") int id);

    /**
     * Same path as the no-argument version. That version sends no page parameter at all.
     */
    @GET("/v1/follow/main")
    Observable<BaseNewRespBean<FollowPageInfo>> getFollowPageInfo(@Query("page") long pageIndex);

    /**
     * uid is a String here, while the dynamic and goddess calls take int ids.
     */
    @FormUrlEncoded
    @POST("/v1/live/anchor-recommend")
    Observable<BaseNewRespBean<GetAnchorStatusRespBean>> getAnchorRecommend(@Field("uid") String uid);

    @GET("/v1/home/follow-list")
    Observable<BaseNewRespBean<GetFocusListRespBean>> getFocusUserList(@Query("page") long pageIndex);

    @POST("/v1/task/rice-sign")
    Observable<BaseNewRespBean<Void>> RiceDayGift();
}
