/*
 * Holds integer resource identifiers for two network-related string resources.
 */
package com.network.network;

public final class R$string {
    public static final int net_network_error = 2131820781;
    public static final int net_no_network = 2131820782;

    private R$string() {
    }
}
