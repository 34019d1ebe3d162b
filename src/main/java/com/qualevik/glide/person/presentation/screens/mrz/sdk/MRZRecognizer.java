/*
 * Builds a machine-readable zone from OCR text lines fed in one at a time. process cleans each
 * line and passes it to matchPassport or matchVisa, which cache a recognised first line in shared
 * fields under lock and then wait for a second line that fits the same layout. The joined text is
 * accepted only if getBAC can pull the required fields from it; otherwise the cached lines are
 * cleared. A 10000 ms Timer, started once a first line is cached, clears the cached lines if no
 * result arrives in time.
 */
package com.qualevik.glide.person.presentation.screens.mrz.sdk;

import android.text.TextUtils;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MRZRecognizer {

    /**
     * Row lengths in characters, used both for LOW-accuracy padding and by the is* checks that
     * classify the cached first line; MRV-A rows have the same length as TD3 rows.
     */
    private static final int LENGTH_TD1 = 30;
    private static final int LENGTH_TD3 = 44;
    private static final int LENGTH_MRV_A = 44;
    private static final int LENGTH_MRV_B = 36;

    /**
     * Groups sum to 2+3+9+1+15 = 30 characters, so a match is always exactly LENGTH_TD1 long; the
     * first row must start with A, C or I.
     */
    private final static Pattern PATTERN_TD1_LINE_1 = Pattern.compile("([ACI][A-Z0-9<])([A-Z<]{3})([A-Z0-9<]{9})([0-9])([A-Z0-9<]{15})");
    /**
     * 6+1+1+6+1+3+11+1 = 30 characters.
     */
    private final static Pattern PATTERN_TD1_LINE_2 = Pattern.compile("([0-9]{6})([0-9])([MFX<])([0-9]{6})([0-9])([A-Z<]{3})([A-Z0-9<]{11})([0-9])");
    private final static Pattern PATTERN_TD1_LINE_3 = Pattern.compile("([A-Z<]{30})");

    /**
     * 2+3+39 = 44 characters, and the row must start with P.
     */
    private final static Pattern PATTERN_TD3_LINE_1 = Pattern.compile("(P[A-Z0-9<])([A-Z<]{3})([A-Z<]{39})");
    /**
     * 9+1+3+6+1+1+6+1+14+1+1 = 44 characters.
     */
    private final static Pattern PATTERN_TD3_LINE_2 = Pattern.compile("([A-Z0-9<]{9})([0-9])([A-Z<]{3})([0-9]{6})([0-9])([MFX<])([0-9]{6})([0-9])([A-Z0-9<]{14})([0-9<])([0-9])");


    // Visa MRV-A patterns
    private final static Pattern PATTERN_VISAS_MRV_A_LINE_1 = Pattern.compile("(V[A-Z0-9<])([A-Z<]{3})([A-Z<]{39})");
    /**
     * 9+1+3+6+1+1+6+1+16 = 44 characters.
     */
    private final static Pattern PATTERN_VISAS_MRV_A_LINE_2 = Pattern.compile("([A-Z0-9<]{9})([0-9])([A-Z<]{3})([0-9]{6})([0-9])([MFX<])([0-9]{6})([0-9])([A-Z0-9<]{16})");


    // Visa MRV-B patterns
    private final static Pattern PATTERN_VISAS_MRV_B_LINE_1 = Pattern.compile("(V[A-Z0-9<])([A-Z<]{3})([A-Z<]{31})");
    /**
     * 9+1+3+6+1+1+6+1+8 = 36 characters; the matching first row is 2+3+31 = 36.
     */
    private final static Pattern PATTERN_VISAS_MRV_B_LINE_2 = Pattern.compile("([A-Z0-9<]{9})([0-9])([A-Z<]{3})([0-9]{6})([0-9])([MFX<])([0-9]{6})([0-9])([A-Z0-9<]{8})");

    /**
     * Rows found so far, kept across calls and read or written only while holding lock.
     */
    private String line1 = null, line2 = null, line3 = null;
    private final Object lock = new Object();

    /**
     * Null when no timeout is pending; the timer task also sets it back to null when it fires.
     */
    private Timer timer = null;

    public MRZRecognizer() {
    }

    /**
     * Clears only the cached rows, so the next call starts detection again; the timer is left as
     * it is.
     */
    public void reset() {
        synchronized (lock) {
            line1 = null;
            line2 = null;
            line3 = null;
        }
    }

    /**
     * HIGH means input lines are never padded before matching.
     */
    public String process(String line, ScanType scanType) throws ScanDocumentTypeException {
        return process(line, Accuracy.HIGH, scanType);
    }

    public String process(String line, Accuracy accuracy, ScanType scanType) throws ScanDocumentTypeException {
        if (line != null) {
            // Spaces are removed and lowercase letters, dots and dollar signs become filler, e.g.
            // "P<UTO ab." becomes "P<UTO<<<".
            line = line.replace(" ", "");
            line = line.replaceAll("[a-z.$]", "<");
            String result;
            if (scanType == ScanType.PASSPORT) {
                result = matchPassport(line, accuracy);
            } else {
                result = matchVisa(line, accuracy);
            }

            // A non-null result means both rows are cached. A success stops the timeout. A
            // rejection clears the rows, so a misread first row cannot block later lines. The else
            // belongs to the inner if.
            if (result != null)
                if (isValid(result)) {
                    stopTimer();
                    return result;
                } else {
                    reset();
                    return null;
                }
        }
        return null;
    }

    /**
     * A running timer is not restarted, so further lines do not extend the 10000 ms window
     * measured from the first detection.
     */
    private void startTimer() {
        if (this.timer == null) {
            this.timer = new Timer();
            this.timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               reset();
                               timer = null;
                           }
                       },
                       10000);
        }
    }

    private void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Null rows are skipped, so no empty line is written.
     */
    private void append(StringBuffer result, String newRow) {
        if (newRow != null) {
            result.append(newRow);
            result.append("\n");
        }
    }

    /**
     * The first row is searched only while none is cached. Later calls use the cached row and look
     * only for row two. The same input line is checked against both rows.
     */
    private String matchPassport(String line, Accuracy accuracy) throws ScanDocumentTypeException {
        synchronized (lock) {

            if (line1 == null)
                line1 = findPatternLine(line, accuracy);

            if (line1 != null)
                startTimer();

            // A first row of another document type raises ScanDocumentTypeException. When line1 is
            // null, every is* check is false and the method returns null.
            if (isTD1(line1) || isMRVA(line1) || isMRVB(line1))
            {
                throw new ScanDocumentTypeException();
            } else if (isTD3(line1)) {

                if (line2 == null)
                    line2 = match(PATTERN_TD3_LINE_2, line);
                if (line2 != null) {
                    return line1 + "\n" + line2;
                }
            }

            return null;
        }

    }

    /**
     * Mirrors matchPassport, except that TD1 and TD3 first rows are rejected and the second-row
     * pattern depends on whether the cached row has the MRV-A or MRV-B length.
     */
    private String matchVisa(String line, Accuracy accuracy) throws ScanDocumentTypeException {
        synchronized (lock) {

            if (line1 == null)
                line1 = findPatternLine(line, accuracy);

            if (line1 != null)
                startTimer();


            if (isTD1(line1) || isTD3(line1)) {
                throw new ScanDocumentTypeException();
            } else if (isMRVA(line1)) {

                if (line2 == null)
                    line2 = match(PATTERN_VISAS_MRV_A_LINE_2, line);
                if (line2 != null) {
                    return line1 + "\n" + line2;
                }
            } else if (isMRVB(line1)) {
                if (line2 == null)
                    line2 = match(PATTERN_VISAS_MRV_B_LINE_2, line);
                if (line2 != null) {
                    return line1 + "\n" + line2;
                }
            }
            return null;
        }

    }

    /**
     * The first pattern that matches wins. MRV-A is tried before MRV-B because the 36-character
     * MRV-B pattern can also be found inside a 44-character visa row. With LOW accuracy, each
     * attempt pads a short line to that format's length; for example, a 40-character P row gets
     * four '<' to reach 44.
     */
    private String findPatternLine(String line, Accuracy accuracy)
    {

        String result = match(PATTERN_TD3_LINE_1, pad(line, LENGTH_TD3, accuracy));
        Log.d("MRZ", "findPatternLine:  " + result );

        if (result == null)
            result = match(PATTERN_TD1_LINE_1, pad(line, LENGTH_TD1, accuracy));

        Log.d("MRZ", "findPatternLine:  " + result );

        if (result == null)
            result = match(PATTERN_VISAS_MRV_A_LINE_1, pad(line, LENGTH_MRV_A, accuracy));

        Log.d("MRZ", "findPatternLine:  " + result );

        if (result == null)
            result = match(PATTERN_VISAS_MRV_B_LINE_1, pad(line, LENGTH_MRV_B, accuracy));

        Log.d("MRZ", "findPatternLine:  " + result );

        return result;
    }

    /**
     * Same flow as matchPassport and matchVisa but accepts every format, including three-row TD1.
     */
    private String matchAll(String line, Accuracy accuracy) {
        synchronized (lock) {
            if (line1 == null) {

                line1 = match(PATTERN_TD3_LINE_1, pad(line, LENGTH_TD3, accuracy));
                if (line1 == null)
                    line1 = match(PATTERN_TD1_LINE_1, pad(line, LENGTH_TD1, accuracy));
                if (line1 == null)
                    line1 = match(PATTERN_VISAS_MRV_A_LINE_1, pad(line, LENGTH_MRV_A, accuracy));
                if (line1 == null)
                    line1 = match(PATTERN_VISAS_MRV_B_LINE_1, pad(line, LENGTH_MRV_B, accuracy));
            }

            if (line1 != null)
                startTimer();

            if (isTD1(line1)) {
                if (line2 == null)
                    line2 = match(PATTERN_TD1_LINE_2, line);
                if (line3 == null)
                    line3 = match(PATTERN_TD1_LINE_3, pad(line, LENGTH_TD1, accuracy));
                // Drops a third row that repeats the text already used for row one or two, so one
                // OCR line cannot fill two slots.
                if (line3 != null)
                    if (line3.equals(line2) || line3.equals(line1))
                        line3 = null;

                if (line2 != null && line3 != null) {
                    return line1 + "\n" + line2 + "\n" + line3;
                }
            } else if (isTD3(line1)) {
                if (line2 == null)
                    line2 = match(PATTERN_TD3_LINE_2, line);
                if (line2 != null) {
                    return line1 + "\n" + line2;
                }
            } else if (isMRVA(line1)) {
                if (line2 == null)
                    line2 = match(PATTERN_VISAS_MRV_A_LINE_2, line);
                if (line2 != null) {
                    return line1 + "\n" + line2;
                }
            } else if (isMRVB(line1)) {
                if (line2 == null)
                    line2 = match(PATTERN_VISAS_MRV_B_LINE_2, line);
                if (line2 != null) {
                    return line1 + "\n" + line2;
                }
            }

            return null;
        }
    }

    /**
     * HIGH, or a line already at least length long, is returned unchanged; otherwise '<' is
     * appended, e.g. "ABC" to length 5 gives "ABC<<".
     */
    private String pad(String s, int length, Accuracy accuracy) {
        if (accuracy == Accuracy.HIGH)
            return s;
        if (s.length() >= length)
            return s;
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < length) {
            sb.append('<');
        }
        return sb.toString();
    }

    /**
     * find matches anywhere in the line, so only the matched span is returned and surrounding
     * noise is dropped.
     */
    private String match(final Pattern pattern, String line) {
        Matcher matcher = pattern.matcher(line);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * Works because every cached row comes from a fixed-length pattern, so its length alone tells
     * the formats apart before the first character is checked.
     */
    private boolean isTD1(String line) {
        if (line != null && line.length() == LENGTH_TD1) {
            char type = line.trim().charAt(0);
            return (type == 'A' || type == 'I' || type == 'C');
        }
        return false;
    }

    private boolean isTD3(String line) {
        if (line != null && line.length() == LENGTH_TD3 && line.trim().charAt(0) == 'P') {
            return true;
        }
        return false;
    }

    private boolean isMRVA(String line) {
        if (line != null && line.length() == LENGTH_TD3 && line.trim().charAt(0) == 'V') {
            return true;
        }
        return false;
    }

    private boolean isMRVB(String line) {
        if (line != null && line.length() == LENGTH_MRV_B && line.trim().charAt(0) == 'V') {
            return true;
        }
        return false;
    }

    /**
     * HIGH matches input as given; LOW pads short lines with '<' before searching for a first row.
     */
    public enum Accuracy {
        HIGH,
        LOW
    }

    /**
     * Reads fields by key from PassportParameters. A document type starting with V is treated as a
     * visa; anything else, including a missing value, as a passport. Info is returned only when
     * the document number has at most 9 characters, both dates have 6 characters, and the names,
     * nationality and country of issue are non-empty. Gender is not checked.
     */
    public static VisaPassportScanInfo getBAC(String mrz) {

        if (mrz != null) {
            PassportParameters passportParameters = new PassportParameters(mrz);

            final String documentNumber = passportParameters.get("documentNumber");
            final String birthDate = passportParameters.get("dateOfBirth");
            final String dateOfExpiry = passportParameters.get("dateOfExpiry");
            final String firstName = passportParameters.get("firstName");
            final String lastName = passportParameters.get("lastName");
            final String nationality = passportParameters.get("nationality");
            final String countryOfIssue = passportParameters.get("countryOfIssue");
            final String documentType = passportParameters.get("documentType");
            final String gender = passportParameters.get("gender");
            String mrzDocumentType = "";


            if (documentType != null && documentType.length() > 0 &&
                    documentType.startsWith("V"))
                mrzDocumentType = ScanType.VISA.getType();

            else
                mrzDocumentType = ScanType.PASSPORT.getType();


            if (documentNumber != null && documentNumber.length() <= 9) {
                if (isValidDate(birthDate) && isValidDate(dateOfExpiry) &&
                        !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName) &&
                        !TextUtils.isEmpty(nationality) &&
                        !TextUtils.isEmpty(countryOfIssue)) {

                    String dateofBirth = DateParser.format(birthDate);
                    String expiry = DateParser.format(dateOfExpiry);

                    VisaPassportScanInfo mrzInfo = new VisaPassportScanInfo(documentNumber, dateofBirth, expiry, firstName, lastName, nationality, countryOfIssue, mrzDocumentType, null, gender);

                    return mrzInfo;
                }
            }
        }

        return null;
    }

    /**
     * A null input returns false without calling getBAC.
     */
    public static boolean isValid(String mrz) {
        if (mrz == null) {
            return false;
        }
        return getBAC(mrz) != null;
    }

    /**
     * Checks length only, not whether the characters are digits.
     */
    private static boolean isValidDate(String date) {
        return date != null && date.length() == 6;
    }
}
