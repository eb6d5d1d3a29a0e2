package com.dranonor.agora.bean;

/**
 * Base of the gift beans shown by the gift combo strip: the accessors it uses to tell gifts apart
 * (sender and gift id), to count a combo (send size) and to time how long a gift stays. Subclasses
 * back them with their own fields (GiftAnimationParamBean).
 */
public abstract class BaseGiftBean implements Cloneable {

    // 连击后累计的礼物个数
    private int theGiftCount;

    public abstract int getTheUserId();

    public abstract void setTheUserId(int theUserId);

    public abstract int getTheGiftId();

    public abstract void setTheGiftId(int theGiftId);

    public abstract int getTheSendGiftSize();

    public abstract void setTheSendGiftSize(int theSendGiftSize);

    public abstract long getTheGiftStay();

    public abstract void setTheGiftStay(long giftStayTime);

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    // 飞屏要一份自己的副本
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: primitive fields such as theGiftCount change apart on the copy, and since
        // the class is Cloneable this never throws.
        return super.clone();
    }
}
