/*
 * Mutable activity message made of a numeric msg type, msg and text strings, an ExtEntity of
 * display extras and a list of ParamsEntity entries, each naming a user by uid and nickname
 * together with a vname. Both nested types are non-static inner classes, so code that builds them
 * directly needs an enclosing NormalActivityBean instance.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class NormalActivityBean {

    /**
     * msg_type : 781
     */

    private int msg_type;
    private String msg;
    private ExtEntity ext;
    /**
     * setParams stores the caller's list reference, so later changes to that list are seen through
     * getParams.
     */
    private List<ParamsEntity> params;
    private String text;

    public ExtEntity getExt() {
        return ext;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public List<ParamsEntity> getParams() {
        return params;
    }

    public String getText() {
        return text;
    }

    public void setExt(ExtEntity ext) {
        this.ext = ext;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setParams(List<ParamsEntity> params) {
        this.params = params;
    }

    public void setText(String text) {
        this.text = text;
    }

    public class ExtEntity {
        private int type;
        /**
         * All six Strings are declared on one line. scale and record_id have getters but no
         * setters, so of these only text, color, icon and url can be changed through the class.
         */
        private String text, color, icon, scale, url, record_id;

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getScale() {
            return scale;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public class ParamsEntity {
        /**
         * vname : 家族勋章
         */

        private String uid;
        private String vname;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public String getVname() {
            return vname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }
    }
}
