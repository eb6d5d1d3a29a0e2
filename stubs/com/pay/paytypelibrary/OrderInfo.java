package com.pay.paytypelibrary;

import java.io.Serializable;

/**
 * Stand-in for the cashier SDK's (com.pay.paytypelibrary) OrderInfo, the result a cashier page hands
 * back: WeChat mini-program launch data or a trade URL. Only the getters the app calls.
 */
public class OrderInfo implements Serializable {

    private String tokenId;
    private String tradeUrl;
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String miniProgramType;

    public String getTokenId() {
        return tokenId;
    }

    public String getTradeUrl() {
        return tradeUrl;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
