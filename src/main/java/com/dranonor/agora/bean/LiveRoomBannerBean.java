/*
 * Describes one banner in a live room: display text, image URLs, a link with jump settings and a
 * scale, plus an optional list of rank entries and one chosen rank entry to show. Only scale,
 * rank_lists and currentShowRankItem have setters; every other field is read back exactly as
 * stored.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class LiveRoomBannerBean {

    private int type;
    private String title;
    private String images;
    private String url;
    private int jump_type;
    private int jump_id;
    private String scale;
    private String images_small;

    public String getImages_small() {
        return images_small;
    }

    private int is_festival;
    /**
     * Set independently of rank_lists; nothing here checks that the chosen item is one of the
     * list's entries.
     */
    private Rank_listsEntity currentShowRankItem;
    private List<Rank_listsEntity> rank_lists;

    public int getJump_type() {
        return jump_type;
    }

    public int getJump_id() {
        return jump_id;
    }

    public String getScale() {
        return scale;
    }

    public int getIs_festival() {
        return is_festival;
    }

    public List<Rank_listsEntity> getRank_lists() {
        return rank_lists;
    }

    /**
     * Keeps the given list reference as is, so later changes to that list show through
     * getRank_lists.
     */
    public void setRank_lists(List<Rank_listsEntity> rank_lists) {
        this.rank_lists = rank_lists;
    }

    public Rank_listsEntity getCurrentShowRankItem() {
        return currentShowRankItem;
    }

    public void setCurrentShowRankItem(Rank_listsEntity currentShowRankItem) {
        this.currentShowRankItem = currentShowRankItem;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing LiveRoomBannerBean; it
     * exposes credits, a position and labels through getters only.
     */
    public class Rank_listsEntity {
        private int current_credit;
        private int next_credit;

        public int getCurrent_credit() {
            return current_credit;
        }

        public int getNext_credit() {
            return next_credit;
        }

        public int getNo() {
            return no;
        }

        public String getRank_name() {
            return rank_name;
        }

        public String getUnit() {
            return unit;
        }

        private int no;
        private String rank_name;
        private String unit;


    }


}
