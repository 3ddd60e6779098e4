/*
 * Gives static string helpers for AES in CBC mode with zero padding and Base64 output, plus plain
 * Base64 conversion of UTF-8 text. encrypt and decrypt pass the key, a fixed IV and the data
 * through fullZore so that each is a multiple of the block size, as NoPadding requires. decrypt
 * reverses encrypt by decoding the Base64, decrypting, and trimming off the zero bytes. Errors are
 * printed, and the AES methods then return an empty string while the Base64 methods return null.
 */
package com.caltetec.library_base.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES适配android端
 */
public class AesUtils {

    /**
     * 加密
     *
     * @param e  数据源
     * @param secretKey  密钥
     * @return
     */
    public static String encrypt(String e, String secretKey) {
        String es = "";
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            // The key is zero-padded too, so a 5-byte key becomes 16 bytes and a 20-byte key
            // becomes 32; a key over 32 bytes is rejected and the method returns "".
            SecretKeySpec keyspec = new SecretKeySpec(fullZore(secretKey, blockSize), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(fullZore("AZKTPBILIENT_ZZZ", blockSize));
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(fullZore(e, blockSize));
            // Flag 0 is Base64.DEFAULT, which ends the output with a newline; trim removes that
            // trailing one.
            es = new String(Base64.encode(encrypted, 0)).trim();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return es;
    }


    /**
     * 不足blockSize整数倍时补0
     * @param str
     * @param blockSize
     * @return
     */
    public static byte[] fullZore(String str,int blockSize) {
        // getBytes() uses the platform default charset, unlike the UTF-8 used by the Base64
        // helpers.
        byte bs[] = str.getBytes();
        int bsLen = bs.length;
        int destLen = bsLen;
        if(bsLen % blockSize != 0) {
            // Rounds up to the next multiple, for example a length of 20 with a block size of 16
            // gives 20 + (16 - 4) = 32; exact multiples stay unchanged.
            destLen = bsLen + (blockSize -bsLen % blockSize);
        }
        byte[] dest = new byte[destLen];
        System.arraycopy(bs, 0, dest, 0, bs.length);
        return dest;
    }

    /**
     * 解密
     * @param e  数据源
     * @param secretKey  密钥
     * @return
     */
    public static String decrypt(String e, String secretKey){
        String de = "";
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            SecretKeySpec keyspec = new SecretKeySpec(fullZore(secretKey, blockSize), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(fullZore("AZKTPBILIENT_ZZZ", blockSize));
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byte[] encrypted1 = Base64.decode(e, 0);
            byte[] original = cipher.doFinal(encrypted1);
            // trim drops the trailing zero bytes added by fullZore, because String.trim removes
            // characters up to U+0020; whitespace at either end of the original text is lost too.
            de = new String(original).trim();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return de;
    }
    // BASE64加密
    public static String encryptBASE64(String key) {
        if (key == null || key.length() == 0) {
            return null;
        }
        String result = null;
        byte[] temp;
        try {
            temp = key.getBytes("UTF-8");
            // The DEFAULT flag leaves a trailing newline in the result, which this method does not
            // trim.
            result = new String(Base64.encode(temp, 0, temp.length, 0), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    // BASE64解密
    public static String decryptBASE64(String key) {
        if (key == null || key.length() == 0) {
            return null;
        }
        String result = null;
        byte[] temp;
        try {
            temp = key.getBytes("UTF-8");
            // Base64.decode throws IllegalArgumentException on malformed input, and that exception
            // is not caught here.
            result = new String(Base64.decode(temp, 0, temp.length, 0), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}
