/*
 * Read-only group of MedalBean entries under one name; no method in the class assigns either
 * field.
 */
package com.dranonor.agora.bean;

import com.pelvora.usermanager.model.MedalBean;

import java.util.List;

public class MedalWithTabBean {
    private String name;
    private List<MedalBean> list;

    public List<MedalBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }
}
