/*
 * Models a rice-info payload that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The data form a tree: RiceInfoBean holds a list of PayList entries,
 * and each PayList holds a list of Payment options. Each of the three classes writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in exactly the same order and types.
 * The nested lists are flattened through writeTypedList and rebuilt through createTypedArrayList
 * with the child class's CREATOR, so a change to any one class's field order must be mirrored in
 * both of its methods.
 */
package com.selvania.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RiceInfoBean implements Parcelable {
    private String user_id;
    private String nickname;
    private String avatar;
    private String rice_end_time_text;
    /**
     * rice_level and level are separate ints; setLevel changes only level and leaves rice_level as
     * parsed.
     */
    private int rice_level;

    private int default_pay_type;

    private int level;

    /**
     * Gson fills this list from JSON. The Parcel constructor reads it back after level; it is null
     * only when a null list was written.
     */
    private List<PayList> pay_list;

    /**
     * Reads in the same order writeToParcel writes: four strings, three ints, then the pay list.
     */
    protected RiceInfoBean(Parcel in) {
        user_id = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        rice_end_time_text = in.readString();
        rice_level = in.readInt();
        default_pay_type = in.readInt();
        level = in.readInt();
        // Hands each element to PayList.CREATOR, which in turn reads its own Payment list, so this
        // one call consumes the whole nested tree.
        pay_list = in.createTypedArrayList(PayList.CREATOR);
    }

    public String getAvatar() {
        return avatar;
    }

    public int getDefault_pay_type() {
        return default_pay_type;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public List<PayList> getPay_list() {
        return pay_list;
    }

    public String getRice_end_time_text() {
        return rice_end_time_text;
    }

    public int getRice_level() {
        return rice_level;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Android's unparceling looks up a public static final field named exactly CREATOR by
     * reflection; renaming or removing it makes reading a RiceInfoBean from a Parcel fail.
     */
    public static final Creator<RiceInfoBean> CREATOR = new Creator<RiceInfoBean>() {
        @Override
        public RiceInfoBean createFromParcel(Parcel in) {
            return new RiceInfoBean(in);
        }

        @Override
        public RiceInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills when
            // unparceling arrays.
            return new RiceInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(rice_end_time_text);
        dest.writeInt(rice_level);
        dest.writeInt(default_pay_type);
        dest.writeInt(level);
        // Writes the list length and then each PayList through its own writeToParcel; a null list
        // is written as a marker that the constructor turns back into null. It must stay last to
        // match the read order.
        dest.writeTypedList(pay_list);
    }

    /**
     * One payment method inside pay_list, carrying its display strings and a nested list of
     * Payment options; it parcels itself with the same matched write and read order as the outer
     * class.
     */
    public static class PayList implements Parcelable {
        private int type;

        private int payment_id;

        private int payment_type;

        private String ident;

        private String icon;

        private String name;

        private String h5_url;

        private String icon_gray;

        private String pay_url;

        /**
         * The annotation pins the JSON key to payment_list, so renaming this field still reads the
         * same key.
         */
        @SerializedName("payment_list")
        private List<Payment> payment_list;

        private int pay_type;


        /**
         * Reads three ints, six strings, the Payment list, then pay_type, matching writeToParcel
         * step for step; reading pay_type before the list would return the list length instead and
         * misread everything after it.
         */
        protected PayList(Parcel in) {
            type = in.readInt();
            payment_id = in.readInt();
            payment_type = in.readInt();
            ident = in.readString();
            icon = in.readString();
            name = in.readString();
            h5_url = in.readString();
            icon_gray = in.readString();
            pay_url = in.readString();
            payment_list = in.createTypedArrayList(Payment.CREATOR);
            pay_type = in.readInt();
        }

        public String getH5_url() {
            return h5_url;
        }

        public String getIcon() {
            return icon;
        }

        public String getIcon_gray() {
            return icon_gray;
        }

        public String getIdent() {
            return ident;
        }

        public String getName() {
            return name;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getPay_url() {
            return pay_url;
        }

        public int getPayment_id() {
            return payment_id;
        }

        public List<Payment> getPayment_list() {
            return payment_list;
        }

        public int getPayment_type() {
            return payment_type;
        }

        public int getType() {
            return type;
        }

        /**
         * setIcon_gray and setPayment_list are the only mutators on this class; every other field
         * keeps the value that Gson or the Parcel gave it.
         */
        public void setIcon_gray(String icon_gray) {
            this.icon_gray = icon_gray;
        }

        /**
         * Replaces the list reference itself; the old list is neither copied nor merged.
         */
        public void setPayment_list(List<Payment> payment_list) {
            this.payment_list = payment_list;
        }

        public static final Creator<PayList> CREATOR = new Creator<PayList>() {
            @Override
            public PayList createFromParcel(Parcel in) {
                return new PayList(in);
            }

            @Override
            public PayList[] newArray(int size) {
                return new PayList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeInt(payment_id);
            dest.writeInt(payment_type);
            dest.writeString(ident);
            dest.writeString(icon);
            dest.writeString(name);
            dest.writeString(h5_url);
            dest.writeString(icon_gray);
            dest.writeString(pay_url);
            dest.writeTypedList(payment_list);
            dest.writeInt(pay_type);
        }
    }

    /**
     * One purchasable option within a PayList: names, prices and text labels as strings, and
     * levels and notice flags as ints.
     */
    public static class Payment implements Parcelable {

        /**
         * The JSON key recharge_id fills this field, so getRice_id returns the value the server
         * sent as recharge_id.
         */
        @SerializedName("recharge_id")
        private int rice_id;

        private String name;

        /**
         * price, day_price and original_price stay strings; nothing here parses or compares them
         * as numbers.
         */
        private String price;

        private String day_price;

        private int level;

        private String level_text;

        private String original_price;


        private int day_gift;
        private String call_discount;
        private String recharge_gift;
        private String day_gift_text;
        private String call_discount_text;
        private String recharge_gift_text;
        private String day_price_text;
        /**
         * These five ints are read and written last, in this order, in both the Parcel constructor
         * and writeToParcel.
         */
        private int  is_recommend;
        private int  online_notice;
        private int gift_notice;
        private int recharge_notice;
        private int hide_notice;
        /**
         * The Parcel order is int, three strings, int, two strings, int, six strings, then five
         * ints; writeToParcel below writes the identical sequence.
         */
        protected Payment(Parcel in) {
            rice_id = in.readInt();
            name = in.readString();
            price = in.readString();
            day_price = in.readString();
            level = in.readInt();
            level_text = in.readString();
            original_price = in.readString();
            day_gift = in.readInt();
            call_discount = in.readString();
            recharge_gift = in.readString();
            day_gift_text = in.readString();
            call_discount_text = in.readString();
            recharge_gift_text = in.readString();
            day_price_text = in.readString();
            is_recommend = in.readInt();
            online_notice = in.readInt();
            gift_notice = in.readInt();
            recharge_notice = in.readInt();
            hide_notice = in.readInt();
        }

        public String getCall_discount() {
            return call_discount;
        }

        public String getCall_discount_text() {
            return call_discount_text;
        }

        public int getDay_gift() {
            return day_gift;
        }

        public String getDay_gift_text() {
            return day_gift_text;
        }

        public String getDay_price() {
            return day_price;
        }

        public String getDay_price_text() {
            return day_price_text;
        }

        public int getGift_notice() {
            return gift_notice;
        }

        public int getHide_notice() {
            return hide_notice;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public int getLevel() {
            return level;
        }

        public String getLevel_text() {
            return level_text;
        }

        public String getName() {
            return name;
        }

        public int getOnline_notice() {
            return online_notice;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPrice() {
            return price;
        }

        public String getRecharge_gift() {
            return recharge_gift;
        }

        public String getRecharge_gift_text() {
            return recharge_gift_text;
        }

        public int getRecharge_notice() {
            return recharge_notice;
        }

        public int getRice_id() {
            return rice_id;
        }

        public static final Creator<Payment> CREATOR = new Creator<Payment>() {
            @Override
            public Payment createFromParcel(Parcel in) {
                return new Payment(in);
            }

            @Override
            public Payment[] newArray(int size) {
                return new Payment[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any field added to Payment must be written here and read in the Parcel constructor
            // at the same position. Otherwise every later field, and the rest of the enclosing
            // PayList, is read from the wrong offsets.
            dest.writeInt(rice_id);
            dest.writeString(name);
            dest.writeString(price);
            dest.writeString(day_price);
            dest.writeInt(level);
            dest.writeString(level_text);
            dest.writeString(original_price);
            dest.writeInt(day_gift);
            dest.writeString(call_discount);
            dest.writeString(recharge_gift);
            dest.writeString(day_gift_text);
            dest.writeString(call_discount_text);
            dest.writeString(recharge_gift_text);
            dest.writeString(day_price_text);
            dest.writeInt(is_recommend);
            dest.writeInt(online_notice);
            dest.writeInt(gift_notice);
            dest.writeInt(recharge_notice);
            dest.writeInt(hide_notice);
        }
    }
}
