/*
 * A new Mac is built on every call, so sign keeps no state between calls; the 32-byte digest
 * becomes 64 hex characters.
 */
package com.alibaba.normandie.api.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a query string: the lowercase hex HMAC-SHA256 of it, keyed with the API key.
 */
public class SignatureUtil {

    private static final String ALGORITHM = "HmacSHA256";

    public static String sign(String queryString, String key) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(queryString.getBytes(StandardCharsets.UTF_8))) {
                // %02x on a byte prints two digits and treats negative bytes as unsigned: -1 gives
                // ff, 10 gives 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a rejected key surfaces unchecked, so sign declares no
            // exception.
            throw new IllegalStateException(e);
        }
    }

}
