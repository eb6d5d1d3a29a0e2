/*
 * Stand-in for the beauty SDK's BeautyOption (beauty.sdk.core.option): the adjustable beauty
 * effects, each with the SDK's int type.
 */
package beauty.sdk.core.option;

public enum BeautyOption {
    SMOOTH(1),
    WHITEN(2),
    RUDDY(3),
    THIN_FACE(4),
    BIG_EYE(5);

    private final int type;

    BeautyOption(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
