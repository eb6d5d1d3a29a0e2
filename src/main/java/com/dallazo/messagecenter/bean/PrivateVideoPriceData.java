/*
 * Price options for a private video: a gold_name, a text_a string and a list of PriceData entries,
 * each pairing an int price with a name. Its PriceData is a distinct type from
 * PrivatePhotoPriceData.PriceData despite the same shape, so the two lists cannot be mixed.
 */
package com.dallazo.messagecenter.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.io.Serializable;
import java.util.List;

public class PrivateVideoPriceData extends BaseRespBean implements Serializable {

    private String text_a;
    private String gold_name;
    private List<PriceData> price_lists;

    public String getGold_name() {
        return gold_name;
    }

    public List<PriceData> getPrice_lists() {
        return price_lists;
    }

    public String getText_a() {
        return text_a;
    }

    public static class PriceData implements Serializable{
      private int price;
      private String name;

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }
    }

}
