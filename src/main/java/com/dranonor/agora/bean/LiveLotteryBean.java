/*
 * Holds an anchor id, a message type, a status, message text and an open time, each with a plain
 * getter and setter. Every field is a primitive int or a String, so instances can go through
 * Java's default serialization as declared.
 */
package com.dranonor.agora.bean;

public class LiveLotteryBean implements java.io.Serializable {

    private int anchor_id;
    private int msg_type;
    private int status;
    private String msg;
    private int open_time;

    public int getAnchor_id() {
        return anchor_id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getOpen_time() {
        return open_time;
    }

    public void setAnchor_id(int anchor_id) {
        this.anchor_id = anchor_id;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpen_time(int open_time) {
        this.open_time = open_time;
    }
}
