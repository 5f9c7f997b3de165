/*
 * Both services share the one static KEYS map. An AES key generated through this provider goes in
 * under its spec's alias, and the KeyStore side reads, lists and deletes entries in that same map.
 * A key made with KeyGenerator.getInstance("AES", NAME) is therefore found by
 * KeyStore.getInstance(NAME). Keys live only in memory: load and store do nothing, and install()
 * clears the map along with re-registering the provider. Only secret keys are held, so certificate
 * lookups give null, and certificate or raw-byte entries throw.
 */
package app.host;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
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

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Test host only: the JVM has no "AndroidKeyStore". This JCA provider of that name keeps secret
 * keys in memory: a KeyStore that holds them by alias, and an AES KeyGenerator that takes a
 * KeyGenParameterSpec and stores the new key under the spec's alias. Call install() before the
 * app's KeystoreCipher is built.
 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * Provider lookups match this name, so it must equal the one the app's code passes.
     */
    public static final String NAME = "AndroidKeyStore";

    /**
     * This map is static because JCA builds store and generator instances by reflection, and they
     * must all see the same keys; being concurrent, it also rejects null aliases.
     */
    static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    public FakeAndroidKeyStore() {
        super(NAME, "1.0", "In-memory AndroidKeyStore for the test host");
        // JCA instantiates these classes by name, so each needs a public no-argument constructor,
        // which the public static nested classes have.
        put("KeyStore." + NAME, MemoryKeyStore.class.getName());
        put("KeyGenerator.AES", AesKeyGenerator.class.getName());
    }

    /** Registers the provider, replacing one left by an earlier test sandbox. */
    public static void install() {
        // Removing first makes a repeated install replace the old instance, because addProvider
        // ignores a name that is already present; clearing the map drops keys from earlier tests.
        Security.removeProvider(NAME);
        KEYS.clear();
        Security.addProvider(new FakeAndroidKeyStore());
    }

    public static final class MemoryKeyStore extends KeyStoreSpi {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * No creation time is kept, so a present alias reports the moment of the call.
         */
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        /**
         * The cast throws ClassCastException for any key that is not a SecretKey.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, (SecretKey) key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Nothing is persisted: load(null, null) succeeds, and store writes nothing.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            SecretKey key = KEYS.get(alias);
            // Gives null for an unknown alias; otherwise the key is wrapped, and the protection
            // parameter is ignored.
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }
    }

    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private String alias;
        /**
         * Stays at 256 bits unless the spec gives a positive size.
         */
        private int keySize = 256;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore keys need a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            // Only a KeyGenParameterSpec carries the alias the key is stored under, so any other
            // spec is refused.
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec expected");
            }
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            // An unset size is not positive, so the 256 default remains.
            if (spec.getKeySize() > 0) keySize = spec.getKeySize();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore keys need a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // The key bytes come from the JDK's SunJCE provider; naming it keeps the lookup
                // from resolving to this class.
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                generator.init(keySize);
                SecretKey key = generator.generateKey();
                // A second key made under the same alias replaces the first; if the generator was
                // never initialised, the alias is null, the map rejects it, and the failure
                // surfaces as IllegalStateException.
                KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                // Checked JCA exceptions are rethrown unchecked, because engineGenerateKey
                // declares none.
                throw new IllegalStateException(e);
            }
        }
    }
}
