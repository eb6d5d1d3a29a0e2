package io.agora.rtc.live;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Agora RTC SDK's LiveTranscoding: the CDN mixing layout its callers fill in
 * (kept as set; the stand-in engine mixes nothing).
 */
public class LiveTranscoding {

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;
    public int videoGop;
    public boolean lowLatency;
    public int userCount;

    private final List<TranscodingUser> users = new ArrayList<>();

    public int addUser(TranscodingUser user) {
        users.add(user);
        userCount = users.size();
        return 0;
    }

    public List<TranscodingUser> getUsers() {
        return users;
    }
}
