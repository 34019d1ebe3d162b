/*
 * Collects the extensions of one UAF operation from several sources: the input bundle, the
 * caller's Extension array, signed, bundle-derived and server lists, and per-AAID lists. It merges
 * them into one list or one byte stream whose digest is wrapped in a TLV. It also reads settings,
 * with caller extensions winning over the input bundle, builds namespace bundles by stripping key
 * prefixes, and encrypts chosen lists through a cached PiiDataEncryptor that adds scheme, IV and
 * EDEK markers once. All state belongs to one operation and is cleared by reset. Lists start null
 * and most adders create them on first use.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;
import android.util.Base64;

import com.qualevik.fido.client.sdk.ados.AdosKeyStore;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.crypto.CryptoUtils;
import com.qualevik.fido.client.sdk.exception.NoDekException;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.tlv.TlvEncoder;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.util.SharedPreference;
import com.qualevik.fido.client.sdk.util.VersionChecks;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds extensions from several sources and merges them, in a fixed order, into one list and one
 * digest. Every merge and digest must use the same order, or the hash will not match the
 * extensions sent.
 */
public class ExtensionStoreImpl implements ExtensionStore {

    /**
     * Response keys that encryptServerExtensions leaves unencrypted.
     */
    private static final String[] RESPONSE_KEYS = new String[] {"com.qualevik.sdk.response.deviceInfo", "com.qualevik.sdk.response.deviceInfo.ext",
            "com.qualevik.sdk.response.location"};

    /**
     * Passing no exceptions means every extension in the list is encrypted.
     */
    private static final String[] EMPTY_KEYS = new String[] {};

    /**
     * Copies of the caller's extensions made by setExtensions; null until then. It must be set
     * before getSdkBundle, and also before removeExtensions when its bundle has keys.
     */
    private List<Extension> extensions;
    /**
     * Filled by addSignedExtensions with unique ids; hasAuthenticatorExtension looks only here.
     */
    private List<Extension> signedExtensions;
    /**
     * Holds the bundle entries from removeExtensions plus the scheme, IV and EDEK markers from
     * encryptPii; encryptServerExtensions encrypts this list.
     */
    private List<Extension> serverExtensions;
    /**
     * Entries from addDaonExtensions, kept with their raw bundle keys as ids.
     */
    private List<Extension> bundleExtensions;
    // AAID keyed extensions
    private Map<String, List<Extension>> aaidExtensions;

    /**
     * Created lazily on first use and kept across reset.
     */
    private SecureRandom secureRandom;

    /**
     * Built on the first encryption and dropped by reset, so each operation gets a new IV.
     */
    private PiiDataEncryptor encryptor;
    /**
     * The application's bundle for this operation: the source of namespace bundles and the
     * fallback for settings. It is held by reference.
     */
    private Bundle inputBundle;
    /**
     * Set once an encryption result with both iv and edek has been seen. It stops the scheme, iv
     * and edek extensions from being added twice, and is cleared only by reset.
     */
    private boolean piiEncrypted;

    /**
     * Maps a namespace to the persona key used in prefixes; it is fixed to FactorNameResolver and
     * not changed by reset.
     */
    private NamespaceResolver namespaceResolver = new FactorNameResolver();

    /**
     * Rewrites a bundle key into an extension id; passing null instead keeps the key as it is.
     */
    private interface KeyTransform {
        String transform(String key);
    }

    /**
     * Used only for the per-AAID copies made in addAaidExtensions.
     */
    private class DaonPrefixer implements KeyTransform {
        @Override
        public String transform(String key) {
            // Turns "x" into "com.qualevik.x".
            return "com.qualevik" + "." + key;
        }
    }

    /**
     * Replaces any earlier extensions for this aaid. A null bundle still creates the map but
     * leaves existing entries alone.
     */
    @Override
    public void addAaidExtensions(String aaid, String keyId, Bundle bundle) {
        if (aaidExtensions == null) {
            aaidExtensions = new HashMap<String, List<Extension>>();
        }
        if (bundle != null) {
            List<Extension> extensions = aaidExtensions.get(aaid);
            if (extensions == null) {
                extensions = new ArrayList<Extension>();
                aaidExtensions.put(aaid, extensions);
            } else {
                // Clearing, rather than putting a new list, keeps the same list object in the map.
                extensions.clear();
            }
            // This runs first because it removes "key.attestation" from the bundle, which keeps
            // the raw certificate out of the prefixed copies below.
            extensions.addAll(buildKeyAttestationExtensions(aaid, keyId, bundle));

            // The switch is read from caller extensions first, then from the input bundle. Any
            // value other than "true" (case ignored) keeps the prefixed copies on. When it is off,
            // only key attestation is kept, and it is left unencrypted.
            if (Boolean.parseBoolean(getStringOrDefault("com.qualevik.sdk.noDaonExts", "false")) == false) {
                // Add the bundle values as Daon extensions and encrypt them
                addMappedBundleExtensions(bundle, extensions, new DaonPrefixer());
                // Encrypts this aaid's list, key attestation included, since there are no
                // exceptions.
                encryptExtensions(extensions, EMPTY_KEYS);
            }
        }
    }

    /**
     * Copies every entry into new Extension objects, so later edits to this list do not touch the
     * caller's objects. A null array leaves an empty list.
     */
    @Override
    public void setExtensions(Extension[] abBlob) {
        // This replaces any earlier list instead of appending to it.
        extensions = new ArrayList<Extension>();
        if (abBlob != null) {
            for (Extension extension : abBlob) {
                Extension ext = new Extension();
                ext.id = extension.id;
                ext.data = extension.data;
                extensions.add(ext);
            }
        }
    }

    /**
     * Removes user extensions whose id matches a bundle key, then adds the whole bundle as server
     * extensions. It throws if extensions is null and the bundle has keys.
     */
    @Override
    public void removeExtensions(Bundle bundle) {
        if (serverExtensions == null) {
            serverExtensions = new ArrayList<Extension>();
        }
        // The list is created before the null check, so a null bundle still leaves an empty
        // serverExtensions for encryptPii to add to.
        if (bundle == null) return;
        Extension oldExt;
        // Only the first user extension with that id is removed, so a duplicate id further down
        // the list stays.
        for (String key : bundle.keySet()) {
            // See if the extension exists in the Extension[] provide by the user
            oldExt = findExtension(key, extensions);
            if (oldExt != null) {
                // If it does delete it
                extensions.remove(oldExt);
            }
        }

        // Every key is added, whether or not it replaced a user extension, with the raw bundle key
        // as its id.
        addBundleExtensions(bundle, serverExtensions);
    }

    @Override
    public Extension[] getAaidExtensions(String aaid) {
        // Returns null, not an empty array, when the map, the key or its entries are missing.
        if (aaidExtensions == null) return null;
        if (aaidExtensions.containsKey(aaid) == false) return null;
        List<Extension> extensions = aaidExtensions.get(aaid);
        if (extensions.size() == 0) return null;

        return extensions.toArray(new Extension[extensions.size()]);
    }

    /**
     * Keeps the order input bundle, user, signed, bundle, server, which is the order
     * getExtensionsBytes uses. Aaid extensions are not included. Returns null when there are none.
     */
    @Override
    public Extension[] getAllExtensions() {
        Extension[] retVal = null;
        List<Extension> allExtensions = new ArrayList<Extension>();

        // Input bundle entries are rebuilt as new Extension objects on each call. The other lists
        // are added by reference, so editing a returned element edits the store.
        if (inputBundle != null && shouldSendInitParams()) {
            addBundleExtensions(inputBundle, allExtensions);
        }
        if (extensions != null) {
            allExtensions.addAll(extensions);
        }
        if (signedExtensions != null) {
            allExtensions.addAll(signedExtensions);
        }
        if (bundleExtensions != null) {
            allExtensions.addAll(bundleExtensions);
        }
        if (serverExtensions != null) {
            allExtensions.addAll(serverExtensions);
        }

        // An empty merge gives null rather than a zero-length array.
        if (allExtensions.size() > 0) {
            retVal = allExtensions.toArray(new Extension[allExtensions.size()]);
        }

        return retVal;
    }

    /**
     * Merges keys under com.qualevik.<persona>. and com.qualevik.<namespace>., with the prefix removed.
     * Raw namespace keys win on a clash because they are put last. For example, with persona "p",
     * "com.qualevik.p.a" becomes "a".
     */
    protected Bundle getNamespaceBundle(String namespace) {
        // Escapes the dots so they match only a literal dot in the regex.
        String disGroup = "com.qualevik".replace(".", "\\.");
        String personaKey = getNamespaceResolver().mapNamespace(namespace);
        // matches() tests the whole key, so the trailing ".*" is what makes this a prefix match.
        Bundle filteredBundle = filterBundleByRegex("^" + disGroup + "\\." + personaKey + "\\..*", inputBundle);
        filteredBundle = stripPrefix("com.qualevik." + personaKey + ".", filteredBundle);

        Bundle rawBundle = filterBundleByRegex("^" + disGroup + "\\." + namespace + "\\..*", inputBundle);
        rawBundle = stripPrefix("com.qualevik." + namespace + ".", rawBundle);
        filteredBundle.putAll(rawBundle);

        return filteredBundle;
    }

    @Override
    public Bundle getNamespaceBundleFor(String namespace, Bundle bundle) {
        // Does the same merge as getNamespaceBundle, but over the given bundle instead of
        // inputBundle; a null bundle gives an empty result.
        String disGroup = "com.qualevik".replace(".", "\\.");
        String personaKey = getNamespaceResolver().mapNamespace(namespace);
        Bundle filteredBundle = filterBundleByRegex("^" + disGroup + "\\." + personaKey + "\\..*", bundle);
        filteredBundle = stripPrefix("com.qualevik." + personaKey + ".", filteredBundle);

        Bundle rawBundle = filterBundleByRegex("^" + disGroup + "\\." + namespace + "\\..*", bundle);
        rawBundle = stripPrefix("com.qualevik." + namespace + ".", rawBundle);
        filteredBundle.putAll(rawBundle);

        return filteredBundle;
    }

    @Override
    public Bundle getSdkBundle(String namespace) {
        String disGroup = "com.qualevik".replace(".", "\\.");
        String personaKey = getNamespaceResolver().mapNamespace(namespace);
        // Reads from the user extensions, not the input bundle. It throws if extensions is null,
        // because applyRetriesRemaining loops over it.
        Bundle filteredBundle = filterExtensionsByRegex("^" + disGroup + "\\." + personaKey + "\\..*", extensions);
        filteredBundle = stripPrefix("com.qualevik." + personaKey + ".", filteredBundle);

        Bundle rawBundle = filterExtensionsByRegex("^" + disGroup + "\\." + namespace + "\\..*", extensions);
        rawBundle = stripPrefix("com.qualevik." + namespace + ".", rawBundle);
        filteredBundle.putAll(rawBundle);

        // The retries cap runs after both prefixes are merged, so it checks the stripped
        // "retriesRemaining" key whichever prefix it came from.
        applyRetriesRemaining(filteredBundle, extensions);

        return filteredBundle;
    }

    protected boolean shouldSendInitParams() {
        // Off unless the setting is "true". The same check gates both getAllExtensions and
        // getExtensionsBytes, so the input bundle is either listed and hashed, or neither.
        return Boolean.parseBoolean(getStringOrDefault("com.qualevik.sdk.initParamsToServer", "false"));
    }

    @Override
    public Bundle getExtensionsBundle(String regex) {
        // Keys are kept unstripped. A user extension with the same id as a bundle key overrides
        // it, because it is put second.
        Bundle bundle = filterBundleByRegex(regex, inputBundle);
        bundle.putAll(filterExtensionsByRegex(regex, extensions));
        return bundle;
    }

    /**
     * Expects a bundle from the encryptor. It relies on serverExtensions being non-null when iv
     * and edek are present.
     */
    protected void encryptPii(Bundle bundle) {
        // The flag makes marker adding happen at most once. A result with only one of iv and edek
        // leaves the flag unset, so a later result can still add the markers.
        if ( !piiEncrypted ) {
            byte[] iv = bundle.getByteArray("iv");
            byte[] edek = bundle.getByteArray("edek");

            if ( iv != null && edek != null ) {
                // Message has been encrypted so add extensions to message
                Extension ext = new Extension();
                ext.id = "com.qualevik.capture.schemeId";
                ext.data = "CDEM1";
                serverExtensions.add(ext);
                ext = new Extension();
                ext.id = "com.qualevik.capture.iv";
                // NO_WRAP leaves out line breaks and URL_SAFE uses '-' and '_' in place of '+' and
                // '/'; padding is kept.
                ext.data = Base64.encodeToString(iv, Base64.NO_WRAP | Base64.URL_SAFE);
                serverExtensions.add(ext);
                ext = new Extension();
                ext.id = "com.qualevik.capture.edek";
                ext.data = Base64.encodeToString(edek, Base64.NO_WRAP | Base64.URL_SAFE);
                serverExtensions.add(ext);

                // A caller-supplied dekId takes priority, and the ADOS value is added only when
                // none was supplied.
                if ( findExtension("com.qualevik.sdk.ados.dekId", extensions) == null ) {
                    // There's no user provided DEK Id so use the one from the ADOS
                    String dekId = AdosKeyStore.getDekId();
                    // There may not be a DekId so don't add if null
                    if ( dekId != null ) {
                        // This goes into the user list, not serverExtensions, so later
                        // findExtension calls see it, and it is hashed with the user section.
                        ext = new Extension();
                        ext.id = "com.qualevik.sdk.ados.dekId";
                        ext.data = dekId;
                        extensions.add(ext);
                    }
                }

                // Set PII have been encrypted flag
                piiEncrypted = true;
            }
        }
    }

    /**
     * An id already present among user extensions with the same data is dropped. With different
     * data, the user copy is removed so the signed value wins. On duplicate ids, the first one is
     * kept.
     */
    @Override
    public void addSignedExtensions(Extension[] extensions) {
        if ( signedExtensions == null ) {
            signedExtensions = new ArrayList<Extension>();
        }
        if (extensions != null) {
            Extension ext;
            // Works on a copy, so dropping entries from newExts does not change the caller's array
            // while it is being iterated.
            List<Extension> newExts = new ArrayList<Extension>(Arrays.asList(extensions));
            for (Extension extension : extensions) {
                ext = findExtension(extension.id, this.extensions);
                if ( ext != null ) {
                    // Each incoming extension must have non-null data here, or equals throws.
                    if ( extension.data.equals(ext.data) ) {
                        // Extension is already in the basic extensions at the correct value so don't add again to signed
                        newExts.remove(extension);
                    } else {
                        // Extension is already in the basic extensions at the wrong value so move to signed
                        this.extensions.remove(ext);
                    }
                }
            }
            for (Extension extension : newExts) {
                // Ids that are already signed keep their first value; a later call cannot change
                // them.
                if ( findExtension(extension.id, signedExtensions) == null ) {
                    // Extension isn't already in the signed extensions so add
                    ext = new Extension();
                    ext.id = extension.id;
                    ext.data = extension.data;
                    signedExtensions.add(ext);
                }
            }
        }
    }

    @Override
    public void setInputBundle(Bundle inputBundle) {
        // Held by reference, so later changes the caller makes show in every read.
        this.inputBundle = inputBundle;
    }

    /**
     * Builds a non-critical extension TLV holding a hash of all extension bytes. Returns null when
     * there is nothing to hash. Every failure is wrapped in a RuntimeException.
     */
    @Override
    public byte[] getExtensionsTlv(Authenticator authenticator) {
        try {
            byte[] extensionBytes = getExtensionsBytes(authenticator);
            // When there are no bytes there is no TLV, so callers must handle null.
            if (extensionBytes == null || extensionBytes.length == 0) return null;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The outer TLV is the non-critical tag, the length of the inner data, then the inner
            // data, which is an id TLV followed by a data TLV.
            baos.write(TlvEncoder.intToBytes(TlvTag.TAG_EXTENSION_NON_CRITICAL.value));
            byte[] extData = buildExtensionsHashTlv(authenticator, extensionBytes);
            baos.write(TlvEncoder.intToBytes(extData.length));
            baos.write(extData);

            return baos.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException("Failed to create extension digest extension TLV.", e);
        }
    }

    /**
     * Takes "key.attestation" out of the bundle. It adds it as an extension only if a key starting
     * with fido.uaf.android.key_attestation is present in the input bundle or the user extensions.
     */
    protected List<Extension> buildKeyAttestationExtensions(String aaid, String keyId, Bundle extensions) {
        List<Extension> keyAttestationExts = new ArrayList<Extension>();
        // The parameter named extensions is the bundle passed to addAaidExtensions, and it is
        // changed: the key is removed even when no extension results.
        String attestationCer = extensions.getString("key.attestation");
        // Remove key attestation from the bundle
        extensions.remove("key.attestation");

        String exts = "fido.uaf.android.key_attestation";
        String regex = "^" + exts.replace(".", "\\.");
        // matches() tests the whole key and this pattern has no trailing ".*", so only the exact
        // key fido.uaf.android.key_attestation matches.
        Bundle filteredBundle = getExtensionsBundle(regex);
        if ( attestationCer != null ) {
            // The value stored under that key is ignored; only its presence allows the certificate
            // to be attached.
            if ( filteredBundle.containsKey("fido.uaf.android.key_attestation") ) {
                Extension ext = new Extension();
                ext.id = "fido.uaf.android.key_attestation";
                ext.data = attestationCer;
                keyAttestationExts.add(ext);
            }
        }

        return keyAttestationExts;
    }

    /**
     * Removes the prefix wherever it appears in the key, not only at the start. Values are copied
     * as strings.
     */
    protected Bundle stripPrefix(String prefix, Bundle bundle) {
        Bundle strippedBundle = new Bundle();
        String newKey;
        for (String key : bundle.keySet()) {
            newKey = key.replace(prefix, "");
            // Two keys that strip to the same name collide, and the later one in keySet order
            // wins. Non-string values come back null from getString.
            strippedBundle.putString(newKey, bundle.getString(key));
        }
        return strippedBundle;
    }

    /**
     * The order here must match getAllExtensions. Only the aaid list for this authenticator is
     * added, and the authenticator must be non-null when aaid extensions exist.
     */
    protected byte[] getExtensionsBytes(Authenticator authenticator) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if (inputBundle != null && shouldSendInitParams()) {
            // Write application bundle values
            byte[] bundleBytes = serializeBundle(inputBundle);
            baos.write(bundleBytes);
        }
        if (extensions != null) {
            // Write user extensions
            byte[] extBytes = serializeExtensions(extensions);
            baos.write(extBytes);
        }
        if (signedExtensions != null) {
            // Write Signed extensions
            byte[] extBytes = serializeExtensions(signedExtensions);
            baos.write(extBytes);
        }
        if (bundleExtensions != null) {
            // Write via Bundle extensions
            byte[] bundleBytes = serializeExtensions(bundleExtensions);
            baos.write(bundleBytes);
        }
        if (serverExtensions != null) {
            // Write server extensions
            byte[] serverBytes = serializeExtensions(serverExtensions);
            baos.write(serverBytes);
        }
        if (aaidExtensions != null) {
            // Write authenticator specific extensions
            byte[] aaidBytes = serializeExtensions(aaidExtensions.get(authenticator.getAaid()));
            baos.write(aaidBytes);
        }

        return baos.toByteArray();
    }

    /**
     * Joins keys and values with no separators, using the platform default charset. This output is
     * only for hashing, not for parsing back.
     */
    protected byte[] serializeBundle(Bundle bundle) throws Exception {
        if (bundle == null) return new byte[0];

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (String key : bundle.keySet()) {
            // getString gives null for a non-string value, and getBytes on null then throws;
            // getExtensionsTlv wraps that in a RuntimeException.
            baos.write(key.getBytes());
            baos.write(bundle.getString(key).getBytes());
        }
        return baos.toByteArray();
    }

    protected Bundle filterExtensionsByRegex(String regex, List<Extension> extensions) {
        Bundle bundle = new Bundle();
        // A null list gives an empty bundle. Ids are kept unstripped, and a later duplicate id
        // overwrites an earlier one.
        if (extensions == null) return bundle;
        for (Extension extension : extensions) {
            // matches() must match the whole id, so callers need "^...*" patterns to match by
            // prefix.
            if (extension.id.matches(regex)) {
                bundle.putString(extension.id, extension.data);
            }
        }
        return bundle;
    }

    protected Bundle filterBundleByRegex(String regex, Bundle inputBundle) {
        Bundle bundle = new Bundle();
        if (inputBundle != null) {
            for (String key : inputBundle.keySet()) {
                if (key.matches(regex)) {
                    // Only string values are copied; other types become null.
                    bundle.putString(key, inputBundle.getString(key));
                }
            }
        }
        return bundle;
    }

    /**
     * Returns the first exact id match, or null.
     */
    protected Extension findExtension(String key, List<Extension> extensions) {
        if (extensions == null) return null;
        Extension retVal = null;
        for (Extension extension : extensions) {
            // The match is exact and case-sensitive, and every id in the list must be non-null.
            if (extension.id.equals(key)) {
                retVal = extension;
                break;
            }
        }
        return retVal;
    }

    protected byte[] serializeExtensions(List<Extension> extensions) throws Exception {
        if (extensions == null) return new byte[0];

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (Extension extension : extensions) {
            // Writes the id, then the data, in list order, using the platform default charset. A
            // null id or null data throws.
            baos.write(extension.id.getBytes());
            baos.write(extension.data.getBytes());
        }
        return baos.toByteArray();
    }

    protected byte[] buildExtensionsHashTlv(Authenticator authenticator, byte[] extensionBytes)  throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The id TLV names the extension, and the data TLV that follows carries the digest of all
        // extension bytes.
        baos.write(TlvEncoder.intToBytes(TlvTag.TAG_EXTENSION_ID.value));
        byte[] extensionsHash = "com.qualevik.sdk.extensionsHash".getBytes();
        baos.write(TlvEncoder.intToBytes(extensionsHash.length));
        baos.write(extensionsHash);

        baos.write(TlvEncoder.intToBytes(TlvTag.TAG_EXTENSION_DATA.value));
        byte[] digest = computeDigest(authenticator, extensionBytes);
        baos.write(TlvEncoder.intToBytes(digest.length));
        baos.write(digest);

        return baos.toByteArray();
    }

    protected byte[] computeDigest(Authenticator authenticator, byte[] extBytes) throws Exception {
        // The authenticator must be non-null, since its authentication algorithm is passed to
        // CryptoUtils.sha256.
        return CryptoUtils.sha256(authenticator.getAuthenticationAlgorithm(), extBytes);
    }

    /**
     * Lowers "retriesRemaining" to the server value only when that value is smaller. For example,
     * server "2" and local "5" gives "2". Non-numeric values throw NumberFormatException. The user
     * retries value is found but never used.
     */
    private Bundle applyRetriesRemaining(Bundle bundle, List<Extension> extensions) {

        Extension retriesRemainingExt = null;
        Extension userRetriesRemainingExt = null;
        // When several ids match, the last one in the list is used. matches() takes the id as a
        // regex pattern, so its dots match any character.
        for (Extension ext : extensions) {
            if (ext.id.matches("com.qualevik.authRequest.retriesRemaining"))
                retriesRemainingExt = (ext);
            if (ext.id.matches("com.qualevik.user.retriesRemaining"))
                userRetriesRemainingExt = (ext);
        }

        //Overriding the Authentication SDK's retries remaining if the value sent from the server is less than Authentication SDK retries remaining
        String ifRetriesRemaining = retriesRemainingExt != null ? retriesRemainingExt.data : null;
        String oldRetriesRemaining = bundle.getString("retriesRemaining");
        if (ifRetriesRemaining != null) {
            // Nothing changes when either value is missing, and a server value equal to or above
            // the local one is ignored.
            if (oldRetriesRemaining != null && Integer.parseInt(ifRetriesRemaining) < Integer.parseInt(oldRetriesRemaining))
                bundle.putString("retriesRemaining", ifRetriesRemaining);
        }

        SdkLogger.debug("retries passed to Auth SDK :" + bundle.getString("retriesRemaining"));
        return bundle;
    }

    /**
     * Does the same as applyRetriesRemaining, but for an array of response extensions.
     */
    private Bundle applyRetriesRemainingArray(Bundle bundle, Extension[] extensions) {

        Extension retriesRemainingExt = null;
        Extension userRetriesRemainingExt = null;
        // The array comes from a response header and must be non-null.
        for (Extension ext : extensions) {
            if (ext.id.matches("com.qualevik.authRequest.retriesRemaining"))
                retriesRemainingExt = (ext);
            if (ext.id.matches("com.qualevik.user.retriesRemaining"))
                userRetriesRemainingExt = (ext);
        }

        //Overriding the Authentication SDK's retries remaining if the value sent from the server is less than Authentication SDK retries remaining
        String ifRetriesRemaining = retriesRemainingExt != null ? retriesRemainingExt.data : null;
        String oldRetriesRemaining = bundle.getString("retriesRemaining");
        if (ifRetriesRemaining != null) {
            if (oldRetriesRemaining != null && Integer.parseInt(ifRetriesRemaining) < Integer.parseInt(oldRetriesRemaining))
                bundle.putString("retriesRemaining", ifRetriesRemaining);
        }
        SdkLogger.debug("retries passed to Auth SDK :" + bundle.getString("retriesRemaining"));
        return bundle;
    }

    @Override
    public void encryptServerExtensions() {
        // Leaves the device info and location keys unencrypted; a null list is skipped inside
        // encryptExtensions.
        encryptExtensions(serverExtensions, RESPONSE_KEYS);
    }

    @Override
    public boolean hasAuthenticatorExtension(String key) {
        if (key == null) return false;
        // Looks only at signed extensions, not at user or server ones.
        return signedExtensions != null && findExtension(key, signedExtensions) != null;
    }

    @Override
    public Bundle getLicensedBundle(String namespace) {
        Bundle bundle = getNamespaceBundle(namespace);
        // SDK entries from user extensions overwrite input bundle entries that share a stripped
        // key, and "license" is put last, so it overwrites both.
        bundle.putAll(getSdkBundle(namespace));
        bundle.putString("license", new String(SdkContext.getInstance().getInitConfig().getLicense()));
        return bundle;
    }

    /**
     * Looks up the key in the application provided extensions and then in the
     * bundle provided by the application.
     * @param key   The key to to find
     * @param defaultValue  Value to return if key isn't found
     * @return  The value of the key if found or the default value if not found
     */
    @Override
    public String getStringOrDefault(String key, String defaultValue) {
        // User extensions take priority over the input bundle.
        String value = null;

        // Look for the value from the user provided Extension[]
        if (extensions != null) {
            value = getExtensionValue(key, extensions);
        }

        // If not found look for the value from the user provide bundle
        if (value == null && inputBundle != null) {
            // Bundle.getString gives null for a non-string value, which then falls through to the
            // default.
            value = inputBundle.getString(key);
        }

        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }
    }

    @Override
    public String getPersistedString(String key, String defaultValue) {
        // Values from the extensions or bundle, and defaults, are written to preferences. A value
        // already stored is reused but not written again.
        boolean persist = false;

        // Look for the value from the user provided Extension[] or from the user provided bundle
        String value = getStringOrDefault(key, null);
        // Example: with a default of "x" and the key found nowhere, "x" is stored and returned.
        // With "y" already stored and no new value, "y" is returned without a write.
        if (value == null) {
            // Not found so look for the value from the persisted preferences
            value = SharedPreference.getString(SdkContext.getInstance().getContext(), key);
            if ( value == null ) {
                // If not found then these use the default
                value = defaultValue;
                // Also need to persist if not found in Extensions or Bundle
                persist = true;
            }
        } else {
            // Persist the new found value
            persist = true;
        }

        if ( persist ) {
            // value can be null here only when defaultValue was null and nothing was found.
            SharedPreference.putString(SdkContext.getInstance().getContext(), key, value);
        }

        return value;
    }

    /**
     * Accepts only a single UAF message and throws PROTOCOL_ERROR otherwise. Returns its header
     * extensions for the namespace, with the prefix stripped.
     */
    @Override
    public Bundle getResponseExtensions(String data, String namespace) {
        Bundle bundle = null;
        UafProtocolMessageBase[] response = UafMessageUtils.validateUafMessage(data, UafMessageUtils.OpDirection.Response, null);

        if ( response.length == 1 ) {
            int preferredMessage = UafMessageUtils.getMostPreferredMessageIndex(response);
            UafProtocolMessageBase msg = response[preferredMessage];

            // Get the response and other extensions from the UAF message
            String disGroup = "com.qualevik".replace(".", "\\.");
            String regex = "^" + disGroup + "\\." + namespace + "\\..*";
            Extension[] responseExts = msg.header.exts;
            bundle = new Bundle();
            // msg.header.exts must be non-null; a response with no header extensions throws here.
            for (Extension extension : responseExts) {
                if (extension.id.matches(regex)) {
                    bundle.putString(extension.id, extension.data);
                }
            }
            // Stripping runs after filtering, so only keys under the namespace prefix lose it.
            bundle = stripPrefix("com.qualevik." + namespace + ".", bundle);
            // The return value is ignored because the cap edits this same bundle in place.
            applyRetriesRemainingArray(bundle, responseExts);
        } else {
            SdkLogger.error("Invalid number of UAF messages in the request.");
            throw new UafProcessingException(com.qualevik.fido.client.sdk.core.Error.PROTOCOL_ERROR);
        }

        return bundle;
    }

    /**
     * Clears all per-operation state, including the cached encryptor, so a new IV is generated.
     * The secure random and namespace resolver are kept.
     */
    @Override
    public void reset() {
        inputBundle = null;
        extensions = null;
        signedExtensions = null;
        serverExtensions = null;
        bundleExtensions = null;
        aaidExtensions = null;
        encryptor = null;
        // Cleared so that a new operation can add the scheme markers again.
        piiEncrypted = false;
    }

    protected String getExtensionValue(String key, List<Extension> extensions) {
        String retVal = null;

        Extension extension = findExtension(key, extensions);
        if (extension != null) {
            retVal = extension.data;
        }

        return retVal;
    }

    @Override
    public void addDaonExtensions(Bundle bundle) {
        // Check if Daon style extensions are disabled
        if (Boolean.parseBoolean(getStringOrDefault("com.qualevik.sdk.noDaonExts", "false"))) return;

        // Repeated calls append, and entries are never deduplicated.
        if (this.bundleExtensions == null) {
            this.bundleExtensions = new ArrayList<Extension>();
        }
        if (bundle != null) {
            addBundleExtensions(bundle, this.bundleExtensions);
        }
    }

    protected void addBundleExtensions(Bundle bundle, List<Extension> extensions) {
        addMappedBundleExtensions(bundle, extensions, null);
    }

    protected void addMappedBundleExtensions(Bundle bundle, List<Extension> extensions, KeyTransform transform) {
        Extension extension;
        // The order is whatever keySet gives. The sent list and the hash are both built from these
        // stored lists, so they share that order.
        for (String key : bundle.keySet()) {
            extension = new Extension();
            if ( transform == null ) {
                extension.id = key;
            } else {
                extension.id = transform.transform(key);
            }
            // A non-string value becomes null data, which serializeExtensions cannot write.
            extension.data = bundle.getString(key);
            extensions.add(extension);
        }
    }

    /**
     * Encryption failures are logged, not thrown, so the request continues without encryption.
     */
    protected void encryptExtensions(List<Extension> data, String[] except) {
        // Encryption runs only for a non-null list and a non-null exception array, and only when
        // VersionChecks allows it for this store.
        if (data != null && except != null && VersionChecks.isIdentityXCompatible(this)) {
            try {
                // The encryptor's result bundle goes to encryptPii, which turns its iv and edek
                // into marker extensions.
                encryptPii(getEncryptor().encryptExtensions(data, except));
            } catch (NoDekException e) {
                // Warn of no PII encryption but continue
                SdkLogger.warn("PII encryption not supported. No DEK supplied");
            } catch (Exception e) {
                // Do not throw exception, log if failed to encrypt
                SdkLogger.error("Failed to encrypt PII data: " + e.getMessage());
                SdkLogger.error(SdkLogger.stackTraceToString(e));
            } 
        }
    }

    /**
     * Built once and cached until reset. The DEK is fetched only when a decChain is available, and
     * the IV is a fresh 16 random bytes.
     */
    protected PiiDataEncryptor getEncryptor() throws Exception {
        if (encryptor == null) {
            encryptor = new PiiDataEncryptor();
            Bundle bundle = new Bundle();
            byte[] dek;
            Object decChain;

            // Use the user supplied decChain if there is one, else the ADOS one
            String decChainStr = getStringOrDefault("com.qualevik.sdk.ados.decChain", null);
            // A decChain the caller supplies only decides whether the DEK is fetched; the string
            // itself is never passed on.
            if ( decChainStr == null ) {
                // Check if Ados decChain is available as it's needed to get the DEK
                decChain = AdosKeyStore.getDecChain();
            } else {
                decChain = decChainStr;
            }
            // With no decChain, the init bundle has no "dek" entry, only the IV.
            if ( decChain != null ) {
                // Get the Ados DEK
                dek = AdosKeyStore.getDek();
                bundle.putByteArray("dek", dek);
            }

            // Create the initial vector for the encryption process
            byte[] iv = new byte[16];
            // A new 16-byte IV is made only when the encryptor is built, so every encryption in
            // one operation shares it until reset.
            getSecureRandom().nextBytes(iv);
            bundle.putByteArray("iv", iv);

            encryptor.init(bundle);
        }
        return encryptor;
    }

    public NamespaceResolver getNamespaceResolver() {
        return namespaceResolver;
    }

    private SecureRandom getSecureRandom() {
        if (secureRandom == null) {
            secureRandom = new SecureRandom();
        }
        return secureRandom;
    }

}
