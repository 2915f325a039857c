/*
 * Turns the server's encoded data string back into UTF-8 text; UpdateChecker calls it before
 * parsing the JSON.
 */
package com.velbevel.snzzxn.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 服务端返回的data字段传输解码：Base64后AES/ECB/PKCS5Padding，密钥为key的MD5
 */
public class M {
    public static String getDecodeData(String key, String data) throws Exception {
        // An MD5 digest is always 16 bytes, so the key is AES-128.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5, "AES"));
        // A wrong key, corrupt Base64 or bad padding throws here, and the caller must catch it.
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
