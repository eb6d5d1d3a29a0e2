/*
 * Response wrapper that extends BaseRespBean and nests one Data object of payment parameters. Data
 * carries the same 31 string fields as GetPayInfoBeanRespBean except url, each with a getter and a
 * setter, and nothing in either class parses, signs or checks a value. The fields have no
 * @SerializedName, so a name-based mapper matches each JSON key to the field of identical
 * spelling.
 */
package com.selvania.pay.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class PayInfoBean extends BaseRespBean {



    /**
     * data stays null when the response has no data object, so callers of getData() check for null
     * before reading any field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Data is a non-static inner class, so code creating it with new needs a PayInfoBean instance,
     * as in payInfoBean.new Data().
     */
    public class Data {

        /**
         * All Data fields have package access, so classes in com.selvania.pay.bean can reach them
         * directly, bypassing the accessors.
         */
        String accsplit_flag;
        String appid;
        String clear_cycle;
        String create_ip;
        String create_time;
        String expire_time;
        String goods_name;
        String jump_scheme;
        String mer_key;
        String mer_no;
        String mer_order_no;
        String meta_option;
        String noncestr;
        String notify_url;
        /**
         * order_amt keeps the amount as its original text, for example "0.01", so a caller must
         * parse it and cope with null or malformed input.
         */
        String order_amt;
        /**
         * packageValue is spelled in camelCase and has no annotation, so only a JSON key
         * packageValue fills it.
         */
        String packageValue;
        String partnerid;
        String path;
        String pay_extra;
        String pay_info;
        String pay_type;
        String prepayid;
        String product_code;
        String referrer;
        String return_url;
        /**
         * sign and sign_type are kept exactly as received.
         */
        String sign;
        String sign_type;
        String store_id;
        /**
         * timestamp, create_time and expire_time are strings; turning them into dates or numbers
         * is up to the caller.
         */
        String timestamp;
        String userName;
        String version;

        /**
         * Getters are not in declaration order, yet each of the 31 fields has exactly one getter
         * returning the stored reference, null if never set.
         */
        public String getUserName() {
            return userName;
        }

        public String getVersion() {
            return version;
        }



        public String getAccsplit_flag() {
            return accsplit_flag;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getMer_order_no() {
            return mer_order_no;
        }

        public String getClear_cycle() {
            return clear_cycle;
        }

        public String getAppid() {
            return appid;
        }

        public String getCreate_ip() {
            return create_ip;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getJump_scheme() {
            return jump_scheme;
        }

        public String getMer_key() {
            return mer_key;
        }

        public String getMer_no() {
            return mer_no;
        }

        public String getMeta_option() {
            return meta_option;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getOrder_amt() {
            return order_amt;
        }

        public String getPath() {
            return path;
        }

        public String getPay_extra() {
            return pay_extra;
        }

        public String getPay_info() {
            return pay_info;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getReferrer() {
            return referrer;
        }

        public String getReturn_url() {
            return return_url;
        }

        public String getSign() {
            return sign;
        }

        public String getSign_type() {
            return sign_type;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getTimestamp() {
            return timestamp;
        }


        /**
         * Each setter stores its argument as given, null or empty included, replacing any earlier
         * value; no setter checks or updates any other field.
         */
        public void setAccsplit_flag(String accsplit_flag) {
            this.accsplit_flag = accsplit_flag;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setClear_cycle(String clear_cycle) {
            this.clear_cycle = clear_cycle;
        }

        public void setCreate_ip(String create_ip) {
            this.create_ip = create_ip;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setJump_scheme(String jump_scheme) {
            this.jump_scheme = jump_scheme;
        }

        public void setMer_key(String mer_key) {
            this.mer_key = mer_key;
        }

        public void setMer_no(String mer_no) {
            this.mer_no = mer_no;
        }

        public void setMer_order_no(String mer_order_no) {
            this.mer_order_no = mer_order_no;
        }

        public void setMeta_option(String meta_option) {
            this.meta_option = meta_option;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public void setOrder_amt(String order_amt) {
            this.order_amt = order_amt;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPay_extra(String pay_extra) {
            this.pay_extra = pay_extra;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public void setReferrer(String referrer) {
            this.referrer = referrer;
        }

        public void setReturn_url(String return_url) {
            this.return_url = return_url;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSign_type(String sign_type) {
            this.sign_type = sign_type;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
