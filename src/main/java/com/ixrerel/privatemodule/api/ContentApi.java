package com.ixrerel.privatemodule.api;

import com.ixrerel.privatemodule.bean.AnchorRecommendationData;
import com.ixrerel.privatemodule.bean.CommentInfo;
import com.ixrerel.privatemodule.bean.FloatingInfoRespBean;
import com.ixrerel.privatemodule.bean.GetNearbyListRespBean;
import com.ixrerel.privatemodule.bean.ImageInfoData;
import com.ixrerel.privatemodule.bean.ImageListResp;
import com.ixrerel.privatemodule.bean.MovieInfoData;
import com.ixrerel.privatemodule.bean.RecommendInfoResp;
import com.ixrerel.privatemodule.bean.VideoListResp;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;

import java.util.List;

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;

import maamaaammaa.jjaamjamajj.jaaajajmjma_2;
import maamaaammaa.jjaamjamajj.jamaaajajjm;
import maamaaammaa.jjaamjamajj.jajajjjmja;
import maamaaammaa.jjaamjamajj.maajaamjmmm_2;
import maamaaammaa.jjaamjamajj.mjmjjmmjaa_2;

/**
 * Each method maps one server endpoint; the parameter annotation chooses whether a value travels
 * in the query or the body, and the method annotations pair with that choice, so changing one
 * without the other sends the value where the server does not read it.
 */
public interface ContentApi {

    /** 关注接口 */
    @jamaaajajjm("/v1/home-page/follow")
    mjaaajjaajjm<BaseRespBean> followUser(@jajajjjmja("to_user_id") String uid);

    /** 直播 - 根据uid获取推荐主播 */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/anchor-recommend")
    mjaaajjaajjm<BaseNewRespBean<GetAnchorStatusRespBean>> getAnchorRecommend(@maajaamjmmm_2("uid") String uid);

    /** 私房 - 获取首页悬浮窗 */
    @mjmjjmmjaa_2("/v1/simple-position/home-floating-window")
    mjaaajjaajjm<BaseNewRespBean<FloatingInfoRespBean.DataBean>> getFloatingWindow();

    /** 电影 - 电影的详情 */
    @mjmjjmmjaa_2("/v1/movie/info")
    mjaaajjaajjm<BaseNewRespBean<MovieInfoData>> getVideoDes(@jajajjjmja("movie_id") int movieId);

    /** 图集 - 图集的详情 */
    @mjmjjmmjaa_2("/v1/album/info")
    mjaaajjaajjm<BaseNewRespBean<ImageInfoData>> getImageDes(@jajajjjmja("album_id") int albumId);

    /** 私房 - 获取推荐 */
    @mjmjjmmjaa_2("/v1/private/recommend")
    mjaaajjaajjm<BaseNewRespBean<AnchorRecommendationData>> getAnchorRecommendation();

    /** 动态 - 点赞 */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/dynamic/praise-comment")
    mjaaajjaajjm<BaseRespBean> praise(@maajaamjmmm_2("id") int postId);

    /** 动态 - 取消点赞 */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/dynamic/cancel-praise-comment")
    mjaaajjaajjm<BaseRespBean> cancelPraise(@maajaamjmmm_2("id") int postId);

    /** 动态 - 删除评论 */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/dynamic/delete-comment")
    mjaaajjaajjm<BaseRespBean> deleteComment(@maajaamjmmm_2("id") int id);

    /** 动态 - 获取评论集合
     * @param page 页码
     * @param postId 动态的id*/
    @mjmjjmmjaa_2("/v1/dynamic/comment-list")
    mjaaajjaajjm<BaseNewRespBean<List<CommentInfo>>> getComments(@jajajjjmja("page") int page, @jajajjjmja("post_id") int postId);

    /** 小视频 - 获取评论集合 */
    @mjmjjmmjaa_2("/v1/small-video/comment-list")
    mjaaajjaajjm<BaseNewRespBean<List<CommentInfo>>> getSmallComments(@jajajjjmja("page") int page, @jajajjjmja("post_id") int postId);

    /** 动态 - 发送评论
     * @param post_id 动态的id*/
    @jaaajajmjma_2
    @jamaaajajjm("/v1/dynamic/create-comment")
    mjaaajjaajjm<BaseNewRespBean> sendDynamicComment(@maajaamjmmm_2("post_id") int post_id, @maajaamjmmm_2("content") String content,
                                                      @maajaamjmmm_2("comment_id") int comment_id, @maajaamjmmm_2("to_uid") int to_uid);

    /** 小视频 - 发送评论 */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/small-video/create-comment")
    mjaaajjaajjm<BaseNewRespBean> sendSmallComment(@maajaamjmmm_2("post_id") int post_id, @maajaamjmmm_2("content") String content,
                                                      @maajaamjmmm_2("comment_id") int comment_id, @maajaamjmmm_2("to_uid") int to_uid);

    /** 电影 - 发送评论
     * @param post_id 电影的id*/
    @jaaajajmjma_2
    @jamaaajajjm("/v1/movie/create-comment")
    mjaaajjaajjm<BaseNewRespBean> sendComment(@maajaamjmmm_2("post_id") int post_id, @maajaamjmmm_2("content") String content);

    /** 图集 - 发送评论 */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/album/create-comment")
    mjaaajjaajjm<BaseNewRespBean> sendAlbumComment(@maajaamjmmm_2("post_id") int post_id,
                                                     @maajaamjmmm_2("content") String content);

    /** 私房 - 获取视频的集合 */
    @mjmjjmmjaa_2("/v1/movie/list")
    mjaaajjaajjm<BaseNewRespBean<List<VideoListResp.MovieListItemData>>> getMovieList(@jajajjjmja("page") long currentPage);

    /** 图集列表 */
    @mjmjjmmjaa_2("/v1/album/lists")
    mjaaajjaajjm<BaseNewRespBean<ImageListResp>> getImageList(@jajajjjmja("page") long currentPage);

    /** 私房 - 获取推荐媒体 */
    @mjmjjmmjaa_2("/v1/private/media")
    mjaaajjaajjm<BaseNewRespBean<RecommendInfoResp>> getRecommendMedia(@jajajjjmja("page") long currentPage);

    /** 私房 - 附近的列表
     * @param page 页码*/
    @mjmjjmmjaa_2("/v1/home/nearby-lists")
    mjaaajjaajjm<BaseNewRespBean<GetNearbyListRespBean>> getNearbyList(@jajajjjmja("page") long page);

}
