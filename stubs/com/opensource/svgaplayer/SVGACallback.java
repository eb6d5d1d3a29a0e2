// Stand-in for the SVGAPlayer library's SVGACallback (animation renderer): the interface only.
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
