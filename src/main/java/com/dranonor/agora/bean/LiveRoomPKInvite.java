/*
 * Declares no fields or methods; only the type itself exists.
 */
package com.dranonor.agora.bean;

public class LiveRoomPKInvite {
}
