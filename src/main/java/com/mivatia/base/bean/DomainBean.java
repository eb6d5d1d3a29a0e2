/*
 * Mutable holder for two server addresses, one for the API and one for statistics, each with a
 * plain getter and setter.
 */
package com.mivatia.base.bean;

public class DomainBean {

    private String api_url;
    private String statistics_url;

    public String getApi_url() {
        return api_url;
    }

    public String getStatistics_url() {
        return statistics_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public void setStatistics_url(String statistics_url) {
        this.statistics_url = statistics_url;
    }
}
