/*
 * Parcelable holder for a level int and the endTime, avatar and nickname strings, so the set can
 * be written to a Parcel and rebuilt from it. writeToParcel and the Parcel constructor must handle
 * the fields in the same order.
 */
package com.selvania.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MizuInfo implements Parcelable
{
    private int level;
    private String endTime;
    private String avatar;
    private String nickname;

    public MizuInfo(int level, String endTime, String avatar, String nickname)
    {
        this.level = level;
        this.endTime = endTime;
        this.avatar = avatar;
        this.nickname = nickname;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public int getLevel()
    {
        return level;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes level first, then endTime, avatar and nickname; writeString accepts null, and a null
     * comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.level);
        dest.writeString(this.endTime);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
    }

    /**
     * Reads in the exact order writeToParcel wrote; swapping two reads would put one string into
     * the wrong field, such as avatar text into endTime.
     */
    protected MizuInfo(Parcel in)
    {
        this.level = in.readInt();
        this.endTime = in.readString();
        this.avatar = in.readString();
        this.nickname = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild MizuInfo objects from a
     * Parcel.
     */
    public static final Creator<MizuInfo> CREATOR = new Creator<MizuInfo>()
    {
        @Override
        public MizuInfo createFromParcel(Parcel source)
        {
            return new MizuInfo(source);
        }

        @Override
        public MizuInfo[] newArray(int size)
        {
            return new MizuInfo[size];
        }
    };
}
