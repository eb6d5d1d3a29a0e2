/*
 * Carries one public int page, set by the constructor and reassignable afterwards.
 */
package com.pelvora.usermanager.event;

public class GuardDialogJumpEvent {

    public int page;

    public GuardDialogJumpEvent(int page) {
        this.page = page;
    }
}
