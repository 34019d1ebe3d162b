/*
 * Parses UAF protocol message arrays with Gson, checks their headers, versions and request
 * content, and picks the preferred message by version. It also derives the facet id and the final
 * challenge, and converts key ids and base64url text. Every version decision goes through
 * isSupported, which reads the supported versions from the shared SdkContext. Failures surface as
 * UafProcessingException carrying a UAF Error code, mostly PROTOCOL_ERROR.
 */
package com.qualevik.fido.client.sdk.uaf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.DeregistrationRequest;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.Policy;
import com.qualevik.fido.client.sdk.model.RegistrationRequest;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.model.UafRequestWithPolicy;
import com.qualevik.fido.client.sdk.model.Version;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Parsing, checking and encoding of UAF protocol messages.
 */
public class UafMessageUtils {

	/**
	 * Chooses between request and response model classes in messageType. Content checks run only
	 * for Request.
	 */
	public enum OpDirection {
		Request,
		Response
	}

	/**
	 * Uses the URL-safe alphabet on a single line; each method adds or drops padding itself.
	 */
	private static final int BASE64_URL = Base64.URL_SAFE | Base64.NO_WRAP;
	/**
	 * One shared Gson used for all parsing and reading in this class.
	 */
	private static final Gson GSON = new Gson();

	/**
	 * Parses a UAF message array and checks each message's header. When an operation is given,
	 * every message must be of that operation; otherwise the first message's operation is used.
	 *
	 * @throws UafProcessingException PROTOCOL_ERROR for malformed JSON or headers, or a message of
	 *                                another operation; UNSUPPORTED_VERSION when no message has a
	 *                                version the SDK supports
	 */
	public static UafProtocolMessageBase[] validateUafMessage(String message, OpDirection direction, Operation operation) {
		// Checks only headers, operation and version, not request content.
		return validateUafMessage(message, direction, operation, false);
	}

	/**
	 * As {@link #validateUafMessage(String, OpDirection, Operation)}; with checkContent each
	 * request must also carry what its operation needs (a challenge and policy, or the
	 * authenticators to deregister).
	 */
	public static UafProtocolMessageBase[] validateUafMessage(String message, OpDirection direction, Operation operation, boolean checkContent) {
		JsonArray array;
		try {
			JsonElement element = JsonParser.parseString(message);
			// Anything other than a JSON array, including text that fails to parse, ends up as
			// null and so as PROTOCOL_ERROR.
			array = element.isJsonArray() ? element.getAsJsonArray() : null;
		} catch (RuntimeException e) {
			array = null;
		}
		if (array == null || array.size() == 0) {
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
		Operation op = operation;
		if (op == null) {
			// When no operation is given, the first message sets it, and all the others must match
			// it.
			op = readOperation(array.get(0));
		}
		Class<? extends UafProtocolMessageBase> type = messageType(op, direction);
		// The array is created with the concrete message class, such as RegistrationRequest[], so
		// callers can cast the result to that array type.
		UafProtocolMessageBase[] result = (UafProtocolMessageBase[]) Array.newInstance(type, array.size());
		// One supported version anywhere in the array is enough: versions 1.0 and 3.0, with only
		// 1.0 supported, pass.
		boolean versionSupported = false;
		for (int i = 0; i < array.size(); i++) {
			// readOperation throws PROTOCOL_ERROR for a missing header or op, or for an op name
			// that is not an Operation constant.
			if (readOperation(array.get(i)) != op) {
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}
			UafProtocolMessageBase msg;
			try {
				msg = GSON.fromJson(array.get(i), type);
			} catch (RuntimeException e) {
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}
			// A message without a header or upv cannot be version checked, so it is rejected.
			if (msg == null || msg.header == null || msg.header.upv == null) {
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}
			if (isSupported(msg.header.upv)) {
				versionSupported = true;
			}
			if (checkContent && direction == OpDirection.Request) {
				checkRequestContent(msg);
			}
			result[i] = msg;
		}
		// This is checked after the loop, so a PROTOCOL_ERROR in any message takes precedence over
		// UNSUPPORTED_VERSION.
		if (!versionSupported) {
			throw new UafProcessingException(Error.UNSUPPORTED_VERSION);
		}
		return result;
	}

	private static Operation readOperation(JsonElement element) {
		try {
			JsonObject header = element.getAsJsonObject().getAsJsonObject("header");
			return Operation.valueOf(header.get("op").getAsString());
		} catch (RuntimeException e) {
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
	}

	private static Class<? extends UafProtocolMessageBase> messageType(Operation op, OpDirection direction) {
		// Any operation other than Reg and Auth maps to DeregistrationRequest, in either
		// direction.
		switch (op) {
			case Reg:
				return direction == OpDirection.Request ? RegistrationRequest.class : RegistrationResponse.class;
			case Auth:
				return direction == OpDirection.Request ? AuthenticationRequest.class : AuthenticationResponse.class;
			default:
				return DeregistrationRequest.class;
		}
	}

	private static void checkRequestContent(UafProtocolMessageBase msg) {
		if (msg instanceof RegistrationRequest) {
			RegistrationRequest request = (RegistrationRequest) msg;
			// Registration needs a non-empty challenge and username; authentication needs only a
			// challenge.
			if (isEmpty(request.challenge) || isEmpty(request.username)) {
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}
			checkPolicy(request.policy);
		} else if (msg instanceof AuthenticationRequest) {
			AuthenticationRequest request = (AuthenticationRequest) msg;
			if (isEmpty(request.challenge)) {
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}
			checkPolicy(request.policy);
		} else if (msg instanceof DeregistrationRequest) {
			// Deregistration only needs the authenticators array to be present; an empty array
			// passes.
			if (((DeregistrationRequest) msg).authenticators == null) {
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}
		}
	}

	private static void checkPolicy(Policy policy) {
		// A policy needs at least one accepted set, and every set needs at least one entry. For
		// example, accepted [[x], []] fails on the second set.
		if (policy == null || policy.accepted == null || policy.accepted.length == 0) {
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
		for (int i = 0; i < policy.accepted.length; i++) {
			if (policy.accepted[i] == null || policy.accepted[i].length == 0) {
				throw new UafProcessingException(Error.PROTOCOL_ERROR);
			}
		}
	}

	private static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	private static boolean isSupported(Version version) {
		Version[] supported = SdkContext.getInstance().getSupportedVersions();
		if (supported == null) {
			// With no configured list, any 1.x version counts, such as 1.0 and 1.1, while 2.0 does
			// not.
			return version.major == 1;
		}
		for (Version v : supported) {
			// With a configured list, major and minor must both match one of its versions exactly.
			if (v.major == version.major && v.minor == version.minor) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads the policy of a UAF request, or a bare policy.
	 *
	 * @throws UafProcessingException PROTOCOL_ERROR when no policy with accepted sets is found
	 */
	public static Policy validateUafPolicy(String message) {
		Policy policy = null;
		try {
			JsonElement element = JsonParser.parseString(message);
			if (element.isJsonArray() && element.getAsJsonArray().size() > 0) {
				UafRequestWithPolicy[] requests = GSON.fromJson(element, UafRequestWithPolicy[].class);
				// For an array, the policy comes from the message that
				// getMostPreferredMessageIndex picks.
				policy = requests[getMostPreferredMessageIndex(requests)].policy;
			} else if (element.isJsonObject()) {
				JsonObject object = element.getAsJsonObject();
				// An object is read through its policy member if it has one, and otherwise as a
				// Policy itself. Other JSON leaves policy null, which checkPolicy rejects.
				policy = object.has("policy") ? GSON.fromJson(object.get("policy"), Policy.class) : GSON.fromJson(object, Policy.class);
			}
		} catch (UafProcessingException e) {
			// A UafProcessingException keeps its own code instead of becoming PROTOCOL_ERROR.
			throw e;
		} catch (RuntimeException e) {
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
		checkPolicy(policy);
		return policy;
	}

	/**
	 * The index of the message with the highest UAF version the SDK supports, or 0 when there is
	 * none.
	 */
	public static int getMostPreferredMessageIndex(UafProtocolMessageBase[] messages) {
		int index = 0;
		Version best = null;
		// With versions 1.0, 1.1 and 2.0 and only 1.0 and 1.1 supported, the result is index 1.
		// When versions are equal, the first one wins.
		for (int i = 0; i < messages.length; i++) {
			// Entries without a header or version are skipped rather than causing a failure.
			if (messages[i] == null || messages[i].header == null || messages[i].header.upv == null) {
				continue;
			}
			Version upv = messages[i].header.upv;
			if (!isSupported(upv)) {
				continue;
			}
			if (best == null || upv.major > best.major || (upv.major == best.major && upv.minor > best.minor)) {
				best = upv;
				index = i;
			}
		}
		return index;
	}

	/**
	 * The header extensions of a UAF message as id to data, or null when the message cannot be
	 * read.
	 */
	public static Bundle getHeaderExtensions(String message) {
		try {
			// Non-array JSON or malformed text throws here, and the method then returns null.
			UafRequestWithPolicy[] messages = GSON.fromJson(message, UafRequestWithPolicy[].class);
			if (messages == null || messages.length == 0) {
				return null;
			}
			UafProtocolMessageBase msg = messages[getMostPreferredMessageIndex(messages)];
			Bundle bundle = new Bundle();
			if (msg.header != null && msg.header.exts != null) {
				for (Extension ext : msg.header.exts) {
					// Extensions with the same id overwrite each other, so the last one's data is
					// kept.
					bundle.putString(ext.id, ext.data);
				}
			}
			return bundle;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * The base64url encoded final challenge parameters: the app id, the server challenge and this
	 * app's facet id.
	 */
	public static String createFinalChallenge(String appId, String challenge, Gson gson) {
		JsonObject params = new JsonObject();
		params.addProperty("appID", appId);
		params.addProperty("challenge", challenge);
		params.addProperty("facetID", getFacetId(SdkContext.getInstance().getContext()));
		// channelBinding is always an empty object.
		params.add("channelBinding", new JsonObject());
		// The JSON string from the given Gson is encoded as UTF-8, then as base64url without
		// padding.
		return encodeBase64URLSafeString(gson.toJson(params).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The app's UAF facet id: "android:apk-key-hash:" and the base64 SHA-1 of its signing
	 * certificate (of its package name when it is unsigned).
	 */
	public static String getFacetId(Context context) {
		try {
			// The package name bytes are the fallback identity when no signature is reported.
			byte[] identity = context.getPackageName().getBytes(StandardCharsets.UTF_8);
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			Signature[] signatures = info.signatures;
			if (signatures != null && signatures.length > 0) {
				// When the app has several signatures, only the first is hashed.
				identity = signatures[0].toByteArray();
			}
			byte[] hash = MessageDigest.getInstance("SHA-1").digest(identity);
			// SHA-1 gives 20 bytes, so the hash is 27 characters of standard base64 without
			// padding.
			return "android:apk-key-hash:" + Base64.encodeToString(hash, Base64.NO_WRAP | Base64.NO_PADDING);
		} catch (Exception e) {
			// Any failure, such as an unknown package or a null context, becomes UNEXPECTED_ERROR.
			throw new UafProcessingException(Error.UNEXPECTED_ERROR);
		}
	}

	/**
	 * Checks that a chosen authenticator set is one of the offered sets.
	 *
	 * @throws UafProcessingException NO_SUITABLE_AUTHENTICATOR otherwise
	 */
	public static void validateAuthenticatorSet(Authenticator[] chosen, Authenticator[][] offered) {
		// A null choice or a null list of offered sets never matches.
		if (chosen == null || offered == null) {
			throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
		}
		for (Authenticator[] set : offered) {
			// Sets are compared in order: [A, B] matches an offered [A, B] but not [B, A].
			if (sameAaids(chosen, set)) {
				return;
			}
		}
		throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
	}

	/**
	 * Checks that each chosen set is one of the offered sets.
	 */
	public static void validateAuthenticatorSets(Authenticator[][] chosen, Authenticator[][] offered) {
		// An empty choice is rejected at once; otherwise the first chosen set with no match
		// throws.
		if (chosen == null || chosen.length == 0) {
			throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
		}
		for (Authenticator[] set : chosen) {
			validateAuthenticatorSet(set, offered);
		}
	}

	private static boolean sameAaids(Authenticator[] a, Authenticator[] b) {
		// Sets of different length, or a missing offered set, never match. A null entry on either
		// side also fails the match.
		if (b == null || a.length != b.length) {
			return false;
		}
		for (int i = 0; i < a.length; i++) {
			if (a[i] == null || b[i] == null || !a[i].getAaid().equals(b[i].getAaid())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The UAF (base64url) form of a key id given as text by an authenticator.
	 */
	public static String uafEncodeKeyId(String keyId) {
		// The text is taken as UTF-8, so "ab" becomes "YWI".
		return uafEncodeKeyId(keyId.getBytes(StandardCharsets.UTF_8));
	}

	public static String uafEncodeKeyId(byte[] keyId) {
		return encodeBase64URLSafeString(keyId);
	}

	/**
	 * The authenticator's own key id text from its UAF (base64url) form.
	 */
	public static String uafDecodeKeyId(String keyId) {
		// Reverses uafEncodeKeyId(String), so "YWI" gives "ab".
		return new String(decodeBase64URL(keyId), StandardCharsets.UTF_8);
	}

	public static byte[] decodeBase64URL(String value) {
		try {
			// Invalid base64 input throws IllegalArgumentException, which is reported as
			// PROTOCOL_ERROR.
			return Base64.decode(value, Base64.URL_SAFE);
		} catch (IllegalArgumentException e) {
			throw new UafProcessingException(Error.PROTOCOL_ERROR);
		}
	}

	public static String encodeBase64URLSafeString(byte[] bytes) {
		// No padding and no line breaks: the bytes 0x61 0x62 give "YWI".
		return Base64.encodeToString(bytes, BASE64_URL | Base64.NO_PADDING);
	}

	public static String encodeBase64URLSafeStringWithPadding(byte[] bytes) {
		// The same, but with '=' padding, so 0x61 0x62 gives "YWI=".
		return Base64.encodeToString(bytes, BASE64_URL);
	}
}
