/*
 * Carries two integer switches, open_fans and open_guard. They have getters only, so they stay 0
 * unless deserialization fills them.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;

public class FansClubConfig  implements Serializable {
    private int open_fans;

    public int getOpen_guard() {
        return open_guard;
    }

    private int open_guard;

    public int getOpen_fans() {
        return open_fans;
    }

}
