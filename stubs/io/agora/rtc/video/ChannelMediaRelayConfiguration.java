package io.agora.rtc.video;

/**
 * Stand-in for the Agora RTC SDK's ChannelMediaRelayConfiguration (the channels to relay media to).
 */
public class ChannelMediaRelayConfiguration {
}
