package thirdparty.sdk.config;

/**
 * 第三方 SDK 的 app id：启动时由服务器下发（LaunchPresenterImpl 写入），登录、支付时读取。
 * Third-party app ids sent by the server at start (written by LaunchPresenterImpl); null until then.
 */
public class AppConfig {

    /** 微信登录 app id */
    public static String wechatAppId;

    /** QQ 登录 app id */
    public static String qqAppId;

    /** 微信支付 app id */
    public static String payWechatAppId;

    /** 网易易盾一键登录 business id */
    public static String yidunBusinessId;
}
