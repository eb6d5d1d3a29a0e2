/*
 * Holds the parameters of one payment request as plain text. Each of its 32 fields is a String
 * with one getter and one setter, and no accessor checks, converts or combines values. It does not
 * extend BaseRespBean, so it has no response status of its own. PayInfoResp nests one instance
 * under its info field. Values, including null, are stored and returned unchanged.
 */
package com.miroza.userinfo.bean;

/**
 * The fields have no access modifier, so code in com.miroza.userinfo.bean can read and write them
 * directly without the accessors. The accessors add no logic, so both routes give the same result.
 */
public class GetPayInfoBeanRespBean {

    /**
     * Amounts are kept as text, so a value such as "12.50" is stored and returned exactly as
     * given, with no parsing, rounding or range check. Code that does arithmetic must parse the
     * value itself and handle malformed or null text.
     */
    String order_amt;
    String prepayid;
    String noncestr;
    String mer_key;
    /**
     * Unlike its snake_case neighbours, this field is camelCase. Any mapping by field name will
     * look for packageValue, not a snake_case key.
     */
    String packageValue;
    String partnerid;
    String sign;
    String appid;
    String userName;
    String path;
    /**
     * create_time, expire_time and timestamp are also Strings, so no date format or time zone is
     * enforced here. Comparisons on them are textual unless the caller parses them first.
     */
    String create_time;
    String mer_no;
    String sign_type;
    String store_id;
    String version;
    String goods_name;
    String meta_option;


    String create_ip;
    String notify_url;
    String mer_order_no;
    String pay_extra;
    String jump_scheme;
    String product_code;
    String pay_type;
    String pay_info;
    String clear_cycle;
    String expire_time;
    /**
     * This field is separate from PayInfoResp's own referrer field, so setting one never changes
     * the other.
     */
    String referrer;
    String url;
    String accsplit_flag;
    String return_url;
    String timestamp;

    /**
     * The accessors are listed in a different order from the fields, but every field still has
     * exactly one getter and one setter.
     */
    public String getAccsplit_flag() {
        return accsplit_flag;
    }

    /**
     * Setters overwrite the stored value without validation, and passing null clears it.
     */
    public void setAccsplit_flag(String accsplit_flag) {
        this.accsplit_flag = accsplit_flag;
    }

    public String getMer_key() {
        return mer_key;
    }

    public void setMer_key(String mer_key) {
        this.mer_key = mer_key;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getOrder_amt() {
        return order_amt;
    }

    public void setOrder_amt(String order_amt) {
        this.order_amt = order_amt;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMer_no() {
        return mer_no;
    }

    public void setMer_no(String mer_no) {
        this.mer_no = mer_no;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getMeta_option() {
        return meta_option;
    }

    public void setMeta_option(String meta_option) {
        this.meta_option = meta_option;
    }

    public String getCreate_ip() {
        return create_ip;
    }

    public void setCreate_ip(String create_ip) {
        this.create_ip = create_ip;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getMer_order_no() {
        return mer_order_no;
    }

    public void setMer_order_no(String mer_order_no) {
        this.mer_order_no = mer_order_no;
    }

    public String getPay_extra() {
        return pay_extra;
    }

    public void setPay_extra(String pay_extra) {
        this.pay_extra = pay_extra;
    }

    public String getJump_scheme() {
        return jump_scheme;
    }

    public void setJump_scheme(String jump_scheme) {
        this.jump_scheme = jump_scheme;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_info() {
        return pay_info;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }

    public String getClear_cycle() {
        return clear_cycle;
    }

    public void setClear_cycle(String clear_cycle) {
        this.clear_cycle = clear_cycle;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
