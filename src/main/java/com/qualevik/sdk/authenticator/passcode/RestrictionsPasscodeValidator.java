/*
 * Checks a passcode against rules read once, in the constructor, from the controller's extensions:
 * numbered lists of regex rules and minimum counts of digits, upper-case, lower-case and symbol
 * characters. validatePasscode rejects null or empty input, then validate runs the disallowed,
 * required, allowed and complexity checks in that order. The first failing check supplies its
 * message, which becomes an AuthenticatorError. A null return means the passcode passed every
 * check.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.content.Context;
import android.util.Log;

import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.PasscodeControllerProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Validates restrictions passcode.
 */
public class RestrictionsPasscodeValidator extends PasscodeValidatorBase {

    private static int defaultMaxLength = 32;
    private static String defaultType = "NUMERIC";

    private int maxLength;
    /**
     * Each list is null when no rule is configured, which makes its check pass; a non-null list
     * from loadPatterns always holds at least one rule.
     */
    private List<RegexRule> allowedPatterns;
    private List<RegexRule> requiredPatterns;
    private List<RegexRule> disallowedPatterns;
    /**
     * These minimums default to 0, so an unset count never fails; requiredVariety counts distinct
     * character classes, 0 to 4.
     */
    private int requiredDigits;
    private int requiredUpperCase;
    private int requiredLowerCase;
    private int requiredSymbols;
    private int requiredVariety;

    /**
     * Constructor.
     * </p>
     * @param context The application context
     * @param protocol The passcode controller
     */
    public RestrictionsPasscodeValidator(Context context, PasscodeControllerProtocol protocol) {
        super(context, protocol);

        allowedPatterns = loadPatterns("allowedRegEx", null);
        requiredPatterns = loadPatterns("requiredRegEx", null);
        disallowedPatterns = loadPatterns("disallowedRegEx", null);
        requiredDigits = getController().getIntegerExtension("requiredDigitCount", 0);
        requiredUpperCase = getController().getIntegerExtension("requiredUpperCaseCount", 0);
        requiredLowerCase = getController().getIntegerExtension("requiredLowerCaseCount", 0);
        requiredSymbols = getController().getIntegerExtension("requiredSymbolCount", 0);
        requiredVariety = getController().getIntegerExtension("requiredVarietyCount", 0);

        getController().getBooleanExtension("denyConsecutive", false);
        // A configured maximum above 256 is clamped, so 300 becomes 256; with no extension the
        // default of 32 applies.
        maxLength = getController().getIntegerExtension("length.max", defaultMaxLength);
        if (maxLength > 256) {
            Log.w("DAON", "Supplied maximum passcode input length is greater than 256. Truncating the supplied value (" + maxLength + ") to 256.");
            maxLength = 256;
        }

        getController().getExtension("type", defaultType);
    }

    /**
     * Reads baseKey.1, baseKey.2 and so on until the first missing index, so a gap ends the list:
     * with allowedRegEx.1 and allowedRegEx.3 set, only rule 1 is loaded. Each rule's optional
     * message comes from the same key plus ".message".
     */
    private List<RegexRule> loadPatterns(String baseKey, List<RegexRule> defaultPatterns) {
        List<RegexRule> patterns = new ArrayList<RegexRule>();
        int index = 0;
        String pattern = null;
        do {
            index++;

            String key = baseKey + "." + index;

            pattern = getController().getExtension(key, null);
            if (pattern != null) {
                RegexRule rule = new RegexRule(pattern);
                rule.message = getController().getExtension(key + ".message", null);
                patterns.add(rule);
            }
        } while (pattern != null);

        // An empty result falls back to defaultPatterns, which the constructor passes as null.
        if (patterns.isEmpty()) {
            patterns = defaultPatterns;
        }

        return patterns;
    }

    /**
     * Order matters: a passcode that is both disallowed and too simple reports the disallowed
     * rule's message, because the first failure returns at once.
     */
    private ValidationResult validate(char[] passcode) {

        // Check for disallowed patterns.
        ValidationResult result = checkDisallowed(passcode);
        if (!result.valid) {
            return result;
        }

        // Check if any required regexes are not matched.
        result = checkRequired(passcode);
        if (!result.valid) {
            return result;
        }

        // Check the passcode matches an allowed pattern.
        result = checkAllowed(passcode);
        if (!result.valid) {
            return result;
        }

        // Check if passcode complexity is not met.
        result = checkComplexity(passcode);
        if (!result.valid) {
            return result;
        }

        return new ValidationResult(true);
    }

    /**
     * Passes as soon as any rule matches the whole passcode, since Pattern.matches needs a full
     * match and not a substring. If none match, the message is that of the last non-matching rule
     * that has one; otherwise it is the generic not-allowed string.
     */
    private ValidationResult checkAllowed(char[] passcode) {

        ValidationResult result;
        String errorMessage = getContext().getString(R.string.passcode_not_allowed);

        if (allowedPatterns != null) {
            // CharArraySlice wraps the array as the CharSequence that Pattern.matches takes.
            CharArraySlice sequence = new CharArraySlice(passcode);

            for (RegexRule rule : allowedPatterns) {
                try {
                    if (Pattern.matches(rule.pattern, sequence)) {
                        return new ValidationResult(true);
                    } else if (rule.message != null) {
                        errorMessage = rule.message;
                    }
                } catch (PatternSyntaxException e) {
                    // A malformed pattern stops the scan at once, even if a later rule would have
                    // matched.
                    return invalidRegex(rule, e);
                }
            }

            result = new ValidationResult(false, errorMessage);
        } else {
            result = new ValidationResult(true);
        }

        return result;
    }

    /**
     * Fails on the first rule that matches the entire passcode. The rule's message may be null, in
     * which case validatePasscode falls back to the generic invalid string.
     */
    private ValidationResult checkDisallowed(char[] passcode) {

        if (disallowedPatterns != null) {
            CharArraySlice sequence = new CharArraySlice(passcode);

            for (RegexRule rule : disallowedPatterns) {
                try {
                    if (Pattern.matches(rule.pattern, sequence)) {
                        return new ValidationResult(false, rule.message);
                    }
                } catch (PatternSyntaxException e) {
                    return invalidRegex(rule, e);
                }
            }
        }

        return new ValidationResult(true);
    }

    /**
     * Every required rule must match the whole passcode; the first rule that does not match
     * supplies the failure message.
     */
    private ValidationResult checkRequired(char[] passcode) {

        if (requiredPatterns != null) {
            CharArraySlice sequence = new CharArraySlice(passcode);

            for (RegexRule rule : requiredPatterns) {
                try {
                    if (!Pattern.matches(rule.pattern, sequence)) {
                        return new ValidationResult(false, rule.message);
                    }
                } catch (PatternSyntaxException e) {
                    return invalidRegex(rule, e);
                }
            }
        }

        return new ValidationResult(true);
    }

    /**
     * Variety is checked before the per-class minimums. For example, "Ab1" counts as 1 digit, 1
     * upper, 1 lower and 0 symbols, giving a variety of 3. It fails when requiredVariety is 4,
     * before any digit count is looked at.
     */
    private ValidationResult checkComplexity(char[] passcode) {
        CharClassCounts counts = countCharClasses(passcode);

        if (getVarietyCount(counts) < requiredVariety) {
            return new ValidationResult(false, getContext().getString(R.string.passcode_not_enough_variety));
        }

        if (counts.digits < requiredDigits) {
            // getQuantityString picks the plural form for the required count and also formats that
            // count into the text.
            return new ValidationResult(false, getContext().getResources().getQuantityString(R.plurals.requiredDigits, requiredDigits, requiredDigits));
        }

        if (counts.lower < requiredLowerCase) {
            return new ValidationResult(false, getContext().getResources().getQuantityString(R.plurals.requiredLowerCaseChars, requiredLowerCase, requiredLowerCase));
        }

        if (counts.upper < requiredUpperCase) {
            return new ValidationResult(false, getContext().getResources().getQuantityString(R.plurals.requiredUpperCaseChars, requiredUpperCase, requiredUpperCase));
        }

        if (counts.symbols < requiredSymbols) {
            return new ValidationResult(false, getContext().getResources().getQuantityString(R.plurals.requiredSymbols, requiredSymbols, requiredSymbols));
        }

        return new ValidationResult(true);
    }

    @Override
    public AuthenticatorError validatePasscode(char[] passcode) {

        AuthenticatorError error = null;

        // Empty input is rejected before any rule runs, so the pattern checks never see a
        // zero-length array.
        if (passcode == null || passcode.length == 0) {
            return new AuthenticatorError(ErrorCodes.ERROR_PASSCODE_EMPTY, getContext().getString(R.string.passcode_empty));
        }

        // Validate the passcode
        ValidationResult result = validate(passcode);
        if(!result.valid) {
            // Passcode invalid, set error message
            String message;
            if(result.message != null) {
                message = result.message;
            } else {
                message = getContext().getString(R.string.passcode_invalid);
            }
            error = new AuthenticatorError(ErrorCodes.ERROR_PASSCODE_INVALID_VALUE, message);
        }
        return error;
    }

    /**
     * Logs the cause and returns a failed result whose user-facing message includes the offending
     * pattern.
     */
    private ValidationResult invalidRegex(RegexRule rule, Exception e) {
        Log.e("DAON", "Invalid regex value: " + rule.pattern, e);
        return new ValidationResult(false, getContext().getString(R.string.invalid_regex, rule.pattern));
    }

    /**
     * Counts how many of the four classes occur at least once, so the result is between 0 and 4;
     * "aaa" gives 1.
     */
    private int getVarietyCount(CharClassCounts counts) {
        int count = 0;

        if (counts.symbols > 0) {
            count++;
        }
        if (counts.upper > 0) {
            count++;
        }
        if (counts.lower > 0) {
            count++;
        }
        if (counts.digits > 0) {
            count++;
        }

        return count;
    }

    /**
     * Each character falls into exactly one class, tested in this order: digit, then upper case,
     * then lower case. Anything else, such as spaces, punctuation or letters without case, counts
     * as a symbol.
     */
    private CharClassCounts countCharClasses(char[] input) {
        CharClassCounts counts = new CharClassCounts();

        for (int index = 0; index < input.length; index++) {
            char ch = input[index];

            if (Character.isDigit(ch)) {
                counts.digits++;
            } else if (Character.isUpperCase(ch)) {
                counts.upper++;
            } else if (Character.isLowerCase(ch)) {
                counts.lower++;
            } else {
                counts.symbols++;
            }
        }

        return counts;
    }

    private class CharClassCounts {
        private int digits;
        private int symbols;
        private int upper;
        private int lower;
    }

    /**
     * Carries the outcome of a check; message stays null when a failing rule has no message of its
     * own.
     */
    private class ValidationResult {
        boolean valid;
        String message;

        public ValidationResult(boolean valid) {
            this.valid = valid;
        }

        public ValidationResult(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }

    private static class RegexRule {
        String pattern;
        String message;

        RegexRule() {}

        RegexRule(String pattern) {
            this.pattern = pattern;
        }
    }
}
