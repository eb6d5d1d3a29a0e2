package com.galvidor.player.player;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvidor.player.R;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 播放器视图：点播地址用 TXVodPlayer 播放，rtmp 直播流用 TXLivePlayer 播放，
 * 两个播放器的事件都转给外部设置的监听
 */
public class SuperPlayerView extends FrameLayout {

    /** 播放中 */
    public static final int PLAYSTATE_PLAY = 1;
    /** 暂停 */
    public static final int PLAYSTATE_PAUSE = 2;
    /** 未播放或已结束 */
    public static final int PLAYSTATE_END = 3;

    /**
     * One render surface shared by both players; play stops both before each start so that only
     * one of them draws into it.
     */
    protected TXCloudVideoView cloudVideoView;

    protected TXVodPlayer vodPlayer;

    protected TXLivePlayer livePlayer;

    /**
     * Optional outside listener; while it is null, VOD events only update playState.
     */
    private ITXVodPlayListener vodPlayListener;

    private ITXLivePlayListener livePlayListener;

    /**
     * Starts at END, so pause and resume do nothing until a play call succeeds.
     */
    protected int playState = PLAYSTATE_END;

    protected String playUrl;

    /**
     * Set by play from the address; pause and resume use it to pick a player, and onPlayerEvent
     * uses it to ignore the VOD loop setting for live streams.
     */
    protected boolean isLive;

    public SuperPlayerView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // getLayoutId is called from this constructor, so a subclass override runs before that
        // subclass's own fields are set; the inflated layout must contain R.id.cloudVideoView.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        cloudVideoView = findViewById(R.id.cloudVideoView);

        vodPlayer = new TXVodPlayer(context);
        vodPlayer.setPlayerView(cloudVideoView);
        vodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // The internal state update runs before the outside listener, so the listener
                // already sees the new getPlayState value.
                onPlayerEvent(event, param);
                if (vodPlayListener != null) {
                    vodPlayListener.onPlayEvent(player, event, param);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
                if (vodPlayListener != null) {
                    vodPlayListener.onNetStatus(player, status);
                }
            }
        });

        livePlayer = new TXLivePlayer(context);
        livePlayer.setPlayerView(cloudVideoView);
        livePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                onPlayerEvent(event, param);
                if (livePlayListener != null) {
                    livePlayListener.onPlayEvent(event, param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
                if (livePlayListener != null) {
                    livePlayListener.onNetStatus(status);
                }
            }
        });
    }

    /**
     * Overridable layout; it must hold a TXCloudVideoView with the id cloudVideoView.
     */
    protected int getLayoutId() {
        return R.layout.video_super_player_view;
    }

    /**
     * 播放器事件，更新播放状态
     */
    protected void onPlayerEvent(int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            playState = PLAYSTATE_PLAY;
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // A looping VOD file restarts after its end event, so the state stays PLAY; live
            // streams and non-looping files go to END.
            if (isLive || !vodPlayer.isLoop()) {
                playState = PLAYSTATE_END;
            }
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            playState = PLAYSTATE_END;
        }
    }

    public void setITXVodPlayListener(ITXVodPlayListener listener) {
        this.vodPlayListener = listener;
    }

    public void setITXLivePlayListener(ITXLivePlayListener listener) {
        this.livePlayListener = listener;
    }

    public void play(String url) {
        // Both players are stopped because the previous address may have used the other one.
        stopPlayers();
        playUrl = url;
        isLive = url != null && url.startsWith("rtmp://");
        int result;
        if (isLive) {
            result = livePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        } else {
            result = vodPlayer.startPlay(url);
        }
        // A zero return from startPlay is taken as started; any other code leaves the state at
        // END, so a later pause is ignored.
        playState = result == 0 ? PLAYSTATE_PLAY : PLAYSTATE_END;
    }

    public void pause() {
        // Only a playing stream can be paused; calls made in PAUSE or END return without touching
        // either player.
        if (playState != PLAYSTATE_PLAY) {
            return;
        }
        if (isLive) {
            livePlayer.pause();
        } else {
            vodPlayer.pause();
        }
        playState = PLAYSTATE_PAUSE;
    }

    public void resume() {
        // Only a paused stream resumes, so resume after stop or a failed play does nothing.
        if (playState != PLAYSTATE_PAUSE) {
            return;
        }
        if (isLive) {
            livePlayer.resume();
        } else {
            vodPlayer.resume();
        }
        playState = PLAYSTATE_PLAY;
    }

    public void stop() {
        stopPlayers();
        playState = PLAYSTATE_END;
    }

    private void stopPlayers() {
        vodPlayer.stopPlay(true);
        livePlayer.stopPlay(true);
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * Applied to both players, so the setting carries over to whichever one the next play starts.
     */
    public void setMute(boolean mute) {
        vodPlayer.setMute(mute);
        livePlayer.setMute(mute);
    }

    /**
     * Set on both players for the same reason as setMute.
     */
    public void setRenderMode(int mode) {
        vodPlayer.setRenderMode(mode);
        livePlayer.setRenderMode(mode);
    }

    /**
     * Returns the VOD player even while a live stream is playing.
     */
    public TXVodPlayer getVodPlayer() {
        return vodPlayer;
    }
}
