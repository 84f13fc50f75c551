/*
 * Encrypts a string with RC4 under a fixed key. The UTF-8 bytes go through the key schedule and
 * then the keystream XOR in rc4, and encrypt turns the resulting bytes into two lowercase hex
 * digits each.
 */
package com.ixdavo.yunduijiang.utils.qiniu;

import java.nio.charset.Charset;

/**
 * RC4加密：明文按UTF-8编码后用KEY加密，密文为小写十六进制字符串。
 */
public class RC4Utils {

    private static final String KEY = "ixdavo_qiniu_rc4";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private RC4Utils() {
    }

    public static String encrypt(String data) {
        // A null input gives null. An empty string gives an empty string, since the loop below
        // never runs.
        if (data == null) {
            return null;
        }
        byte[] out = rc4(data.getBytes(UTF8), KEY.getBytes(UTF8));
        char[] chars = new char[out.length * 2];
        for (int i = 0; i < out.length; i++) {
            // The shift is sign-extending, so the mask is needed. For byte 0xff, the shift gives
            // -1, and -1 & 0x0f is 15, so the digit is 'f' and the pair is "ff".
            chars[i * 2] = HEX[(out[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[out[i] & 0x0f];
        }
        return new String(chars);
    }

    private static byte[] rc4(byte[] input, byte[] key) {
        // In the key schedule, s starts as the identity permutation and each slot is swapped with
        // one chosen by the running sum of s[i] and the key byte at i mod key length.
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[input.length];
        int x = 0;
        int y = 0;
        // Each input byte is XORed with the next keystream byte, so the output has the same length
        // as the input.
        for (int k = 0; k < input.length; k++) {
            x = (x + 1) & 0xff;
            y = (y + s[x]) & 0xff;
            int t = s[x];
            s[x] = s[y];
            s[y] = t;
            out[k] = (byte) (input[k] ^ s[(s[x] + s[y]) & 0xff]);
        }
        return out;
    }
}
