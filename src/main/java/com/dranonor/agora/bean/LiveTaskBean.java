/*
 * Immutable task record whose four ints are fixed by the one constructor and then only read.
 */
package com.dranonor.agora.bean;

public class LiveTaskBean {
    /**
     * condition_num : 0
     * task_id : 1
     * record_status : 1
     * task_type : 4
     */

    private int condition_num;
    private int task_id;
    private int record_status;
    private int task_type;

    /**
     * All four parameters are ints, so swapping two at a call site still compiles: passing (1, 0,
     * 1, 4) for the sample's values would store condition_num 1 and task_id 0.
     */
    public LiveTaskBean(int condition_num, int task_id, int record_status, int task_type) {
        this.condition_num = condition_num;
        this.task_id = task_id;
        this.record_status = record_status;
        this.task_type = task_type;
    }

    public int getCondition_num() {
        return condition_num;
    }

    public int getRecord_status() {
        return record_status;
    }

    public int getTask_id() {
        return task_id;
    }

    public int getTask_type() {
        return task_type;
    }
}
