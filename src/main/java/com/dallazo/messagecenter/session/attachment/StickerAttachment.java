/*
 * Sticker attachment naming a catalog and an image within it. The two-argument constructor builds
 * one for sending, while the parser uses the no-argument one and fills the fields from data.
 */
package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 贴图消息：贴图分类与分类中的图片名
 */
public class StickerAttachment extends CustomAttachment {

    /**
     * These key constants are shared by parseData and packData so that reading and writing use the
     * same names.
     */
    private static final String KEY_CATALOG = "catalog";
    private static final String KEY_CHARTLET = "chartlet";

    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        super(CustomAttachmentType.STICKER);
    }

    public StickerAttachment(String catalog, String chartlet) {
        // Chains to the no-argument constructor so that the STICKER code is set before the fields
        // are assigned.
        this();
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    @Override
    protected void parseData(JSONObject data) {
        catalog = data.getString(KEY_CATALOG);
        chartlet = data.getString(KEY_CHARTLET);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CATALOG, catalog);
        data.put(KEY_CHARTLET, chartlet);
        return data;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }
}
