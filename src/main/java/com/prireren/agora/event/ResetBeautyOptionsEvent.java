/*
 * Empty event type; its class alone is the signal, with no payload.
 */
package com.prireren.agora.event;

public class ResetBeautyOptionsEvent {
}
