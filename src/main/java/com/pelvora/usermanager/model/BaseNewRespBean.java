/*
 * Adds a typed data payload to BaseRespBean, with T chosen per endpoint.
 */
package com.pelvora.usermanager.model;

/**
 * 新接口response的基类：code、message 与业务数据 data
 */
public class BaseNewRespBean<T> extends BaseRespBean {

    protected T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
