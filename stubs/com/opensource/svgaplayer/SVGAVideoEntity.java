// Stand-in for the SVGAPlayer library's SVGAVideoEntity (a parsed animation). The stand-in parser
// parses nothing, so no instance is ever made by the library side; the class only carries the type.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }
}
