/*
 * Reads passcode restrictions from the capture fragment's extensions once, at construction, and
 * checks a candidate passcode against them. validatePasscode rejects an empty passcode first. It
 * then runs validate, which applies disallowed patterns, required patterns, allowed patterns and
 * character counts in that order and stops at the first failure. A failure's message comes from
 * the rule, from a string resource, or from the generic invalid-passcode string.
 * setPasscodeEditTextRestrictions applies the same maximum length and input type to an input
 * field.
 */
package com.qualevik.sdk.authenticator.capture;

import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;

import com.qualevik.sdk.authenticator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * <p>Validates passcodes against the restrictions supplied as extensions of the capture fragment:
 * allowed, required and disallowed regular expressions, required character counts and variety,
 * maximum length and input type.</p>
 */
public class SRPPasscodeRestrictionsManager extends AbstractPasscodeRestrictionsManager {

    /**
     * Used when "length.max" is absent; the constructor caps any value above 256 at 256.
     */
    private static int defaultMaxLength = 32;
    /**
     * Only "ALPHANUMERIC" changes the input type in setPasscodeEditTextRestrictions, so this
     * default and any other value keep the numeric keyboard.
     */
    private static String defaultType = "NUMERIC";

    /**
     * Defines a rule to match the user's passcode against.
     */
    private static class RegexRule {

        /**
         * The regular expression pattern to match the passcode against.
         */
        String pattern;

        /**
         * Message describing why the passcode failed this rule.
         */
        String message;

        RegexRule(){}
        RegexRule(String pattern){
            this.pattern = pattern;
        }
    }

    /**
     * Result of a passcode validation
     */
    private class ValidationResult {
        boolean valid = true;
        String message;

        public ValidationResult(boolean valid){
            this.valid = valid;
        }

        public ValidationResult(boolean valid, String message){
            this.valid = valid;
            this.message = message;
        }
    }

    /**
     * Filled by countChars, which puts each char into exactly one of these four counters.
     */
    private class CharCounts {
        private int digitCount;
        private int upperCount;
        private int lowerCount;
        private int symbolCount;
    }

    /**
     * Each required count defaults to 0; since counts never go below 0, a zero requirement always
     * passes.
     */
    private int requiredDigitCount;
    private int requiredUpperCaseCount;
    private int requiredLowerCaseCount;
    private int requiredSymbolCount;
    /**
     * Compared with countVarieties, which returns 0 to 4: one for each non-empty category among
     * digits, upper case, lower case and symbols.
     */
    private int requiredVarietyCount;

    private int maxLength;
    private String passcodeType;

    /**
     * Each list is null when its first numbered key is absent, and the check methods treat null as
     * "no restriction".
     */
    private List<RegexRule> allowedRules, requiredRules, disallowedRules;

    /**
     * Creates a new {@link SRPPasscodeRestrictionsManager}
     * @param captureFragment the {@link CaptureFragment} whose config info is to be used for passcode validation
     */
    public SRPPasscodeRestrictionsManager(CaptureFragment captureFragment){
        super(captureFragment);

        // A null default means an absent rule set stays null rather than becoming an empty list.
        allowedRules = loadRules("allowedRegEx", null);
        requiredRules = loadRules("requiredRegEx", null);
        disallowedRules = loadRules("disallowedRegEx", null);

        requiredDigitCount = captureFragment.getIntegerExtension("requiredDigitCount", 0);
        requiredUpperCaseCount = captureFragment.getIntegerExtension("requiredUpperCaseCount", 0);
        requiredLowerCaseCount = captureFragment.getIntegerExtension("requiredLowerCaseCount", 0);
        requiredSymbolCount = captureFragment.getIntegerExtension("requiredSymbolCount", 0);

        requiredVarietyCount = captureFragment.getIntegerExtension("requiredVarietyCount", 0);

        captureFragment.getBooleanExtension("denyConsecutive", false);

        maxLength = getCaptureFragment().getIntegerExtension("length.max", defaultMaxLength);

        // For example, a supplied 300 becomes 256, while 32 is kept as is.
        if(maxLength > 256) {
            Log.w("DAON", "Supplied maximum passcode input length is greater than 256. Truncating the supplied value (" + maxLength + ") to 256.");
            maxLength = 256;
        }

        passcodeType = getCaptureFragment().getExtension("type", defaultType);
    }

    /**
     * Reads base.1, base.2 and so on, stopping at the first missing index. If base.1 and base.3
     * exist but base.2 does not, only base.1 is loaded. Each rule's message comes from the key
     * plus ".message" and is null when absent.
     */
    private List<RegexRule> loadRules(String base, List<RegexRule> defaultRules){
        List<RegexRule> rules = new ArrayList<>();
        int index = 0;
        String val;
        do{
            index++;
            String key = base + "." + index;
            val = getCaptureFragment().getExtension(key, null);
            if(val != null){
                RegexRule rule = new RegexRule(val);
                rule.message = getCaptureFragment().getExtension(key + ".message", null);
                rules.add(rule);
            }
        }while(val != null);

        // Every caller passes null, so an empty result becomes null.
        if(rules.isEmpty()){
            rules = defaultRules;
        }

        return rules;
    }

    /**
     * The order decides which message the user sees. A passcode matching both a disallowed and an
     * allowed pattern is rejected with the disallowed message, and character counts are only
     * checked once all pattern rules pass.
     */
    private ValidationResult validate(String passcode){
        ValidationResult result;

        result = checkDisallowed(passcode);
        if(!result.valid) return result;

        result = checkRequired(passcode);
        if(!result.valid) return result;

        result = checkAllowed(passcode);
        if(!result.valid) return result;

        return checkCharCounts(passcode);
    }

    /**
     * A bad pattern makes the passcode invalid, with a message naming the pattern, rather than
     * letting the exception escape.
     */
    private ValidationResult invalidRegexResult(RegexRule rule, Exception ex){
        Log.e("DAON", "Invalid regex value: " + rule.pattern, ex);

        return new ValidationResult(false, getCaptureFragment().getString(R.string.invalid_regex, rule.pattern));
    }

    /**
     * Passes if any allowed pattern matches. When none match, every rule has been tried, so the
     * message is that of the last rule that has one. For example, with rules "a" (message "A") and
     * "b" (no message) both failing, the message is "A".
     */
    private ValidationResult checkAllowed(String passcode){
        // If at least one allowed rule is supplied, check them all. If any matches, then the passcode is good.
        ValidationResult result = null;

        String defaultFailureMessage = getCaptureFragment().getString(R.string.passcode_not_allowed);
        String failureMessage = defaultFailureMessage;
        if(allowedRules != null){
            boolean hasMatch = false;
            for(RegexRule rule : allowedRules){
                try{
                    // String.matches must match the whole passcode, so the pattern \d+ rejects
                    // "12a".
                    if(passcode.matches(rule.pattern)){
                        hasMatch = true;
                        break;
                    }else if(rule.message != null){
                        failureMessage = rule.message;
                    }
                }catch(PatternSyntaxException ex){
                    // A syntax error is only reached if no earlier rule matched; it leaves result
                    // set, so the block below keeps it.
                    result = invalidRegexResult(rule, ex);
                    break;
                }
            }

            if(result == null) {
                if (hasMatch) {
                    result = new ValidationResult(true);
                } else {
                    result = new ValidationResult(false, failureMessage);
                }
            }
        } else {
            result = new ValidationResult(true);
        }
        return result;
    }

    /**
     * The first matching disallowed rule decides. Its message may be null, which validatePasscode
     * replaces with the generic invalid string.
     */
    private ValidationResult checkDisallowed(String passcode){
        // If at least one disallowed rule is supplied, check them all. If any matches, then the passcode is no good.
        ValidationResult result = null;

        if(disallowedRules != null){
            for(RegexRule rule : disallowedRules){
                try{
                    if(passcode.matches(rule.pattern)){
                        result = new ValidationResult(false, rule.message);
                        break;
                    }
                }catch(PatternSyntaxException ex){
                    result = invalidRegexResult(rule, ex);
                    break;
                }
            }

            if(result == null) result = new ValidationResult(true);
        } else {
            result = new ValidationResult(true);
        }
        return result;
    }

    /**
     * Every required pattern must match the whole passcode; the first rule that fails supplies the
     * message.
     */
    private ValidationResult checkRequired(String passcode){
        // If at least one rule is supplied, check them all. If any is not matched, then the passcode is no good.
        ValidationResult result = null;

        if(requiredRules != null){
            for(RegexRule rule : requiredRules){
                try{
                    if(!passcode.matches(rule.pattern)){
                        result = new ValidationResult(false, rule.message);
                        break;
                    }
                }catch(PatternSyntaxException ex){
                    result = invalidRegexResult(rule, ex);
                    break;
                }
            }

            if(result == null) result = new ValidationResult(true);
        } else {
            result = new ValidationResult(true);
        }
        return result;
    }

    /**
     * Only the first shortfall is reported, checked in the order variety, digits, lower case,
     * upper case, symbols. For example, with requiredDigitCount 2, "ab1" has variety 2 but one
     * digit, giving the digit plural built with 2.
     */
    private ValidationResult checkCharCounts(String passcode){
        ValidationResult result = null;

        CharCounts counts = countChars(passcode);

        int vc = countVarieties(counts);
        if(vc < requiredVarietyCount){
            result = new ValidationResult(false, getCaptureFragment().getString(R.string.passcode_not_enough_variety));
        }else if(counts.digitCount < requiredDigitCount){
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            result = new ValidationResult(false, getCaptureFragment().getResources().getQuantityString(R.plurals.requiredDigits, requiredDigitCount, requiredDigitCount));
        }else if(counts.lowerCount < requiredLowerCaseCount){
            result = new ValidationResult(false, getCaptureFragment().getResources().getQuantityString(R.plurals.requiredLowerCaseChars, requiredLowerCaseCount, requiredLowerCaseCount));
        }else if(counts.upperCount < requiredUpperCaseCount){
            result = new ValidationResult(false, getCaptureFragment().getResources().getQuantityString(R.plurals.requiredUpperCaseChars, requiredUpperCaseCount, requiredUpperCaseCount));
        }else if(counts.symbolCount < requiredSymbolCount){
            result = new ValidationResult(false, getCaptureFragment().getResources().getQuantityString(R.plurals.requiredSymbols, requiredSymbolCount, requiredSymbolCount));
        }else{
            result = new ValidationResult(true);
        }

        return result;
    }

    private int countVarieties(CharCounts counts){
        int ret = 0;

        if(counts.symbolCount > 0) ret++;
        if(counts.upperCount > 0) ret++;
        if(counts.lowerCount > 0) ret++;
        if(counts.digitCount > 0) ret++;

        return ret;
    }

    /**
     * Counts per UTF-16 char. Anything that is not a digit, upper case or lower case counts as a
     * symbol, including spaces and letters without case. "Ab1!" gives one of each.
     */
    private CharCounts countChars(String str){
        CharCounts ret = new CharCounts();
        for(int i = 0; i < str.length(); i++){
            char c = str.charAt(i);
            if(Character.isDigit(c)){
                ret.digitCount++;
            }else if(Character.isUpperCase(c)){
                ret.upperCount++;
            }else if(Character.isLowerCase(c)){
                ret.lowerCount++;
            } else {
                ret.symbolCount++;
            }
        }
        return ret;
    }

    @Override
    public void setPasscodeEditTextRestrictions(EditText editText){
        // The numeric input type is the default
        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Replaces any filters already on the field.
        editText.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(maxLength)
        });

        if("ALPHANUMERIC".equals(passcodeType)){
            editText.setRawInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }

    /**
     * Returns null when the passcode is valid, otherwise an error whose message is always set.
     */
    @Override
    public IPasscodeRestrictionsManager.PasscodeValidationError validatePasscode(String passcode) {

        IPasscodeRestrictionsManager.PasscodeValidationError ret = null;

        // An empty passcode gets its own message and never reaches the pattern or count checks.
        if(passcode.length() == 0) {
            ret = new IPasscodeRestrictionsManager.PasscodeValidationError();
            ret.setMessage(getCaptureFragment().getString(R.string.passcode_empty));
        } else {

            ValidationResult validationResult = validate(passcode);
            if (!validationResult.valid) {
                ret = new IPasscodeRestrictionsManager.PasscodeValidationError();
                if (validationResult.message != null) {
                    ret.setMessage(validationResult.message);
                } else {
                    ret.setMessage(getCaptureFragment().getString(R.string.passcode_invalid));
                }
            }
        }

        return ret;
    }

}
