/*
 * Maps the device's Build.BRAND string to an integer code: detectBrand matches it
 * case-insensitively against two brands, and toCode turns the resulting enum into 1, 0 or -1 for
 * getBrandCode.
 */
package com.cmic.sso.brand;

import android.annotation.SuppressLint;
import android.os.Build;

/**
 * 品牌识别，将设备品牌映射为品牌码。
 */
@SuppressLint("NewApi")
public class BrandCode {

    /**
     * 可识别的设备品牌
     */
    public enum BrandKind {
        UNKNOWN,
        SAMSUNG,
        HUAWEI
    }


    /**
     * 返回品牌code，如果品牌不属已知定义则返回-1
     * @return 唯一标识码
     */
    static int getBrandCode() {

        return toCode(detectBrand()) ;
    }

    private static BrandKind detectBrand() {
        String brand = Build.BRAND;
        if(brand.equalsIgnoreCase("samsung"))return BrandKind.SAMSUNG;
        if(brand.equalsIgnoreCase("Huawei"))return BrandKind.HUAWEI;
        return BrandKind.UNKNOWN;
    }

    private static int toCode(BrandKind enumBrand)
    {
        switch (enumBrand){
            case SAMSUNG:
                return 1;
            case HUAWEI:
                return 0;
            // UNKNOWN takes this branch, so any other brand, such as "Xiaomi", yields -1.
            default:
                return -1;
        }
    }
}
