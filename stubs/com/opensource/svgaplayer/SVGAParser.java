// Stand-in for the SVGAPlayer library's SVGAParser (animation decoder): lets the app's code run; it parses
// nothing. Every parse answers through the API's failure path: ParseCompletion.onError() is posted to the
// main thread (the library calls back there too); onComplete is never called.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    /** Parses an animation from the app's assets: the stand-in has none to parse. */
    public void parse(String assetsName, final ParseCompletion callback) {
        fail(callback);
    }

    /** Parses an animation downloaded from the url: the stand-in downloads and parses nothing. */
    public void parse(URL url, final ParseCompletion callback) {
        fail(callback);
    }

    private void fail(final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
