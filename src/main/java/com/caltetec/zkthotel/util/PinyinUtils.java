package com.caltetec.zkthotel.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 拼音工具类
 */

public class PinyinUtils {
    /**
     * 将字符串中的中文转化为拼音首字母,其他字符不变
     */
    public static String converterToFirstSpell(String inputString) {
        char[] input = inputString.toCharArray();
        String output = "";

        a.a.a.a.b_2 format = new a.a.a.a.b_2();
        format.setCaseType(a.a.a.a.a_2.a);
        format.setToneType(a.a.a.a.c.b);

        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {
                try {
                    output += a.a.a.i.toHanyuPinyinStringArray(input[i], format)[0].charAt(0);
                } catch (a.a.a.a.a.a_2 e) {
                    e.printStackTrace();
                }
            } else {
                output += input[i];
            }
        }

        return output;
    }

    /**
     * 返回字符串的拼音,非汉字字符原样保留;首字符不是汉字、字母或下划线时返回空串
     */
    public static String getPingYin(String text) {

        String pinyinName = "";
        a.a.a.a.b_2 defaultFormat = new a.a.a.a.b_2();
        defaultFormat.setCaseType(a.a.a.a.a_2.b);
        defaultFormat.setToneType(a.a.a.a.c.b);
        defaultFormat.setVCharType(a.a.a.a.d.b);
        Pattern pattern = Pattern.compile("^[\u4E00-\u9FA5A-Za-z_]+$");
        Matcher matcher = pattern.matcher(text.substring(0, 1));//判定首字符是否为汉字、字母或下划线
        if (matcher.find()) {
            char[] nameChar = text.trim().toCharArray();//获取名字
            try {
                for (int i = 0; i < nameChar.length; i++) {
                    if (Character.toString(nameChar[i]).matches("[\\u4E00-\\u9FA5]+")) {//判断是不是文字，只转换文字，字符原样添加
                        pinyinName += a.a.a.i.toHanyuPinyinStringArray(nameChar[i], defaultFormat)[0];
                    } else {
                        pinyinName += Character.toString(nameChar[i]);
                    }
                }
            } catch (a.a.a.a.a.a_2 e) {
                e.printStackTrace();
            }
            return pinyinName;
        }
        return pinyinName;
    }
}
