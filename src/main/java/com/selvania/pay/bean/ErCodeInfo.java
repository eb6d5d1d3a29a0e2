/*
 * Holds a single code_img string with a plain getter and setter; nothing checks or converts the
 * value.
 */
package com.selvania.pay.bean;

public class ErCodeInfo {

    private String code_img;

    public String getCode_img() {
        return code_img;
    }

    public void setCode_img(String code_img) {
        this.code_img = code_img;
    }
}
