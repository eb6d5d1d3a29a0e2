/*
 * Plays SVGA animations from URLs one at a time in a single SVGAImageView, keeping a queue of
 * pending addresses. initAnimator must run first, since it creates the parser and the list that
 * startAnimator and parseSVGA use. startAnimator appends a URL and starts parsing only when the
 * queue was empty. The head entry stays in the list while it plays. The view's callback removes it
 * when it finishes and then parses the next one. Once the queue is empty, stopSVGA halts the view
 * and notifies the listener.
 */
package com.mivatia.base.util;

import android.content.Context;
import android.util.Log;

import com.pelvirix.StringHelper;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;

public class YRSvgaUtils {

    private Context context;
    private OnSvgaParseListener mOnSvgaParseListener;
    /**
     * SVGAImageView
     */
    private SVGAImageView svgaImage;
    /**
     * SVGA解析器
     */
    private SVGAParser parser;
    /**
     * SVGA列表
     */
    private ArrayList<String> stringList;

    public YRSvgaUtils(Context context, SVGAImageView svgaImage) {
        this.context = context;
        this.svgaImage = svgaImage;
    }

    /**
     * 解析SVGA
     */
    private void parseSVGA() {
        // An empty queue ends playback. A non-empty one always parses index 0, the entry currently
        // playing or about to play.
        if (stringList.size() > 0) {
            try {
                parser.parse(new URL(stringList.get(0)), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImage.setImageDrawable(drawable);
                        svgaImage.startAnimation();
                    }

                    @Override
                    public void onError() {
                        // A failed download or parse drops that URL and moves on to the next. The
                        // recursive call reaches stopSVGA once the list runs out.
                        if (stringList.size() > 0) {
                            stringList.remove(0);
                            parseSVGA();
                        } else {
                            stopSVGA();
                        }
                    }
                });
            } catch (Exception e) {
                // A malformed address makes the URL constructor throw before any parse. It is
                // skipped the same way as a parse error.
                stringList.remove(0);
                parseSVGA();
            }
        } else {
            stopSVGA();
        }
    }

    /**
     * 停止SVGA
     */
    private void stopSVGA() {
        // The animation is stopped only when nothing is queued. The listener is notified on every
        // call, even when entries remain.
        if (svgaImage.isAnimating() && stringList.size() == 0) {
            svgaImage.stopAnimation();
        }
        if (mOnSvgaParseListener != null) {
            mOnSvgaParseListener.onStop();
        }
    }

    /**
     * 初始化SVGA
     */
    public void initAnimator() {
        parser = new SVGAParser(context);
        stringList = new ArrayList<>();
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                Log.e(StringHelper.decode(""), StringHelper.decode(""));
            }

            @Override
            public void onFinished() {
                // Example: after startAnimator("a") and startAnimator("b"), finishing "a" removes
                // it and parses "b". Finishing "b" empties the list and stops.
                if (stringList != null && stringList.size() > 0) {
                    stringList.remove(0);
                    if (stringList != null && stringList.size() > 0) {
                        try {
                            parseSVGA();
                        } catch (Exception e) {
                            stopSVGA();
                        }
                    } else {
                        stopSVGA();
                    }
                } else {
                    stopSVGA();
                }
            }

            @Override
            public void onRepeat() {
                Log.e(StringHelper.decode(""), StringHelper.decode("") + stringList.size());
                // A repeat does not remove the head entry, so the queue is non-empty here.
                // stopSVGA therefore only notifies the listener.
                stopSVGA();
            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * 设置SVGA监听事件
     *
     * @param listener 回调
     */
    public void setOnSvgaParseListener(OnSvgaParseListener listener) {
        mOnSvgaParseListener = listener;
    }

    /**
     * 打开SVGA
     *
     * @param filePath SVGA地址
     */
    public void startAnimator(String filePath) {
        // Appending at index size() keeps the queue in arrival order. A size of exactly 1 means
        // nothing was playing, so playback starts now. Otherwise the URL waits for onFinished.
        stringList.add(stringList.size(), filePath);
        if (stringList.size() == 1) {
            parseSVGA();
        }
    }

    public interface OnSvgaParseListener {
        void onStop();
    }

}
