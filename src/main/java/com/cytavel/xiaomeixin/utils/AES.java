package com.cytavel.xiaomeixin.utils;

import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (ECB, PKCS5 padding) keyed by the 16 characters of Tools.getPassword; the cipher text is
 * Base64 text, as Tools writes and reads it.
 */
public class AES {
    public static String encode(String plain, String key) throws IOException {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key, plain.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decode(String cipherText, String key) throws IOException {
        return new String(cipher(Cipher.DECRYPT_MODE, key, Base64.decode(cipherText, Base64.DEFAULT)), "UTF-8");
    }

    private static byte[] cipher(int mode, String key, byte[] data) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
