/*
 * Holds an int code, an int error_code and three message strings. The fields are protected, so
 * subclasses and this package read them directly. The getters use camelCase names, and only
 * message has a setter.
 */
package com.pelvora.usermanager.model;

/**
 * 所有response的基类
 */
public class BaseRespBean {

    protected int code;  //返回码
    protected int error_code;//错误码
    protected String error_msg;//错误信息
    protected String message;  //返回消息说明
    protected String success_msg;//成功提示语句

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccessMsg() {
        return success_msg;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
