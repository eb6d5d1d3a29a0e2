/*
 * Stand-in for the statistics SDK's StatPage (com.statistics.core): the page kinds its callers use.
 */
package com.statistics.core.constant;

public enum StatPage {
    Page
}
