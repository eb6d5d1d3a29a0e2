/*
 * Holds the main-screen settings as one nested bean: int flags, strings and typed sub-configs from
 * the usermanager model. It also nests small classes for level, box, sign-in, daily recharge, tab
 * list and contact settings. Values are read through getters named after the snake_case fields,
 * and only a few fields can be written back through setters.
 */
package com.pelvirix.main.bean;

import com.pelvora.usermanager.model.AppTabItemBean;
import com.pelvora.usermanager.model.ChatFrameBean;
import com.pelvora.usermanager.model.FansClubConfig;
import com.pelvora.usermanager.model.H5WebConfig;
import com.pelvora.usermanager.model.LotteryDrawConfig;
import com.pelvora.usermanager.model.PetConfig;
import com.pelvora.usermanager.model.RankWindowConfigBean;

import java.util.List;

public class MainIndexBottomTabSettingBean {

    private String sweet_url; // 闪耀值
    private int recharge_package_lucky; // 是否要开启幸运观念页
    private int pick; // 滤镜
    private List<String> filter;
    private int autocall; // 是否要开启免费然人服务
    private H5WebConfig h5web; // 7日签到，周星
    private DailyRecharge user_daily_recharge; // 每日充值弹窗
    private BoxInfo box; // 开箱
    private int turntable_status; // 轮盘
    private SignInfo sign;   // 签到
    private LevelProp user_level_prop; // 直播间是否要显示等级入场动画
    private String detection_key;
    private int detection_onoff;
    private String turntable_url;  // 轮盘
    private String yunxin_chatroom_id;
    private LotteryDrawConfig lottery_draw_config; // 抽奖抽卡

    private FansClubConfig fansclub_config;
    private RankWindowConfigBean rank_config_hour;
    private RankWindowConfigBean rank_config_anchor;
    private RankWindowConfigBean rank_config_wstar;
    private AppTabListInfo app_tabs;  // tab列表给界面使用的
    private ChatFrameBean chat_frame;  // 聊天框设置
    private ContactInfo contact;  // 客服 联系我们
    private RecommendAnchorRespBean anchor_recommend;  // 推荐主播
    private PetConfig pet_config;  // 精灵系统
    /**
     * Getters return stored references as they are, so objects and lists are null and ints 0 when
     * nothing assigned them; check sub-configs before dereferencing.
     */
    public RecommendAnchorRespBean getAnchor_recommend() {
        return anchor_recommend;
    }

    public AppTabListInfo getApp_tabs() {
        return app_tabs;
    }

    public int getAutocall() {
        return autocall;
    }

    public BoxInfo getBox() {
        return box;
    }

    public ChatFrameBean getChat_frame() {
        return chat_frame;
    }

    public ContactInfo getContact() {
        return contact;
    }

    public String getDetection_key() {
        return detection_key;
    }

    public int getDetection_onoff() {
        return detection_onoff;
    }

    public FansClubConfig getFansclub_config() {
        return fansclub_config;
    }

    public List<String> getFilter() {
        return filter;
    }

    public H5WebConfig getH5web() {
        return h5web;
    }

    public LotteryDrawConfig getLottery_draw_config() {
        return lottery_draw_config;
    }

    public PetConfig getPet_config() {
        return pet_config;
    }

    public int getPick() {
        return pick;
    }

    public RankWindowConfigBean getRank_config_anchor() {
        return rank_config_anchor;
    }

    public RankWindowConfigBean getRank_config_hour() {
        return rank_config_hour;
    }

    public RankWindowConfigBean getRank_config_wstar() {
        return rank_config_wstar;
    }

    public int getRecharge_package_lucky() {
        return recharge_package_lucky;
    }

    public SignInfo getSign() {
        return sign;
    }

    public String getSweet_url() {
        return sweet_url;
    }

    public int getTurntable_status() {
        return turntable_status;
    }

    public String getTurntable_url() {
        return turntable_url;
    }

    public DailyRecharge getUser_daily_recharge() {
        return user_daily_recharge;
    }

    public LevelProp getUser_level_prop() {
        return user_level_prop;
    }

    public String getYunxin_chatroom_id() {
        return yunxin_chatroom_id;
    }

    /**
     * Only five fields have setters here: anchor_recommend, autocall, lottery_draw_config,
     * sweet_url and turntable_url. Any other private field can be changed from outside only by
     * reflection.
     */
    public void setAnchor_recommend(RecommendAnchorRespBean anchor_recommend) {
        this.anchor_recommend = anchor_recommend;
    }

    public void setAutocall(int autocall) {
        this.autocall = autocall;
    }

    public void setLottery_draw_config(LotteryDrawConfig lottery_draw_config) {
        this.lottery_draw_config = lottery_draw_config;
    }

    public void setSweet_url(String sweet_url) {
        this.sweet_url = sweet_url;
    }

    public void setTurntable_url(String turntable_url) {
        this.turntable_url = turntable_url;
    }


    /**
     * open_level is private with no setter, so outside code can assign it only by reflection;
     * otherwise it stays 0.
     */
    public static class LevelProp {
        private int open_level;
        public int getOpen_level() {
            return open_level;
        }
    }
    /**
     * open_box is public, so it can be read or written directly as well as through getOpen_box.
     */
    public static class BoxInfo {
        public int open_box;
        public int getOpen_box() {
            return open_box;
        }
    }
    /**
     * All seven int fields are public and each has a getter, but only open_anchor_task and
     * open_friends_task have setters. The other five can be changed only by direct field access.
     */
    public static class SignInfo {
       public int open_sign;//对象模式开关
       public int open_continuous;//连续签到适用对象模式
       public int open_task;//任务赚金币适用对象模式
       public int tip;//任务闪耀弹窗提示
       public int open_friends_task; //三级任务模块
       public int open_live_task;
       public int open_anchor_task;
       public int getOpen_anchor_task() {
           return open_anchor_task;
       }
       public int getOpen_continuous() {
           return open_continuous;
       }
       public int getOpen_friends_task() {
           return open_friends_task;
       }
       public int getOpen_live_task() {
           return open_live_task;
       }
       public int getOpen_sign() {
           return open_sign;
       }
       public int getOpen_task() {
           return open_task;
       }
       public int getTip() {
           return tip;
       }

       public void setOpen_anchor_task(int open_anchor_task) {
           this.open_anchor_task = open_anchor_task;
       }
       public void setOpen_friends_task(int open_friends_task) {
           this.open_friends_task = open_friends_task;
       }
    }

    /**
     * Both ints are private and getter-only, so they read 0 unless assigned by reflection.
     */
    public static class DailyRecharge {
        private int open_recharge;
        private int open_live_recharge;

        public int getOpen_live_recharge() {
            return open_live_recharge;
        }
        public int getOpen_recharge() {
            return open_recharge;
        }
    }




    /**
     * The getters return the stored string and list themselves, not copies, so changing the
     * returned list changes this bean.
     */
    public static class AppTabListInfo {
        private String default_tab;
        private List<AppTabItemBean> tab_list;
        public String getDefault_tab() {
            return default_tab;
        }
        public List<AppTabItemBean> getTab_list() {
            return tab_list;
        }

        public void setDefault_tab(String default_tab) {
            this.default_tab = default_tab;
        }
        public void setTab_list(List<AppTabItemBean> tab_list) {
            this.tab_list = tab_list;
        }
    }

    /**
     * qq starts as an empty string, so an instance built through its constructor and never
     * reassigned returns "" rather than null.
     */
    public static class ContactInfo {
        private String qq = "";
        public String getQq() {
            return qq;
        }
    }
}
