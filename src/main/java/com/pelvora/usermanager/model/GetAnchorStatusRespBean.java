/*
 * Exposes a single record_id string with no setter, so it stays null unless deserialization fills
 * it.
 */
package com.pelvora.usermanager.model;

public class GetAnchorStatusRespBean {
    public String getRecord_id() {
        return record_id;
    }

    private String record_id;
}
