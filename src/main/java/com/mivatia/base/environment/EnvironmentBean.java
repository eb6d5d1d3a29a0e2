/*
 * Serializable data holder for one environment entry: a module name, four server strings and a
 * selected flag, with plain getters and setters that accept any value, null included.
 */
package com.mivatia.base.environment;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields breaks reading instances serialized before the change.
 */
public class EnvironmentBean implements Serializable {
    private String moduleName;
    private String serverApi;
    private String serverNewApi;
    private String serverStatistics;
    private String serverH5;
    /**
     * Defaults to false; exposed as isSelect() and setSelect().
     */
    private boolean isSelect;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getServerApi() {
        return serverApi;
    }

    public void setServerApi(String serverApi) {
        this.serverApi = serverApi;
    }

    public String getServerNewApi() {
        return serverNewApi;
    }

    public void setServerNewApi(String serverNewApi) {
        this.serverNewApi = serverNewApi;
    }

    public String getServerH5() {
        return serverH5;
    }

    public void setServerH5(String serverH5) {
        this.serverH5 = serverH5;
    }

    public String getServerStatistics() {
        return serverStatistics;
    }

    public void setServerStatistics(String serverStatistics) {
        this.serverStatistics = serverStatistics;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
