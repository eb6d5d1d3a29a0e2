/*
 * Wraps a single AboutDataBean in the field html, which stays null until setHtml is called.
 */
package com.miroza.userinfo.bean;

public class AboutDataResult {

    private AboutDataBean html;

    public AboutDataBean getHtml() {
        return html;
    }

    public void setHtml(AboutDataBean html) {
        this.html = html;
    }
}
