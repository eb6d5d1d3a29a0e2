/*
 * Comment tag response holding an ArrayList of TagBean entries, each pairing a title with a count.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.ArrayList;

public class GetCommentTagListRespBean extends BaseRespBean {

    private ArrayList<TagBean> comment_tag_list;

    public ArrayList<TagBean> getComment_tag_list() {
        return comment_tag_list;
    }

    /**
     * Each TagBean pairs a title with an int num; both are read-only and default to null and 0.
     */
    public class TagBean {
        private int num;
        private String title;

        public int getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }
    }
}
