package io.agora.rtc;

/**
 * Stand-in for the Agora RTC SDK's Constants: the values its callers use.
 */
public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int VIDEO_STREAM_HIGH = 0;
    public static final int VIDEO_STREAM_LOW = 1;

    public static final int ERR_NOT_INITIALIZED = 7;
}
