/*
 * Stand-in for the device's AndroidKeyStore (the JCA provider of that name), which Robolectric does
 * not have. The app keeps flags and the biometric key there. This is an in-memory provider under the
 * same name with the members the app uses: KeyStore "AndroidKeyStore" (load(null), containsAlias,
 * aliases, getKey, setEntry of a secret key, deleteEntry) and KeyGenerator "AES" initialised with a
 * KeyGenParameterSpec, which makes a real AES key and keeps it under the spec's alias.
 * The keys it gives are plain AES keys, so the JVM's own ciphers (Cipher "AES/CBC/PKCS7Padding") work
 * with them. It keeps no user-authentication or biometric-enrolment state.
 */
package standin.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreStandIn extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** The entries of this device's key store: alias to key, in the order they were made. */
    private final Map<String, Stored> entries = Collections.synchronizedMap(new LinkedHashMap<>());

    private record Stored(SecretKey key, Date created) {}

    private AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "In-memory stand-in for the device's AndroidKeyStore");
        putService(new Service(this, "KeyStore", NAME, KeyStoreImpl.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new KeyStoreImpl(AndroidKeyStoreStandIn.this);
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesKeyGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AesKeyGenerator(AndroidKeyStoreStandIn.this);
            }
        });
    }

    /**
     * Registers the provider as a device has it, with an empty key store (a fresh install). The JVM's
     * provider list outlives a Robolectric sandbox, so one left by another sandbox is replaced.
     */
    public static synchronized void install() {
        Provider present = Security.getProvider(NAME);
        if (present != null) {
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    /** KeyStore.getInstance("AndroidKeyStore"): all instances see the one store of the device. */
    static final class KeyStoreImpl extends KeyStoreSpi {
        private final AndroidKeyStoreStandIn store;

        KeyStoreImpl(AndroidKeyStoreStandIn store) {
            this.store = store;
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // the device's store needs no loading: load(null) only makes the instance usable
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            Stored entry = store.entries.get(alias);
            return entry == null ? null : entry.key();
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return store.entries.containsKey(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (store.entries) {
                return Collections.enumeration(new ArrayList<>(store.entries.keySet()));
            }
        }

        @Override
        public int engineSize() {
            return store.entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return store.entries.containsKey(alias);
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Stored entry = store.entries.get(alias);
            return entry == null ? null : new Date(entry.created().getTime());
        }

        /** setEntry(alias, SecretKeyEntry, KeyProtection or null): the key is imported under the alias. */
        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry,
                KeyStore.ProtectionParameter protection) throws KeyStoreException {
            if (!(entry instanceof KeyStore.SecretKeyEntry)) {
                throw new KeyStoreException("Only secret key entries are kept by this stand-in: " + entry);
            }
            engineSetKeyEntry(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey(), null, null);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            if (!(key instanceof SecretKey) || key.getEncoded() == null) {
                throw new KeyStoreException("Only secret keys with their key material can be imported: " + key);
            }
            store.entries.put(alias, new Stored(new SecretKeySpec(key.getEncoded(), key.getAlgorithm()), new Date()));
        }

        /** A missing alias is no error, as on the device. */
        @Override
        public void engineDeleteEntry(String alias) {
            store.entries.remove(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            throw new UnsupportedOperationException("not used by the app");
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the device's store is not written to a stream");
        }
    }

    /**
     * KeyGenerator.getInstance("AES", "AndroidKeyStore"): init(KeyGenParameterSpec), then generateKey()
     * makes a random AES key of the spec's size (128 bits when the spec gives none) and keeps it under
     * the spec's alias, replacing any key there.
     */
    static final class AesKeyGenerator extends KeyGeneratorSpi {
        private final AndroidKeyStoreStandIn store;
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        AesKeyGenerator(AndroidKeyStoreStandIn store) {
            this.store = store;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("AndroidKeyStore needs a KeyGenParameterSpec");
            }
            this.spec = (KeyGenParameterSpec) params;
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("AndroidKeyStore needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            int bits = spec.getKeySize() > 0 ? spec.getKeySize() : 128;
            byte[] material = new byte[bits / 8];
            random.nextBytes(material);
            SecretKey key = new SecretKeySpec(material, "AES");
            store.entries.put(spec.getKeystoreAlias(), new Stored(key, new Date()));
            return key;
        }
    }
}
