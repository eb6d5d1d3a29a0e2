package com.mivatia.base.rxjava.network;

import android.text.TextUtils;

import com.network.network.exception.ApiException;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;

import io.reactivex.functions.Function;

/**
 * Supplies map functions that check a raw response bean and turn server-side failures into
 * exceptions that CommSubscriberUtil.handError understands. A null bean becomes
 * ResponseDataEmptyException. A failure becomes an ApiException carrying the numeric code as a
 * string, such as 500 becoming "500", together with the server message. handleResponse checks the
 * older bean by its error message, while the other two compare the code against SUCCESS_CODE.
 */
public class RxUtil {

    public static final int SUCCESS_CODE = 200;
    /**
     * 解析响应结果
     */
    public static <T extends BaseRespBean> Function<T, T> handleResponse() {

        return new Function<T, T>() {

            @Override
            public T apply(T bean) throws Exception {
                if (bean == null)
                    throw new ResponseDataEmptyException();
                // Any non-empty error message counts as a failure, whatever the error code is.
                if (!TextUtils.isEmpty(bean.getErrorMsg())) {
                    throw new ApiException(bean.getErrorCode()+"", bean.getErrorMsg());
                }
                return bean;
            }
        };
    }

    public static <T>Function<BaseNewRespBean<T>, T> handleResponseEx(){
        return new Function<BaseNewRespBean<T>, T>() {

            @Override
            public T apply(BaseNewRespBean<T> bean) throws Exception {
                if (bean == null)
                    throw new ResponseDataEmptyException();
                // Every code other than 200, including other 2xx codes, is treated as an API
                // error.
                if (bean.getCode() != SUCCESS_CODE) {
                    throw new ApiException(bean.getCode()+"", bean.getMessage());
                }

                String msg = bean.getMessage();
                T t = bean.getData();
                // A success with neither a message nor data is reported as empty data rather than
                // returning null into the stream, since RxJava 2 forbids null items.
                if(TextUtils.isEmpty(msg) && t == null){
                    throw new ResponseDataEmptyException();
                }
                // For example, code 200, message "ok" and null data returns "ok" through an
                // unchecked cast to T, for calls whose payload is the message itself.
                if(!TextUtils.isEmpty(msg) && t == null){
                    // 返回String类型的数据
                    return (T)msg;
                }else{
                    return bean.getData();
                }

            }
        };
    }

    /**
     * Only validates the code and passes the whole bean on, leaving the message and data to the
     * subscriber.
     */
    public static Function<BaseNewRespBean, BaseNewRespBean> handleResponseMessage(){

        return new Function<BaseNewRespBean, BaseNewRespBean>() {

            @Override
            public BaseNewRespBean apply(BaseNewRespBean bean) throws Exception {
                if (bean == null)
                    throw new ResponseDataEmptyException();
                if (bean.getCode() != SUCCESS_CODE) {
                    throw new ApiException(bean.getCode()+"", bean.getMessage());
                }
                return bean;
            }
        };
    }

}
