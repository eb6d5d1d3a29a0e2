/*
 * Read-only wrapper whose only content is an MvpStickerMessageBean under data.
 */
package com.dranonor.agora.bean;

public class MvpStickerMessageBeanForResp {

    private MvpStickerMessageBean data;

    public MvpStickerMessageBean getData() {
        return data;
    }
}
