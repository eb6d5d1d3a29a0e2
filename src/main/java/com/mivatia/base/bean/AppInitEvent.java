package com.mivatia.base.bean;

/**
 * 启动页发出：应用开始初始化各 SDK（MiApplication 接收）
 */
public class AppInitEvent {
    /**
     * Carries no data; only its arrival matters.
     */
    public AppInitEvent() {
    }
}
