/*
 * Validates a passcode against rules carried in a Bundle and returns null when it passes.
 * Otherwise it returns an error wrapping the first failing message. Numbered rule keys are read in
 * order, and each rule set stops at its first missing index.
 */
package com.qualevik.sdk.authenticator.capture;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.qualevik.sdk.authenticator.R;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * The SRP passcode rules for a passcode given without UI (silent enrolment): read from the request
 * parameters instead of a capture fragment. Checks run as empty, maximum length, disallowed,
 * required, then allowed patterns ("&lt;base&gt;.1", "&lt;base&gt;.2", ... with optional
 * ".message").
 */
public class SilentSRPPasscodeRestrictionsManager implements IPasscodeRestrictionsManager {

    private final Bundle params;
    private final Context context;

    public SilentSRPPasscodeRestrictionsManager(Bundle params, Context context) {
        // A null bundle is replaced by an empty one, so every rule lookup misses and only the
        // empty check and the default 32-character limit apply.
        this.params = params != null ? params : new Bundle();
        this.context = context;
    }

    @Override
    public void setPasscodeEditTextRestrictions(EditText editText) {
    }

    @Override
    public PasscodeValidationError validatePasscode(String passcode) {
        String message = null;
        // "length.max" defaults to "32" and is capped at 256, so "500" yields 256. A non-numeric
        // value throws NumberFormatException out of this method.
        int maxLength = Math.min(Integer.parseInt(params.getString("length.max", "32")), 256);
        if (passcode.length() == 0) {
            message = context.getString(R.string.passcode_empty);
        } else if (passcode.length() > maxLength) {
            message = context.getString(R.string.passcode_too_long);
        } else {
            try {
                message = checkRules("disallowedRegEx", passcode, true);
                if (message == null) {
                    message = checkRules("requiredRegEx", passcode, false);
                }
                // Allowed rules apply only when "allowedRegEx.1" exists. With failOnMatch true,
                // checkRules returns null only when no allowed pattern matches, and that null
                // marks the passcode as not allowed. For example, the rule "\\d+" with "abc"
                // matches nothing, so the result is passcode_not_allowed.
                if (message == null && params.getString("allowedRegEx.1") != null && checkRules("allowedRegEx", passcode, true) == null) {
                    message = context.getString(R.string.passcode_not_allowed);
                }
            } catch (PatternSyntaxException e) {
                // A malformed pattern in any rule set becomes a message naming that pattern
                // instead of propagating.
                message = context.getString(R.string.invalid_regex, e.getPattern());
            }
        }
        if (message == null) {
            return null;
        }
        PasscodeValidationError error = new PasscodeValidationError();
        error.setMessage(message);
        return error;
    }

    /**
     * With failOnMatch a matching rule fails, otherwise a rule that does not match fails; the
     * failing rule's message (or the default) is returned, null when all pass.
     */
    private String checkRules(String base, String passcode, boolean failOnMatch) {
        // Indexes must run 1, 2, 3 without gaps: with only keys .1 and .3, just rule 1 is checked.
        for (int index = 1; params.getString(base + "." + index) != null; index++) {
            String key = base + "." + index;
            // matches() needs the whole passcode to match, so the pattern "\\d" fails for "12".
            boolean matches = Pattern.compile(params.getString(key)).matcher(passcode).matches();
            if (matches == failOnMatch) {
                return params.getString(key + ".message", context.getString(R.string.passcode_not_allowed));
            }
        }
        return null;
    }
}
