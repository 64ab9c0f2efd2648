/*
 * Supplies an in-memory JCA provider under the name "AndroidKeyStore", which the Robolectric
 * sandbox lacks. It offers a KeyStore and an AES KeyGenerator, and both share one static map from
 * alias to secret key. Generating a key stores it under the alias of its KeyGenParameterSpec, and
 * the KeyStore can then read, list and delete those keys. install replaces any provider of that
 * name in the current class loader.
 */
package com.velronor.merchant.auth;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test stand-in for the device's Android Keystore, which Robolectric doesn't have: a provider named
 * "AndroidKeyStore" whose KeyStore keeps secret keys in memory for the test JVM's life, and whose AES
 * KeyGenerator makes a random key and keeps it under the alias of the KeyGenParameterSpec it is given.
 */
public final class DeviceKeyStore extends Provider {
    /**
     * Static, so it lives as long as this class in its class loader. ConcurrentHashMap rejects
     * null keys, so generating a key with no alias set throws.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    public DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "test stand-in for the device's key store");
        // JCA finds the implementations through these service keys and creates them by reflection,
        // which needs the public static nested classes and their public no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Puts the stand-in in place for this class loader (Robolectric's sandbox), as a device has it from its start. */
    public static void install() {
        // The instanceof check is per class loader: a DeviceKeyStore from another sandbox does not
        // match and is replaced, while a second call in the same sandbox does nothing.
        if (!(Security.getProvider("AndroidKeyStore") instanceof DeviceKeyStore)) {
            Security.removeProvider("AndroidKeyStore");
            // addProvider appends at the lowest priority, which is enough because callers ask for
            // the provider by its name.
            Security.addProvider(new DeviceKeyStore());
        }
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any parameter type other than KeyGenParameterSpec throws ClassCastException here.
            // The spec's key size and purposes are ignored; only the alias is kept.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("a key store key needs a KeyGenParameterSpec");
        }

        /**
         * A bare key size is refused as well, since it carries no alias.
         */
        @Override protected void engineInit(int keySize, SecureRandom random) {
            engineInit(random);
        }

        @Override protected SecretKey engineGenerateKey() {
            // The key is always 256 bits, whatever size the spec asked for.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // An alias that already exists is overwritten, so an earlier key under it cannot be
            // read back after this.
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored. An unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        /**
         * The enumeration runs over the live key set, so keys added or removed while it is read
         * may or may not appear.
         */
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        /**
         * Nothing is read from the stream, but KeyStore still requires load to be called before
         * any other operation.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }

        /**
         * No certificates are kept, so every certificate query answers null or false.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }

        /**
         * Keys enter only through the generator, so every way of setting or storing entries
         * throws.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }
}
