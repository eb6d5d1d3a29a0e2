package com.dranonor.agora.bean;

/**
 * Base of the gift beans shown by the gift combo strip: the accessors it uses to tell gifts apart
 * (sender and gift id), to count a combo (send size) and to time how long a gift stays. Subclasses
 * back them with their own fields (GiftAnimationParamBean).
 */
public abstract class BaseGiftBean {

    public abstract int getTheUserId();

    public abstract void setTheUserId(int theUserId);

    public abstract int getTheGiftId();

    public abstract void setTheGiftId(int theGiftId);

    public abstract int getTheSendGiftSize();

    public abstract void setTheSendGiftSize(int theSendGiftSize);

    public abstract long getTheGiftStay();

    public abstract void setTheGiftStay(long giftStayTime);
}
