/*
 * Enrols and verifies a touch pattern in which each point is a digit. registerPattern validates
 * synchronously; PatternEnrollTask then hashes the digits with scrypt under a random salt on a
 * background thread and stores salt and hash under the pattern2 key. authenticatePattern runs
 * PatternVerifyTask, which checks the lock, then a plain number under the pattern key, then the
 * salted hash. On the main thread the result becomes completion, a lock notice or a failed
 * attempt. Both tasks zero the caller's array, so it must not be reused after a call.
 */
package com.qualevik.sdk.authenticator.controller.impl;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseClientCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.ClientLockingProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.OpListener;
import com.qualevik.sdk.authenticator.controller.OpResult;
import com.qualevik.sdk.authenticator.controller.PatternControllerProtocol;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.authenticator.util.Strings;
import com.lambdaworks.crypto.SCrypt;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatternController extends BaseClientCaptureController implements PatternControllerProtocol
{
    /**
     * Empty and shared by all instances; it is the weak list used when the extensions carry no
     * weakcodes entry.
     */
    private static final List<Long> weakCodes = new ArrayList<>();
    private int minTouchPoints;
    private int maxTouchPoints;
    /**
     * Assigned in initialize and read by validatePattern, so validatePattern before initialize
     * throws NullPointerException.
     */
    private List<Long> weakPatterns;

    /**
     * authenticatePattern handles only MATCH and AUTHENTICATOR_LOCKED specially; every other
     * status counts as a failed attempt.
     */
    private enum PatternStatus
    {
        EMPTY_PATTERN, NO_MATCH, MATCH, MATCH_FAILED, AUTHENTICATOR_LOCKED
    }

    private class PatternVerifyTask extends AsyncTask<Void, Void, OpResult<PatternResult>>
    {
        private final int[] pattern;
        private final OpListener<OpResult<PatternResult>> listener;

        public PatternVerifyTask(int[] pattern, OpListener<OpResult<PatternResult>> listener)
        {
            this.pattern = pattern;
            this.listener = listener;
        }

        @Override
        protected OpResult<PatternResult> doInBackground(Void... voids)
        {
            try
            {
                // The lock is checked before anything else, so a locked authenticator is reported
                // even for an empty or correct pattern.
                final ClientLockingProtocol.LockInfo lockinfo = getLockInfo();
                if (lockinfo.getState() != Authenticator.Lock.UNLOCKED) {
                    return new OpResult<>(new PatternResult(PatternStatus.AUTHENTICATOR_LOCKED, lockinfo));
                }

                if (pattern.length == 0)
                {
                    return new OpResult<>(new PatternResult(PatternStatus.EMPTY_PATTERN));
                }

                String storedPattern = StorageUtils.getEnrolmentStorage (getContext(), getAuthenticatorId()).read("daon.pattern");
                // A plain stored value matches when it equals the decimal form of toNumber, for
                // example stored "3571" against {3,5,7,1}. On a mismatch, the salted record is
                // still tried.
                if (storedPattern != null && String.valueOf(toNumber(pattern)).equals(storedPattern))
                {
                    return new OpResult<>(new PatternResult(PatternStatus.MATCH));
                }
                else
                {
                    String storedPattern2 = StorageUtils.getEnrolmentStorage (getContext(), getAuthenticatorId()).read("daon.pattern2");
                    if (storedPattern2 != null)
                    {
                        // The record is 64 salt bytes followed by a 32-byte hash, as
                        // PatternEnrollTask writes it. A shorter record makes arraycopy throw, and
                        // the catch below returns that as an exception result.
                        byte[] data = Base64.decode(storedPattern2, Base64.DEFAULT);

                        byte[] salt = new byte[64];
                        byte[] expectedHash = new byte[32];

                        System.arraycopy(data, 0, salt, 0, 64);
                        System.arraycopy(data, 64, expectedHash, 0, 32);

                        char[] chars = toDigitChars(pattern);
                        byte[] bytes = Strings.encodeUtf8(chars);
                        // "Erase" so that the chars aren't copied out
                        Arrays.fill(chars, '\0');

                        // Uses the same scrypt parameters as enrolment (N 64, r 4, p 1, 32-byte
                        // output); changing them in only one task makes every stored pattern fail
                        // to match.
                        byte[] hash = SCrypt.scrypt(bytes, salt, 64, 4, 1, 32);
                        Arrays.fill(bytes, (byte) 0);

                        if (!Arrays.equals(expectedHash, hash))
                        {
                            return new OpResult<>(new PatternResult(PatternStatus.NO_MATCH));
                        }
                        else
                        {
                            return new OpResult<>(new PatternResult(PatternStatus.MATCH));
                        }
                    }
                    else
                    {
                        return new OpResult<>(new PatternResult(PatternStatus.NO_MATCH));
                    }
                }
            }
            catch (Exception e)
            {
                // Exceptions become a result instead of propagating, so the listener receives them
                // on the main thread.
                return new OpResult<>(e);
            }
            finally
            {
                // Runs on every path, so the caller's array is zeroed even when an exception is
                // returned.
                wipePattern(pattern);
            }
        }

        @Override
        protected void onPostExecute(OpResult<PatternResult> result)
        {
            if (listener != null)
            {
                listener.onOpComplete(result);
            }
        }
    }

    /**
     * Enrolment writes only the salted record under the pattern2 key; the plain pattern key is
     * neither written nor removed.
     */
    private class PatternEnrollTask extends AsyncTask<Void, Void, OpResult<Void>>
    {
        private final int[] pattern;
        private final OpListener<OpResult<Void>> listener;

        public PatternEnrollTask(int[] pattern, OpListener<OpResult<Void>> listener)
        {
            this.pattern = pattern;
            this.listener = listener;
        }

        @Override
        protected OpResult<Void> doInBackground(Void... voids)
        {
            try
            {
                if (pattern.length == 0)
                {
                    throw new RuntimeException("Pattern is empty");
                }

                // A fresh 64-byte salt is drawn for each enrolment, so the same pattern stores a
                // different record each time.
                final byte[] bytes = new byte[64];

                SecureRandom rnd = new SecureRandom();
                rnd.nextBytes(bytes);

                char[] chars = toDigitChars(pattern);
                byte[] pwBytes = Strings.encodeUtf8(chars);
                // "Erase" so that the chars aren't copied out
                Arrays.fill(chars, '\0');

                final byte[] hash = SCrypt.scrypt(pwBytes, bytes, 64, 4, 1, 32);
                Arrays.fill(pwBytes, (byte) 0);

                // The layout is salt then hash, 96 bytes in all, base64-encoded before writing;
                // PatternVerifyTask splits it at offset 64.
                byte[] data = new byte[bytes.length + hash.length];
                System.arraycopy(bytes, 0, data, 0, bytes.length);
                System.arraycopy(hash, 0, data, bytes.length, hash.length);


                StorageUtils.getEnrolmentStorage (getContext(), getAuthenticatorId()).write("daon.pattern2", Base64.encodeToString(data, Base64.DEFAULT));
                return new OpResult<>();
            }
            catch (Exception e)
            {
                return new OpResult<>(e);
            }
            finally
            {
                wipePattern(pattern);
            }
        }

        @Override
        protected void onPostExecute(OpResult<Void> result)
        {
            if (listener != null)
            {
                listener.onOpComplete(result);
            }
        }
    }

    /**
     * Accepts null. Zeroing happens in place, so the caller's own array changes.
     */
    private void wipePattern(int[] pattern)
    {
        if (pattern != null)
        {
            Arrays.fill(pattern, 0);
        }
    }

    @Override
    public void authenticatePattern(int[] pattern, final CaptureCompleteListener listener)
    {
        try
        {
            // Checked before any task starts. The catch below wipes the pattern and rethrows, so a
            // mode error reaches the caller directly, not the listener.
            if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.VERIFY)
            {
                throw new IllegalStateException("The controller is not in verify mode");
            }

            startVerification(pattern, new OpListener<OpResult<PatternResult>>()
            {
                @Override
                public void onOpComplete(OpResult<PatternResult> response)
                {
                    if (response.getException() != null)
                    {
                        throwCaptureCompleteException(response.getException(), getContext().getString(R.string.pattern_authenticate_exception_message), listener);
                    }
                    else
                    {
                        switch (response.getParams().status)
                        {
                            case MATCH:
                                // Removes the same key getCounterStorageId returns, clearing the
                                // stored failure count after a match.
                                SharedPreference.remove(getContext(), "PREFS_DAON_PatternCounter");
                                completeCapture(listener);
                                break;
                            case AUTHENTICATOR_LOCKED:
                                notifyListenerThatAuthenticatorIsLocked(response.getParams().lockInfo, listener);
                                break;
                            default:
                            {
                                Bundle lockbundle = new Bundle();
                                // Every non-match, including an empty pattern, reports errorCode 5
                                // in the bundle together with ERROR_MATCH_FAILED.
                                lockbundle.putInt("errorCode", 5);
                                onAttemptFailed(lockbundle, new AuthenticatorError(ErrorCodes.ERROR_MATCH_FAILED, getContext().getString(R.string.pattern_verify_failed)), listener);
                                break;
                            }
                        }
                    }
                }
            });
        }
        catch (Exception e)
        {
            wipePattern(pattern);
            throw e;
        }
    }

    @Override
    public int getMaxNumberOfTouchPoints()
    {
        return maxTouchPoints;
    }

    @Override
    public int getMinNumberOfTouchPoints()
    {
        return minTouchPoints;
    }

    @Override
    public void initialize(Context context, Bundle extensions)
    {
        super.initialize(context, extensions);

        // Defaults of 4 and 10 points apply when the extensions give no length limits.
        this.minTouchPoints = getIntegerExtension("length.min", 4);
        this.maxTouchPoints = getIntegerExtension("length.max", 10);
        weakPatterns = readWeakCodes("weakcodes", weakCodes);
    }

    @Override
    public AuthenticatorError registerPattern(int[] pattern, final CaptureCompleteListener listener)
    {
        try
        {
            if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.ENROL)
            {
                throw new IllegalStateException("The controller is not in enrol mode");
            }

            // Validation errors are returned at once and the listener is not called. On success
            // the method returns null, and the outcome arrives later through the listener as
            // completion or as an exception.
            AuthenticatorError error = validatePattern(pattern);
            if (error != null)
            {
                wipePattern(pattern);
                return error;
            }
            else
            {
                startEnrollment(pattern, new OpListener<OpResult<Void>>()
                {
                    @Override
                    public void onOpComplete(OpResult response)
                    {
                        if (response.getException() != null)
                        {
                            throwCaptureCompleteException(response.getException(), getContext().getString(R.string.pattern_store_exception_message), listener);
                        }
                        else
                        {
                            completeCapture(listener);
                        }
                    }
                });

                return null;
            }
        }
        catch (Exception e)
        {
            wipePattern(pattern);
            throw e;
        }
    }

    @Override
    public AuthenticatorError validatePattern(int[] pattern)
    {
        // Checks run in the order empty, too short, too long, weak, out of range, and the first
        // failure is returned. For example, {1,2} with the default minimum of 4 gives
        // ERROR_PATTERN_TOO_SHORT even if its values are out of range. This method never wipes the
        // array.
        if ((pattern == null) || (pattern.length == 0))
        {
            return new AuthenticatorError(ErrorCodes.ERROR_PATTERN_EMPTY, getContext().getString(R.string.pattern_empty));
        }
        else if (pattern.length < minTouchPoints)
        {
            return new AuthenticatorError(ErrorCodes.ERROR_PATTERN_TOO_SHORT, getContext().getString(R.string.pattern_enroll_less_than_min));
        }
        else if (pattern.length > maxTouchPoints)
        {
            return new AuthenticatorError(ErrorCodes.ERROR_PATTERN_TOO_LONG, getContext().getString(R.string.pattern_enroll_more_than_max));
        }
        else
        {
            // Weak entries are compared by toNumber value, so {1,1,1,1} matches a weak entry of
            // 1111.
            if (weakPatterns.contains(toNumber(pattern)))
            {
                return new AuthenticatorError(ErrorCodes.ERROR_PATTERN_WEAK, getContext().getString(R.string.pattern_enroll_weak_pattern));
            }
            if (hasOutOfRangeValue(pattern))
            {
                return new AuthenticatorError(ErrorCodes.ERROR_PATTERN_INVALID_VALUE, getContext().getString(R.string.pattern_enroll_invalid_value));
            }
        }

        return null;
    }

    private boolean hasOutOfRangeValue(int[] pattern)
    {
        for (int i = 0; i < pattern.length; i++)
        {
            // Each point must lie in 1 to 9; verification never applies this check.
            if (pattern[i] < 1 || pattern[i] > 9)
            {
                return true;
            }
        }

        return false;
    }

    private class PatternResult
    {
        private PatternStatus status;
        private ClientLockingProtocol.LockInfo lockInfo;

        private PatternResult(PatternStatus status) {
            this.status = status;
        }

        private PatternResult(PatternStatus status, ClientLockingProtocol.LockInfo lockInfo) {
            this.status = status;
            this.lockInfo = lockInfo;
        }
    }

    /**
     * Maps each point to its digit character, so {2,5,8} becomes "258"; values above 9 give
     * non-digit characters.
     */
    private char[] toDigitChars(int[] pattern)
    {
        char[] result = new char[pattern.length];

        for (int i = 0; i < pattern.length; i++)
        {
            result[i] = (char) ((pattern[i]) + '0');
        }

        return result;
    }

    /**
     * Builds the decimal number of the points, so {1,2,3,4} gives 1234. A leading 0 vanishes
     * ({0,1} gives 1). Eighteen nines still fit in a long, but longer patterns of large digits
     * overflow.
     */
    private long toNumber(int[] pattern)
    {
        long result = 0;

        for (int i = 0; i < pattern.length; i++)
        {
            result = (10 * result) + pattern[i];
        }

        return result;
    }

    /**
     * The parameter shadows the static field of the same name. A present extension string replaces
     * the default list instead of adding to it. Entries are split on commas without trimming, so
     * "1234, 5678" keeps 1234 and drops " 5678", because Long.valueOf rejects the space.
     */
    private List<Long> readWeakCodes(String weakCodes, List<Long> defaultPatterns)
    {
        List<Long> list = defaultPatterns;

        Bundle params = getExtensions();
        if (params != null)
        {
            String codes = params.getString(weakCodes);

            if (codes != null)
            {
                list = new ArrayList<>();

                for (String s : codes.split(","))
                {
                    try
                    {
                        list.add(Long.valueOf(s));
                    }
                    catch (Exception exception)
                    {
                        // Non-numeric entries are skipped
                    }
                }
            }
        }

        return list;
    }

    private void startEnrollment(int[] pattern, OpListener<OpResult<Void>> listener)
    {
        // AsyncTask.execute must be called on the main thread; the listener later fires there,
        // after doInBackground returns.
        PatternEnrollTask task = new PatternEnrollTask(pattern, listener);
        task.execute();
    }

    private void startVerification(int[] pattern, OpListener<OpResult<PatternResult>> listener)
    {
        PatternVerifyTask task = new PatternVerifyTask(pattern, listener);
        task.execute();
    }

    @Override
    protected String getCounterStorageId() {
        // Same key that a successful match removes in authenticatePattern.
        return "PREFS_DAON_PatternCounter";
    }
}
