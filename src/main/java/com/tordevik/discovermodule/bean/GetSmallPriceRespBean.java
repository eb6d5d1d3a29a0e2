/*
 * Response holding a list of name/price pairs, both kept as strings; only getters are exposed, so
 * this class gives no way to fill or change them.
 */
package com.tordevik.discovermodule.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetSmallPriceRespBean extends BaseRespBean{
    private List<PriceItemData> lists;

    public List<PriceItemData> getLists() {
        return lists;
    }

    public class PriceItemData{
        String name;
        String price;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }


}
