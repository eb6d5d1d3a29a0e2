/*
 * Wraps one list of FansInfo; the setter stores the given reference and the getter returns that
 * same instance.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class FansResult {
    private List<FansInfo> fans_list;

    public List<FansInfo> getFans_list() {
        return fans_list;
    }

    public void setFans_list(List<FansInfo> fans_list) {
        this.fans_list = fans_list;
    }
}
