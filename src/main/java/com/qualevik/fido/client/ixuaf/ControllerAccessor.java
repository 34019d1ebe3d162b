package com.qualevik.fido.client.ixuaf;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.FingerprintCaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.OOTPControllerProtocol;
import com.qualevik.sdk.authenticator.controller.PasscodeControllerProtocol;
import com.qualevik.sdk.authenticator.controller.PatternControllerProtocol;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;
import com.qualevik.sdk.palmauthenticator.controller.PalmControllerProtocol;
import com.qualevik.sdk.voiceauthenticator.controller.VoiceControllerProtocol;

/**
 * Gives access to the capture controllers of the headless authenticators in an authenticator choice group.
 */
public class ControllerAccessor {
    /**
     *
     * @param choices Authenticator choices
     * @return If fingerprint authenticator is present this function returns instance of
     * FingerprintCaptureControllerProtocol, otherwise null.
     */
    public static FingerprintCaptureControllerProtocol getFingerprintController(AuthenticatorChoiceGroup choices) throws Exception {
        // A null group yields null, the same result as a missing factor, so callers cannot tell
        // the two apart.
        if (choices == null) return null;

        // Only the first match found by the group is used; a second fingerprint authenticator in
        // the group is never reached.
        AuthenticatorWithIndex authenticatorWithIndex = choices.getAuthenticatorWithFactor(Authenticator.Factor.FINGERPRINT);
        // No authenticator of this factor in the group gives null rather than an exception.
        if (authenticatorWithIndex == null) return null;

        // The index from the group is used against the same group's list, so both must come from
        // one group. A non-headless entry throws ClassCastException, as does a controller of
        // another type.
        return (FingerprintCaptureControllerProtocol) choices.getAuthenticators().get(authenticatorWithIndex.getIndex()).getController();
    }

    /**
     *
     * @param choices Authenticator choice
     * @return If passcode authenticator is present this function returns instance of passcode controller(PasscodeControllerProtocol).
     * If passcode authenticator is not present this function returns null.
     * This function throws exceptions of any failure while trying to retrieve the passcode controller.
     */
    public static PasscodeControllerProtocol getPasscodeController(AuthenticatorChoiceGroup choices) throws Exception {
        // Same null contract as the fingerprint lookup: null group or no passcode authenticator
        // both give null.
        if (choices == null) return null;

        AuthenticatorWithIndex authenticatorWithIndex = choices.getAuthenticatorWithFactor(Authenticator.Factor.PASSCODE);
        if (authenticatorWithIndex == null) return null;

        // Throws ClassCastException if the entry is not a HeadlessAuthenticator or its controller
        // is not a passcode controller.
        return (PasscodeControllerProtocol) choices.getAuthenticators().get(authenticatorWithIndex.getIndex()).getController();
    }

    /**
     *
     * @param choices Authenticator choice
     * @return If face authenticator is present this function returns instance of Face controller(FaceControllerProtocol).
     * If face authenticator is not present this function returns null.
     * This function throws exceptions of any failure while trying to retrieve the face controller.
     */
    public static FaceControllerProtocol getFaceController(AuthenticatorChoiceGroup choices) throws Exception {
        // A null group and a missing face authenticator both give null.
        if (choices == null) return null;

        AuthenticatorWithIndex authenticatorWithIndex = choices.getAuthenticatorWithFactor(Authenticator.Factor.FACE);
        if (authenticatorWithIndex == null) return null;

        // The cast fails with ClassCastException if the headless entry's controller is not a face
        // controller.
        return (FaceControllerProtocol) choices.getAuthenticators().get(authenticatorWithIndex.getIndex()).getController();
    }

    /**
     *
     * @param choices Authenticator choice
     * @return If voice authenticator is present this function returns instance of Voice controller(VoiceControllerProtocol).
     * If voice authenticator is not present this function returns null.
     * This function throws exceptions of any failure while trying to retrieve the voice controller.
     */
    public static VoiceControllerProtocol getVoiceController(AuthenticatorChoiceGroup choices) throws Exception {
        // A null group and a missing voice authenticator both give null.
        if (choices == null) return null;

        AuthenticatorWithIndex authenticatorWithIndex = choices.getAuthenticatorWithFactor(Authenticator.Factor.VOICE);
        if (authenticatorWithIndex == null) return null;

        // The cast fails with ClassCastException if the headless entry's controller is not a voice
        // controller.
        return (VoiceControllerProtocol) choices.getAuthenticators().get(authenticatorWithIndex.getIndex()).getController();
    }


    /**
     *
     * @param choices Authenticator choice
     * @return If silent authenticator is present this function returns its controller(CaptureControllerProtocol).
     * If silent authenticator is not present this function returns null.
     * This function throws exceptions of any failure while trying to retrieve the silent controller.
     */
    public static CaptureControllerProtocol getSilentController(AuthenticatorChoiceGroup choices) throws Exception {
        // A null group and a missing silent authenticator both give null.
        if (choices == null) return null;

        AuthenticatorWithIndex authenticatorWithIndex = choices.getAuthenticatorWithFactor(Authenticator.Factor.SILENT);
        if (authenticatorWithIndex == null) return null;

        // The generic controller type is returned uncast, so only the HeadlessAuthenticator cast
        // can fail here.
        return choices.getAuthenticators().get(authenticatorWithIndex.getIndex()).getController();
    }

    /**
     *
     * @param choices Authenticator choice
     * @return If OOTP authenticator is present this function returns instance of OOTP controller(OOTPControllerProtocol).
     * If OOTP authenticator is not present this function returns null.
     * This function throws exceptions of any failure while trying to retrieve the OOTP controller.
     */
    public static OOTPControllerProtocol getOOTPController(AuthenticatorChoiceGroup choices) throws Exception {
        if (choices == null) return null;

        // The OOTP controller is looked up by the OTP factor.
        AuthenticatorWithIndex authenticatorWithIndex = choices.getAuthenticatorWithFactor(Authenticator.Factor.OTP);
        if (authenticatorWithIndex == null) return null;

        // The cast fails with ClassCastException if the headless entry's controller is not an OOTP
        // controller.
        return (OOTPControllerProtocol) choices.getAuthenticators().get(authenticatorWithIndex.getIndex()).getController();
    }

    /**
     *
     * @param choices Authenticator choice
     * @return If pattern authenticator is present this function returns instance of pattern controller(PatternControllerProtocol).
     * If pattern authenticator is not present this function returns null.
     * This function throws exceptions of any failure while trying to retrieve the pattern controller.
     */
    public static PatternControllerProtocol getPatternController(AuthenticatorChoiceGroup choices) throws Exception {
        // A null group and a missing pattern authenticator both give null.
        if (choices == null) return null;

        AuthenticatorWithIndex authenticatorWithIndex = choices.getAuthenticatorWithFactor(Authenticator.Factor.PATTERN);
        if (authenticatorWithIndex == null) return null;

        // The cast fails with ClassCastException if the headless entry's controller is not a
        // pattern controller.
        return (PatternControllerProtocol) choices.getAuthenticators().get(authenticatorWithIndex.getIndex()).getController();
    }

    /**
     *
     * @param choices Authenticator choice
     * @return If palm authenticator is present this function returns instance of palm controller(PalmControllerProtocol).
     * If palm authenticator is not present this function returns null.
     * This function throws exceptions of any failure while trying to retrieve the palm controller.
     */
    public static PalmControllerProtocol getPalmController(AuthenticatorChoiceGroup choices) throws Exception {
        if (choices == null) return null;

        // The palm controller is looked up by the HAND factor.
        AuthenticatorWithIndex authenticatorWithIndex = choices.getAuthenticatorWithFactor(Authenticator.Factor.HAND);
        if (authenticatorWithIndex == null) return null;

        // The cast fails with ClassCastException if the headless entry's controller is not a palm
        // controller.
        return (PalmControllerProtocol) choices.getAuthenticators().get(authenticatorWithIndex.getIndex()).getController();
    }
}
