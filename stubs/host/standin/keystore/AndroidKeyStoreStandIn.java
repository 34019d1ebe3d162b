/*
 * Every instance shares the two static maps, so a key made by any generator is seen by every Store
 * until the process ends, and nothing is ever written anywhere, while the Android store keeps its
 * keys across restarts. Only these six services are registered, whereas the Android provider also
 * offers HMAC key generators.
 */
package standin.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyFactorySpi;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.math.BigInteger;
import java.security.Principal;
import java.util.Set;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stand-in for the device's key store: Android's "AndroidKeyStore" JCA provider, which the Robolectric
 * host lacks (AppHarness installs it for every test and the run, as a device has it). Keys are made
 * in software and kept in memory under their alias; its key factory describes them as software keys
 * (not inside secure hardware), and no key carries an attestation.
 */
public class AndroidKeyStoreStandIn extends Provider {

    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();
    static final Map<String, Certificate[]> CHAINS = new ConcurrentHashMap<>();

    public AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "software stand-in for the Android key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.EC", EcPairs.class.getName());
        put("KeyPairGenerator.RSA", RsaPairs.class.getName());
        put("KeyGenerator.AES", AesKeys.class.getName());
        put("KeyFactory.EC", Infos.class.getName());
        put("KeyFactory.RSA", Infos.class.getName());
    }

    /** A certificate that only carries the public key (no attestation extension). */
    static class KeyCertificate extends X509Certificate {
        private final PublicKey publicKey;

        KeyCertificate(PublicKey publicKey) {
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            return publicKey.getEncoded();
        }

        /**
         * Accepts any key without checking anything, where a real certificate throws if its
         * signature does not verify with the key.
         */
        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "KeyCertificate(" + publicKey.getAlgorithm() + ")";
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }

        @Override
        public void checkValidity() {
        }

        @Override
        public void checkValidity(Date date) {
        }

        @Override
        public int getVersion() {
            return 3;
        }

        @Override
        public BigInteger getSerialNumber() {
            return BigInteger.ONE;
        }

        @Override
        public Principal getIssuerDN() {
            return null;
        }

        @Override
        public Principal getSubjectDN() {
            return null;
        }

        @Override
        public Date getNotBefore() {
            return new Date(0);
        }

        @Override
        public Date getNotAfter() {
            return new Date(Long.MAX_VALUE);
        }

        @Override
        public byte[] getTBSCertificate() {
            return new byte[0];
        }

        @Override
        public byte[] getSignature() {
            return new byte[0];
        }

        @Override
        public String getSigAlgName() {
            return "NONE";
        }

        @Override
        public String getSigAlgOID() {
            return "0.0";
        }

        @Override
        public byte[] getSigAlgParams() {
            return null;
        }

        @Override
        public boolean[] getIssuerUniqueID() {
            return null;
        }

        @Override
        public boolean[] getSubjectUniqueID() {
            return null;
        }

        @Override
        public boolean[] getKeyUsage() {
            return null;
        }

        @Override
        public int getBasicConstraints() {
            return -1;
        }

        @Override
        public boolean hasUnsupportedCriticalExtension() {
            return false;
        }

        @Override
        public Set<String> getCriticalExtensionOIDs() {
            return null;
        }

        @Override
        public Set<String> getNonCriticalExtensionOIDs() {
            return null;
        }

        @Override
        public byte[] getExtensionValue(String oid) {
            return null;
        }
    }

    public static class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return CHAINS.get(alias);
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = CHAINS.get(alias);
            return chain == null ? null : chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Gives the time of the call, not the time the key was made, which is what the Android
            // store reports.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
            if (chain != null) {
                CHAINS.put(alias, chain);
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            CHAINS.put(alias, new Certificate[]{cert});
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
            CHAINS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Certificate-only entries are left out here and from engineSize, though the Android
            // store lists and counts them.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias) || CHAINS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return !KEYS.containsKey(alias) && CHAINS.containsKey(alias);
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Certificate[]> entry : CHAINS.entrySet()) {
                if (entry.getValue()[0].equals(cert)) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    abstract static class Pairs extends KeyPairGeneratorSpi {
        private String alias;
        private AlgorithmParameterSpec keySpec;
        private int keySize;

        abstract String algorithm();

        @Override
        public void initialize(int keysize, SecureRandom random) {
            this.keySize = keysize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec expected");
            }
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            keySpec = spec.getAlgorithmParameterSpec();
            keySize = spec.getKeySize();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance(algorithm());
                if ("EC".equals(algorithm())) {
                    generator.initialize(keySpec != null ? keySpec : new ECGenParameterSpec("secp256r1"));
                } else {
                    generator.initialize(keySize > 0 ? keySize : 2048);
                }
                KeyPair pair = generator.generateKeyPair();
                PrivateKey privateKey = pair.getPrivate();
                // This is an ordinary software key whose getEncoded gives its material, whereas
                // private keys of the Android store give null.
                KEYS.put(alias, privateKey);
                CHAINS.put(alias, new Certificate[]{new KeyCertificate(pair.getPublic())});
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class EcPairs extends Pairs {
        @Override
        String algorithm() {
            return "EC";
        }
    }

    public static class RsaPairs extends Pairs {
        @Override
        String algorithm() {
            return "RSA";
        }
    }

    public static class AesKeys extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                javax.crypto.KeyGenerator generator = javax.crypto.KeyGenerator.getInstance("AES");
                // Always 256 bits, whatever key size the spec asks for, unlike the Android store.
                generator.init(256);
                SecretKey key = generator.generateKey();
                KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** What the store tells of one of its keys (KeyFactory.getKeySpec(key, KeyInfo.class)). */
    public static class Infos extends KeyFactorySpi {
        @Override
        protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> spec) throws InvalidKeySpecException {
            String alias = null;
            for (Map.Entry<String, Key> entry : KEYS.entrySet()) {
                if (entry.getValue().equals(key)) {
                    alias = entry.getKey();
                }
            }
            if (alias == null || !spec.isAssignableFrom(KeyInfo.class)) {
                throw new InvalidKeySpecException("Not a key of this store: " + key);
            }
            // Gives the same answer for every key (sign purpose, no digests, no user
            // authentication), however the key was generated, whereas the Android store reports
            // each key's own properties.
            return spec.cast(new KeyInfo(alias, false, KeyProperties.ORIGIN_GENERATED, 0, null, null, null,
                    KeyProperties.PURPOSE_SIGN, new String[0], new String[0], new String[0], new String[0],
                    false, 0, 0, false, false, false, false, false, false,
                    KeyProperties.SECURITY_LEVEL_SOFTWARE, KeyProperties.UNRESTRICTED_USAGE_COUNT));
        }

        @Override
        protected PublicKey engineGeneratePublic(KeySpec spec) throws InvalidKeySpecException {
            throw new InvalidKeySpecException("Keys of this store are generated in it");
        }

        @Override
        protected PrivateKey engineGeneratePrivate(KeySpec spec) throws InvalidKeySpecException {
            throw new InvalidKeySpecException("Keys of this store are generated in it");
        }

        @Override
        protected Key engineTranslateKey(Key key) {
            return key;
        }
    }
}
