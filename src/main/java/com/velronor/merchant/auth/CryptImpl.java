/*
 * Encrypts and decrypts strings with an AES key kept in the Android Keystore. The constructor
 * fetches or creates that key once through keyStoreKey. After that, en and de each build a new
 * Cipher per call and share only the key, so calls on one instance share no cipher state.
 */
package com.velronor.merchant.auth;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * AES (CBC, PKCS7 padding) under a key that the Android Keystore makes on first use and keeps, so the key
 * never lies in the app. Every value gets a fresh random IV from the cipher; the IV is stored in front of
 * the cipher text and the whole is Base64 text, so en and de are exact inverses.
 */
public class CryptImpl implements Crypt {

    private static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "com.velronor.merchant.accounts";
    /**
     * This is the AES block size. en writes exactly this many IV bytes first, and de reads them
     * back from the same offset.
     */
    private static final int IV_LENGTH = 16;

    private final SecretKey key;

    public CryptImpl() {
        this.key = keyStoreKey();
    }

    @Override
    public String en(String text) {
        try {
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            final byte[] iv = cipher.getIV();
            final byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));

            // The layout is the IV followed by the cipher text. For example, a 5-byte text pads to
            // one 16-byte block, giving 32 bytes in total, which become 44 Base64 characters.
            final byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("could not encrypt", e);
        }
    }

    @Override
    public String de(String protectedText) {
        try {
            // Bad Base64, or data shorter than 16 bytes, throws IllegalArgumentException. A wrong
            // key or broken padding throws a GeneralSecurityException. Callers see both as
            // IllegalStateException.
            final byte[] data = Base64.decode(protectedText, Base64.NO_WRAP);
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, IV_LENGTH));
            final byte[] decrypted = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("could not decrypt", e);
        }
    }

    /**
     * Static and synchronized, so two instances built at once can't both find the alias missing
     * and each generate a key. load(null) has to run before the keystore can be queried.
     */
    private static synchronized SecretKey keyStoreKey() {
        try {
            final KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (keyStore.containsAlias(KEY_ALIAS)) {
                return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            }
            final KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
            // The key only allows CBC with PKCS7 padding. This must stay in line with
            // TRANSFORMATION, or cipher init fails.
            generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            return generator.generateKey();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("no key in the Android Keystore", e);
        }
    }
}
