/*
 * Holds one content string with a getter but no setter.
 */
package com.dallazo.messagecenter.bean;

public class NormalTipDialogBean {

    private String content;

    public String getContent() {
        return content;
    }
}
