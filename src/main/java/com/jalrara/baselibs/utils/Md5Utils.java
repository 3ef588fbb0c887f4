/*
 * MD5 helpers: a file digest encoded as Base64, and byte-array or string digests as lowercase hex.
 */
package com.jalrara.baselibs.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * 生成文件的md5（Base64编码）
     */
    public static String md5OfFile(File file) {
        // Directories and missing paths return null, as do read errors below.
        if (!file.isFile()) {
            return null;
        }

        try (FileInputStream fis = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            // NO_WRAP keeps the result on one line: the 16-byte digest gives 24 characters, the
            // last two being padding.
            return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | IOException e) {
            return null;
        }
    }

    /**
     * 生成字节数组的md5十六进制字符串
     */
    public static String md5Hex(byte[] data) {
        StringBuilder hText = new StringBuilder();
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(data);
            byte[] hash = m.digest();
            // Each byte widens to an int with sign extension, so 0xF0 becomes -16; masking with
            // 0xFF restores 240, printed as "f0".
            for (int i : hash) {
                int v = i & 0xFF;
                // A single hex digit gets a leading zero, e.g. 10 gives "0a", so the output is 32
                // characters.
                if (Integer.toHexString(v).length() == 1) {
                    hText.append("0").append(Integer.toHexString(v));
                } else {
                    hText.append(Integer.toHexString(v));
                }
            }
            return hText.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String md5HexOfString(String str) {
        return Md5Utils.md5Hex(str.getBytes(StandardCharsets.UTF_8));
    }
}
