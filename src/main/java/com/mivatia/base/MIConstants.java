/*
 * Holds shared constants whose string values come from StringHelper.decode when the class loads,
 * plus one integer error code.
 */
package com.mivatia.base;

import com.pelvirix.StringHelper;

public class MIConstants {

    public static final String SD_DIRECTION_DIR_NAME = StringHelper.decode("");

    public static final int ERR_CODE_TOKEN_OVERDUE = 401;

    public static final String PACKAGE_NAME = StringHelper.decode("");

    public static final String SP_WEBVIEW = StringHelper.decode("");


}
