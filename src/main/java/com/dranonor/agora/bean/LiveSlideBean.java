/*
 * Mutable window of three LiveItemBean slots: previous, current and next. Each slot is set on its
 * own and no method shifts them, so a caller advancing the window must update all three itself.
 */
package com.dranonor.agora.bean;

public class LiveSlideBean {
    private LiveItemBean pre;
    private LiveItemBean current;
    private LiveItemBean next;

    public LiveItemBean getCurrent() {
        return current;
    }

    public LiveItemBean getNext() {
        return next;
    }

    public LiveItemBean getPre() {
        return pre;
    }

    public void setCurrent(LiveItemBean current) {
        this.current = current;
    }

    public void setNext(LiveItemBean next) {
        this.next = next;
    }

    public void setPre(LiveItemBean pre) {
        this.pre = pre;
    }
}
