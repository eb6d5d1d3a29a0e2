package strings.runtime.codec.impl.core;

/**
 * Stand-in for the string-hiding library that StringHelper wraps. It decodes nothing:
 * it hands back the text it is given, so every hidden string stays as the first commit holds it.
 */
public final class TextDecoder {

    public String decode(String encoded, String key) {
        return encoded;
    }
}
