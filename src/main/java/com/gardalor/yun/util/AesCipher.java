package com.gardalor.yun.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the server's response bodies: base64 text of a 16-byte random IV followed by the
 * AES/CBC/PKCS5Padding cipher text. The key is the hex text from FileUtils.deriveKey.
 */
public class AesCipher {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private static final AesCipher INSTANCE = new AesCipher();

    private AesCipher() {
    }

    public static AesCipher getInstance() {
        return INSTANCE;
    }

    /**
     * Throws on anything that is not such a body (plain JSON, bad base64, wrong key, bad padding),
     * so the caller can fall back to the raw text.
     */
    public String decrypt(String data, String key) throws Exception {
        byte[] raw = Base64.decode(data.trim(), Base64.DEFAULT);
        if (raw.length <= IV_LENGTH || (raw.length - IV_LENGTH) % IV_LENGTH != 0) {
            throw new IllegalArgumentException("not an encrypted body");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hexToBytes(key), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(raw, 0, IV_LENGTH)));
        byte[] plain = cipher.doFinal(raw, IV_LENGTH, raw.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("bad key");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("bad key");
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
