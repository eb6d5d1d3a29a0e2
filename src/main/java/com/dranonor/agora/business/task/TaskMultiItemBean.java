/*
 * Wraps one task-list row with its view type; the payload is an untyped Object, so readers must
 * cast it according to getItemType.
 */
package com.dranonor.agora.business.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** 任务列表的一行: 1 标题 (String), 2 直播任务, 3 日常/新手任务 (TaskInfoRespBean.TaskEntity) */
public class TaskMultiItemBean implements MultiItemEntity {

    private final Object data;
    private final int itemType;

    public TaskMultiItemBean(Object data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
