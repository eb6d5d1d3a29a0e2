/*
 * Serializable holder for a frame image reference, an int status and four float margins, each with
 * a plain getter and setter. No range checks are made, so negative margins or unknown status
 * values are stored as given, and unset margins read 0.0.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;

//聊天气泡框框
public class ChatFrameBean implements Serializable {
    private String image;//： 框框图
    private int status;//： 状态
    private float top;//: 上边距
    private float left;//： 左边距
    private float right;//：右边距
    private float bottom;//： 下边距
    public String getImage() {
        return image;
    }

    public int getStatus() {
        return status;
    }

    public float getTop() {
        return top;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
}
