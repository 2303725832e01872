/*
 * decrypt undoes encrypt: it Base64-decodes the trimmed text, uses its first 16 bytes as IV and
 * deciphers the rest; because each encrypt draws a new IV, equal inputs give different outputs.
 */
package com.gardalor.yun.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the backend's response encryption: the encrypt side of the app's
 * util.AesCipher / util.FileUtils.deriveKey. Body = base64(random 16-byte IV + AES/CBC/PKCS5Padding
 * cipher text), key = first 16 bytes of SHA-256(process name).
 */
final class ResponseCipher {
    /** The app's process name (also under Robolectric). */
    static final String PROCESS_NAME = "com.gardalor.yun";

    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    ResponseCipher(String processName) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(processName.getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(digest, 0, 16, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String decrypt(String text) throws Exception {
        byte[] raw = Base64.getDecoder().decode(text.trim());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(raw, 0, 16));
        return new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
    }
}
