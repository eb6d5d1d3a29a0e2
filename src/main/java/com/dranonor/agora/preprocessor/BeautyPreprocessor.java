/*
 * Keeps beauty settings in plain fields: an on/off flag, per-type values, a filter name with its
 * strength, and a style name. The setters only store values, and isEnabled is the one getter.
 */
package com.dranonor.agora.preprocessor;

import android.content.Context;

import io.agora.capture.framework.modules.processors.IPreprocessor;

import java.util.HashMap;
import java.util.Map;

/**
 * 美颜预处理: 相机画面交给美颜 SDK 前的参数 (开关、各项美颜值、滤镜、风格).
 * 这里没有美颜 SDK, 只记下参数, 画面不做处理.
 */
public class BeautyPreprocessor implements IPreprocessor {

    private final Context context;
    private boolean enabled;
    /**
     * Integer keys mean setBeautyOption, setBeautyValue(int) and setEffect(int) share one slot per
     * type, so the latest call wins.
     */
    private final Map<Object, Float> values = new HashMap<>();
    private String filter;
    private float filterValue;
    private String style;

    public BeautyPreprocessor(Context context) {
        this.context = context;
    }

    @Override
    public void enablePreProcess(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setBeautyOption(int type, float value) {
        values.put(type, value);
    }

    public void setBeautyValue(int type, float value) {
        values.put(type, value);
    }

    /**
     * String overloads go through setFilter, replacing both the filter name and its strength.
     */
    public void setBeautyValue(String model, float value) {
        setFilter(model, value);
    }

    public void setEffect(int type, float value) {
        values.put(type, value);
    }

    public void setEffect(String model, float value) {
        setFilter(model, value);
    }

    public void setFilter(String model, float value) {
        filter = model;
        filterValue = value;
    }

    /**
     * Changes only the name; filterValue keeps whatever setFilter last stored, or 0 if it was
     * never called.
     */
    public void setBeautyFilter(String model) {
        filter = model;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
