/*
 * Checks text against two patterns: an 11-digit mobile number, and any character from the basic
 * CJK ideograph range.
 */
package com.caltetec.library_base.util;

import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * The whole string must be a 1, then a digit from 3 to 9, then nine more digits, so a number
     * starting with 12 fails.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CHINESE_PATTERN = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * 手机号格式校验：11位，以1开头
     */
    public static boolean isMobilePhoneVerify(String phone) {
        return phone != null && MOBILE_PATTERN.matcher(phone).matches();
    }

    /**
     * 是否含有中文
     */
    public static boolean isContainChinese(String str) {
        return str != null && CHINESE_PATTERN.matcher(str).find();
    }
}
