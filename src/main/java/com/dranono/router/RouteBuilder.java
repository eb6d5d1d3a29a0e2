/*
 * Holds one route request from a match: the uri and route entry (both null for notFound), a Bundle
 * of extras, intent flags and two animation ids. It hands itself to the Router singleton, either
 * to navigate or to create a Fragment. Every setter returns this so calls can be chained. The many
 * alias methods all delegate to with, withInt, withString, setFlags, navigate or getFragment, so a
 * change to one of those changes every alias.
 */
package com.dranono.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Router.match(url)返回的路由请求: 保存匹配到的路由, 跳转参数, flags和切换动画,
 * 由Router执行跳转或创建Fragment.
 */
public class RouteBuilder {
    private final Uri uri;
    private final RouteEntry entry;
    /**
     * getExtras returns this same Bundle, so a caller that edits it changes the request.
     */
    private final Bundle extras = new Bundle();
    /**
     * -1 means no flags have been set. addFlags replaces -1 instead of OR-ing into it, because -1
     * has every bit set and OR-ing would keep all of them.
     */
    private int flags = -1;
    private int enterAnim;
    private int exitAnim;

    public RouteBuilder(Uri uri, RouteEntry entry) {
        this.uri = uri;
        this.entry = entry;
    }

    /** 未匹配到路由, 跳转时打开PageNotFoundActivity */
    public static RouteBuilder notFound() {
        return new RouteBuilder(null, null);
    }

    public Uri getUri() {
        return uri;
    }

    public RouteEntry getEntry() {
        return entry;
    }

    public int getFlags() {
        return flags;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    // ---------- 跳转参数 ----------

    /** 按值的类型放入Bundle */
    @SuppressWarnings("unchecked")
    public RouteBuilder with(String key, Object value) {
        // A null value is still stored under the key, as a null String.
        if (value == null) {
            extras.putString(key, null);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            extras.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            extras.putDouble(key, (Double) value);
        } else if (value instanceof Bundle) {
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else if (value instanceof List) {
            // Only Lists that are not Serializable reach this branch, since an ArrayList is caught
            // earlier. They are copied into an ArrayList so they can be put as Serializable.
            extras.putSerializable(key, new ArrayList<>((List<Object>) value));
        } else {
            extras.putString(key, value.toString());
        }
        return this;
    }

    public RouteBuilder withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public RouteBuilder putInt(String key, int value) {
        return withInt(key, value);
    }

    /** 以字符串放入, 非字符串的值(如int型id)转为字符串 */
    public RouteBuilder withString(String key, Object value) {
        // String.valueOf turns an int id of 42 into "42".
        extras.putString(key, value == null ? null : String.valueOf(value));
        return this;
    }

    public RouteBuilder putString(String key, String value) {
        return withString(key, value);
    }

    public RouteBuilder withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public RouteBuilder withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public RouteBuilder withList(String key, List<?> value) {
        // The list is copied, so later changes to the caller's list do not change the extras. The
        // elements themselves are shared.
        extras.putSerializable(key, value == null ? null : new ArrayList<>(value));
        return this;
    }

    public RouteBuilder putExtra(String key, Object value) {
        return with(key, value);
    }

    public RouteBuilder addParam(String key, Object value) {
        return with(key, value);
    }

    public RouteBuilder put(String key, Object value) {
        return with(key, value);
    }

    public RouteBuilder withParam(String key, Object value) {
        return with(key, value);
    }

    public RouteBuilder withValue(String key, Object value) {
        return with(key, value);
    }

    public RouteBuilder withObject(String key, Object value) {
        return with(key, value);
    }

    // ---------- Intent flags ----------

    public RouteBuilder addFlags(int flag) {
        // A fresh builder given 0x10000000 holds 0x10000000, and a later addFlags(0x04000000)
        // gives 0x14000000. setFlags overwrites instead, and setFlags(-1) returns the builder to
        // the unset state.
        flags = flags == -1 ? flag : flags | flag;
        return this;
    }

    public RouteBuilder withFlags(int flag) {
        return setFlags(flag);
    }

    public RouteBuilder setFlags(int flag) {
        flags = flag;
        return this;
    }

    // ---------- 跳转 ----------

    public void navigate(Context context) {
        // The Router decides between the matched target and the not-found page, using the uri,
        // entry, extras and flags held here.
        Router.getInstance().navigate(context, this);
    }

    /** 无上下文时由Router使用应用上下文 */
    public void navigate() {
        navigate(null);
    }

    public void navigation(Context context) {
        navigate(context);
    }

    public void start(Context context) {
        navigate(context);
    }

    public void go(Context context) {
        navigate(context);
    }

    public void open(Context context) {
        navigate(context);
    }

    public void init(Context context) {
        navigate(context);
    }

    // ---------- Fragment ----------

    public Fragment getFragment() {
        // Router builds the Fragment from the entry, so the result depends on what the match
        // resolved.
        return Router.getInstance().createFragment(this);
    }

    public Fragment navigation() {
        return getFragment();
    }
}
