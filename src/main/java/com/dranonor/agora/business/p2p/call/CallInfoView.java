package com.dranonor.agora.business.p2p.call;

import com.dranonor.agora.business.p2p.P2pView;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;

public interface CallInfoView extends P2pView {

    AgoraCallInfoData getCallInfo();

}
