// Stand-in for the Tencent LiteAV player SDK's ITXLivePlayListener (live-stream player): the interface only.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
