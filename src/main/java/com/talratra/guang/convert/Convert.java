/*
 * Null input maps to the empty string throughout, and encrypt, decrypt, aEn1 and aDe1 only
 * delegate to encode and decode. sign and encodePost hash the JSON text as built, while encodeGet
 * sorts keys first.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Encodes request bodies (Base64 of UTF-8) and signs them (SHA-256, hex). */
public final class Convert {
    private Convert() {
    }

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line; for example, "hi" becomes "aGk=".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json == null ? "" : json.toString());
    }

    public static String encodePretty(JSONObject json) {
        try {
            // toString(2) indents by two spaces; if it fails, the compact form is encoded instead.
            return encode(json == null ? "" : json.toString(2));
        } catch (JSONException e) {
            return encode(json);
        }
    }

    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    public static String encrypt(String text) {
        return encode(text);
    }

    public static String decrypt(String text) {
        return decode(text);
    }

    public static String aEn1(String text) {
        return encode(text);
    }

    public static String aDe1(String text) {
        return decode(text);
    }

    public static String sign(JSONObject json) {
        // Hashes the text exactly as JSONObject prints it, so two objects holding the same pairs
        // in a different insertion order can sign differently.
        return sha256(json == null ? "" : json.toString());
    }

    public static String signRequestBody(String body) {
        return sha256(body == null ? "" : body);
    }

    public static String encodePost(JSONObject params) {
        return sign(params);
    }

    /** Signs the parameters as a query string with sorted keys. */
    public static String encodeGet(JSONObject params) {
        if (params == null) {
            return sha256("");
        }
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        // Sorting makes the signature independent of insertion order; for {"b":2,"a":1} the hashed
        // text is "a=1&b=2", and a null value prints as null.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(params.opt(key));
        }
        return sha256(sb.toString());
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x prints each byte, negative ones included, as two lowercase hex digits,
                // giving 64 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
