package com.netease.neliveplayer;

import com.netease.neliveplayer.misc.HLSInfo;

/**
 * Stand-in for the NetEase live-player SDK's native media engine. The engine (native decoder and
 * HLS parser) is not available in this build: nothing is parsed.
 */
public class NEMediaPlayerEngine {

    public NEMediaPlayerEngine() {
    }

    /** Native HLS index parse for the encryption version and private data; none here. */
    public HLSInfo hlsParseKey(String indexFilePath) {
        return null;
    }
}
