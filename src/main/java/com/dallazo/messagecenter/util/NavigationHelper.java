/*
 * Static helpers that open screens, either through the router or by calling a picture viewer's own
 * start method with an IM message. Each router helper matches a route, attaches its arguments as
 * extras one by one and then navigates from the given context. Route names and extra keys all come
 * from StringHelper.decode calls. The helpers keep no state and return nothing.
 */
package com.dallazo.messagecenter.util;

import android.content.Context;
import android.content.Intent;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.dallazo.messagecenter.business.session.WatchSnapChatPictureActivity2;
import com.netease.nim.uikit.business.session.activity.WatchMessagePictureActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dranono.router.Router;
import com.pelvora.usermanager.model.CustomMedalListBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.ArrayList;

public class NavigationHelper {

  /**
   * Opens the incoming-call hang-up info screen with the user id attached. FLAG_ACTIVITY_CLEAR_TOP
   * brings an existing instance of the target forward and closes the activities above it, rather
   * than stacking a second copy.
   */
  public static void toHangUpCallInInfoActivity(Context mContext,String userUuid) {
    Router.getInstance()
        .match(StringHelper.decode(""))
        .with(StringHelper.decode(""),userUuid)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .navigate(mContext);
  }

  public static void toHangUpCallOutInfoActivity(Context mContext,String userUuid)
  {
    // Same chain as the incoming-call helper, with its own route and key, and the same clearing of
    // activities above an existing target.
    Router.getInstance()
        .match(StringHelper.decode(""))
        .with(StringHelper.decode(""),userUuid)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .navigate(mContext);
  }

  /**
   * 用户详情页
   */
  public static void toUserHomepageActivity(Context mContext , String uuid){
    // Only the uuid is attached. Unlike the hang-up helpers, no intent flags are added here.
    Router.getInstance()
        .match(StringHelper.decode(""))
        .with(StringHelper.decode(""),uuid)
        .navigate(mContext);
  }
  public static void toP2PSessionActivity(Context mContext , String userUuid){
    Router.getInstance()
        .match(StringHelper.decode(""))
        .with(StringHelper.decode(""),userUuid)
        .navigate(mContext);
  }
  /**
   * 打开图片显示
   */
  public static void toWatchMessagePictureActivity(Context mContext , IMMessage message){
    // Hands the message object straight to the viewer's own start method, so the router is not
    // involved.
    WatchMessagePictureActivity.start(mContext,message);
  }
  /**
   * 打开新的图片显示
   */
  public static void toWatchSnapChatPictureActivity2(Context mContext , IMMessage message){
    WatchSnapChatPictureActivity2.start(mContext,message);
  }
  public static void toDynamicImageShow(Context context, int imageData, int imageIndex, int pageCode) {
    // Three int extras are attached under separate keys, so the order of the with calls does not
    // change what is sent.
    Router.getInstance()
        .match(StringHelper.decode(""))
        .with(StringHelper.decode(""), imageData)
        .with(StringHelper.decode(""), imageIndex)
        .with(StringHelper.decode(""), pageCode)
        .navigate(context);
  }

  public static void toVideoShow(Context context, GetUserDynamicDataRespBean.UserDynamicData data, int pageCode) {
    Router.getInstance()
        .match(StringHelper.decode(""))
        .with(StringHelper.decode(""), pageCode)
        .with(StringHelper.decode(""), data)
        .navigate(context);
  }
  public static void toVideoListShow(Context context, ArrayList<RecommendVideo> recommendVideoList, int videoIndex, int pageCode) {
    // The ArrayList itself is attached as one extra, together with videoIndex and pageCode.
    Router.getInstance()
        .match(StringHelper.decode(""))
        .with(StringHelper.decode(""), videoIndex)
        .with(StringHelper.decode(""), pageCode)
        .with(StringHelper.decode(""), recommendVideoList)
        .navigate(context);
  }

  public static void toReceiveP2PVoiceChatActivity(Context mContext , AgoraCallInfoData agoraCallInfoData){
    // The voice and video receive helpers build the same chain and differ only in the int literal
    // placed before the call info: 0 here and 1 in the video helper.
    Router.getInstance()
        .match(StringHelper.decode(""))
        .with(StringHelper.decode(""),0)
        .with(StringHelper.decode(""),agoraCallInfoData)
        .navigate(mContext);
  }
  public static void toReceiveP2PVideoChatActivity(Context mContext , AgoraCallInfoData agoraCallInfoData){
    Router.getInstance()
        .match(StringHelper.decode(""))
        .with(StringHelper.decode(""),1)
        .with(StringHelper.decode(""),agoraCallInfoData)
        .navigate(mContext);
  }
  public static void toGoddessInvitationActivityIndex(Context mContext , int type , String momentId ,String remark){
    // type, momentId and remark are forwarded unchanged, with no null or empty checks before
    // navigating.
    Router.getInstance()
        .match(StringHelper.decode(""))
        .with(StringHelper.decode(""),type)
        .with(StringHelper.decode(""),momentId)
        .with(StringHelper.decode(""),remark)
        .navigate(mContext);
  }
  public static void toGlobalMedalDialogActivity(Context mContext , CustomMedalListBean medalListBean){
    Router.getInstance()
        .match(StringHelper.decode(""))
        .with(StringHelper.decode(""),medalListBean)
        .navigate(mContext);
  }
}
