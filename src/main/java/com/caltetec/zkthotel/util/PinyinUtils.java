/*
 * Converts Chinese text to pinyin with pinyin4j. One method produces uppercase initials, and the
 * other produces full lowercase syllables without tone marks. Both build the result character by
 * character and keep characters that are not converted. For a character with several readings,
 * both methods use the first reading that pinyin4j returns.
 */
package com.caltetec.zkthotel.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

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

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < input.length; i++) {
            // Characters with a code of 128 or below are copied unchanged; only higher ones are
            // looked up.
            if (input[i] > 128) {
                try {
                    // A character with no pinyin, such as é or a full-width mark, stays as it is.
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    // Takes the first letter of the first reading, so "张三A" becomes "ZSA".
                    output += pinyin == null || pinyin.length == 0 ? input[i] : pinyin[0].charAt(0);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // When this exception is thrown, nothing is appended for that character, and
                    // the loop continues with the next one.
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
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, so 绿 gives "lv".
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        Pattern pattern = Pattern.compile("^[\u4E00-\u9FA5A-Za-z_]+$");
        // Only the untrimmed first character is tested. An empty string, or text starting with a
        // space or digit, returns "".
        Matcher matcher = pattern.matcher(text.substring(0, Math.min(1, text.length())));//判定首字符是否为汉字、字母或下划线
        if (matcher.find()) {
            char[] nameChar = text.trim().toCharArray();//获取名字
            try {
                for (int i = 0; i < nameChar.length; i++) {
                    // Only U+4E00–U+9FA5 is converted. For example, "李a1" becomes "lia1".
                    if (Character.toString(nameChar[i]).matches("[\\u4E00-\\u9FA5]+")) {//判断是不是文字，只转换文字，字符原样添加
                        pinyinName += PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat)[0];
                    } else {
                        pinyinName += Character.toString(nameChar[i]);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The exception ends the loop, and the pinyin built so far is returned.
                e.printStackTrace();
            }
            return pinyinName;
        }
        return pinyinName;
    }
}
