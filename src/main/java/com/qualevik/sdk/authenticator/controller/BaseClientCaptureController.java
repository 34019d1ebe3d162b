/*
 * Counts failed client-side capture attempts for an authenticator and turns them into lock states.
 * A failure enters through onAttemptFailed, which runs OnAttemptFailedTask. Its background step
 * increments the global counter and the per-authenticator counter kept in SharedPreference under
 * getCounterStorageId. Once the count reaches getMaxAttempts, it asks the default storage to
 * update the lock. On the main thread the task then notifies the listener and starts a thread that
 * clears the counter if the authenticator is locked. The attemptCount field is shared by the
 * background step, that reset thread and onCaptureComplete, which zeroes it and resets the stored
 * lock.
 */
package com.qualevik.sdk.authenticator.controller;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.sdk.authenticator.Authenticator.Lock;
import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.GlobalAuthAttempts;
import com.qualevik.sdk.authenticator.common.R;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.SharedPreference;

public abstract class BaseClientCaptureController extends BaseCaptureController implements ClientLockingProtocol {
	
	/**
	 * When true, reaching a temporary or permanent lock also ends the capture with a lockout
	 * error, both in completeCaptureForLock and in notifyListenerThatAuthenticatorIsLocked.
	 */
	private boolean completeCaptureOnLock = true;
	/**
	 * In-memory copy of the persisted failure count, read by isWarnAttempt and
	 * addFailedAttemptParams.
	 */
	private int attemptCount = 0;

	/**
	 * "lock.max.attempts" wins over "maxAttempts", and both default to 5; with lock.max.attempts=3
	 * and maxAttempts=10 the result is 3.
	 */
	public int getMaxAttempts() {

		if (isExtensionPresent("lock.max.attempts")){
			Log.d("DAON", "getMaxAttempts LOCK_MAX_ATTEMPTS present :"+getIntegerExtension("lock.max.attempts", 5));
			return getIntegerExtension("lock.max.attempts", 5);
		}else {
			Log.d("DAON", "getMaxAttempts MAX_ATTEMPTS or DEFAULT 5 :"+getIntegerExtension("maxAttempts", 5));
			return getIntegerExtension("maxAttempts", 5);
		}


	}

	/**
	 * The stored value counts failures so far, so adding one gives the attempt about to be made: 2
	 * stored failures return 3.
	 */
	public int getCurrentAttempt() {
		return SharedPreference.getInt(getContext(), getCounterStorageId()) + 1;
	}

	public void onAttemptFailed(Bundle bundle, OnAttemptFailedListener listener) {
		Log.d("DAON", "ctrlr onAttemptFailed public call");
		checkIfStarted();

		// Counting and the lock update run off the calling thread, and the listener is called back
		// later from onPostExecute.
		new OnAttemptFailedTask(bundle,listener).execute();
	}

	protected boolean isWarnAttempt(int attempt){
		boolean isWarnAttempt = false;

		// The third failed attempt warns, when more than three are allowed
		if (getMaxAttempts() > 3){
			// Only attempt 3 matches, so with a maximum of 5 attempt 3 warns and attempts 4 and 5
			// do not; with a maximum of 3 no warning is given, since the third failure reaches the
			// limit.
			if(attempt == 3){
				isWarnAttempt = true;
			}
		}

		return isWarnAttempt;
	}

	/**
	 * Reads the in-memory count, so once the reset thread has zeroed it this returns false.
	 */
	public boolean isWarnAttempt() {
		return isWarnAttempt(attemptCount);
	}

	/**
	 * If reading the status fails, it stays PERMANENT, so a storage error reads as locked; seconds
	 * and lockedUntil stay -1 unless the state is TEMPORARY, and each storage read is guarded on
	 * its own.
	 */
	public LockInfo getLockInfo() {
		Lock status = Lock.PERMANENT;
		int timeRemaining = -1;
		long lockedUntil = -1;

		try {
			status = StorageUtils.getDefaultStorage(getContext()).getLockStatus(getAuthenticatorId());
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (status == Lock.TEMPORARY) {

			try {
				timeRemaining = StorageUtils.getDefaultStorage(getContext()).getTempLockTime(getAuthenticatorId());
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				lockedUntil = StorageUtils.getDefaultStorage(getContext()).isLockUntil(getAuthenticatorId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return new LockInfo(status, timeRemaining, lockedUntil);
	}

	public void setCompleteCaptureOnLock(boolean completeCaptureOnLock) {
		this.completeCaptureOnLock = completeCaptureOnLock;
	}

	public boolean isCompleteCaptureOnLock() {
		return completeCaptureOnLock;
	}

	protected void setAttempts(int attempts) {
		this.attemptCount = attempts;
	}
	
	protected int getAttempts() {
		return this.attemptCount;
	}
	
	/**
	 * Reads, increments and writes back the persisted count, so a stored 2 becomes 3, and returns
	 * the new value.
	 */
	protected int incrementAndGetAttempts() {
		int attempts = 0;
		String storageId = getCounterStorageId();
		
		attempts = SharedPreference.getInt(getContext(), storageId);
		attempts++;
		SharedPreference.putInt(getContext(), storageId, attempts);

		return attempts;
	}
	
	/**
	 * Key for this authenticator's failure count, used by getCurrentAttempt,
	 * incrementAndGetAttempts, resetAttemptsOnSuccess and resetAttempts, so it must stay the same
	 * across calls.
	 */
	protected abstract String getCounterStorageId();

	/**
	 * Does nothing when unlocked or when completeCaptureOnLock is false; only the temporary
	 * message carries the remaining seconds.
	 */
	private void completeCaptureForLock(LockInfo lockInfo) {
		if (lockInfo.getState() != Lock.UNLOCKED && completeCaptureOnLock == true) {
			if (lockInfo.getState() == Lock.TEMPORARY) {
				completeCaptureWithError(new AuthenticatorError(ErrorCodes.ERROR_LOCKOUT, getContext().getString(R.string.authenticator_locked_temp, lockInfo.getSeconds())));
			} else if (lockInfo.getState() == Lock.PERMANENT) {
				completeCaptureWithError(new AuthenticatorError(ErrorCodes.ERROR_LOCKOUT, getContext().getString(R.string.authenticator_locked)));
			}
		}
	}
	
	/**
	 * Adapts the task's callback to a CaptureCompleteListener: a task exception becomes a
	 * capture-complete exception, otherwise the lock info the task computed is passed on.
	 */
	protected void onAttemptFailed(final Bundle bundle, final AuthenticatorError error, final CaptureCompleteListener listener) {
		Log.d("DAON", "ctrlr onAttemptFailed inner call");
		onAttemptFailed(bundle, new OnAttemptFailedListener() {
			@Override
			public void onAttemptFailedComplete(OnAttemptFailedResult result) {
				if (result.getException() != null) {
					throwCaptureCompleteException(result.getException(), getContext().getString(R.string.on_attempt_failed), listener);
				} else {
					notifyListenerOfFailedAttempt(error, bundle, result.getLockInfo(), listener);
				}
			}
		});
	}

	/**
	 * Runs after addFailedAttemptParams, so its lockStatus replaces the UNLOCKED value written
	 * there; tempLockSeconds is added only for a temporary lock.
	 */
	protected void addFailedAttemptLockedParams(Bundle params, Lock status, int timeRemaining) {
		params.putString("lockStatus", status.toString());
		
		if (status == Lock.TEMPORARY) {
			params.putInt("tempLockSeconds", timeRemaining);
		}
	}
	
	protected void addFailedAttemptParams(Bundle params) {
		params.putInt("attempt", attemptCount);
		// With a maximum of 5 and a count of 2 this gives 3; at the limit it gives 0.
		params.putInt("attemptsRemaining", getMaxAttempts() - attemptCount);
		params.putInt("globalAttempt", GlobalAuthAttempts.getInstance().getValue());
		params.putString("lockStatus", Lock.UNLOCKED.toString());
	}

	/**
	 * Called before the reset thread starts, so the stored count still includes this failure.
	 */
	protected void notifyListenerOfFailedAttempt(AuthenticatorError error, Bundle bundle, LockInfo lockInfo, CaptureCompleteListener listener) {
		if (listener != null) {
			Log.d("DAON", "ctrlr notifyListenerOfFailedAttempt");
			CaptureCompleteResult result = new CaptureCompleteResult(CaptureCompleteResult.Type.CLIENT_VALIDATION_ERROR, error);
			result.setLockInfo(lockInfo);
			// getCurrentAttempt() - 1 is the stored failure count, so a maximum of 5 with 2 stored
			// gives 3 retries remaining.
			result.getInfo().putInt(CaptureCompleteResult.InfoKey.RETRIES_REMAINING, getMaxAttempts() - (getCurrentAttempt() - 1));
			result.getInfo().putBoolean(CaptureCompleteResult.InfoKey.IS_WARN_ATTEMPT, isWarnAttempt());
			// The request entries are added last, so they replace any same-named keys above.
			result.getInfo().putAll(bundle);
			listener.onCaptureComplete(result);
		}
		// Runs even with a null listener, so a lock still ends the capture.
		completeCaptureForLock(lockInfo);
	}

	/**
	 * With a null listener this only logs.
	 */
	protected void notifyListenerOfTerminateFailure(CaptureCompleteListener listener){
		Log.d("DAON", "notifyListenerOfTerminateFailure 1 :"+listener);
		if (listener != null){
			Log.d("DAON", "notifyListenerOfTerminateFailure 2");
			listener.onCaptureComplete(new CaptureCompleteResult(CaptureCompleteResult.Type.TERMINATE_FAILURE));
		}else{
			Log.d("DAON", "notifyListenerOfTerminateFailure null");
		}
	}

	/**
	 * Uses the permanent-lock message whatever lockInfo holds, and ends the capture when
	 * completeCaptureOnLock is set, even with no listener.
	 */
	protected void notifyListenerThatAuthenticatorIsLocked(LockInfo lockInfo, CaptureCompleteListener listener) {
		String error = getContext().getString(R.string.authenticator_locked);
		CaptureCompleteResult result;
		AuthenticatorError authenticatorError = new AuthenticatorError(ErrorCodes.ERROR_LOCKOUT, error);
		
		if (listener != null) {			
			result = new CaptureCompleteResult(CaptureCompleteResult.Type.CLIENT_VALIDATION_ERROR, authenticatorError);
			result.setLockInfo(lockInfo);
			listener.onCaptureComplete(result);
		}
		
		if (completeCaptureOnLock) {
			completeCaptureWithError(authenticatorError);
		}
	}

	/**
	 * During registration, bumps the stored enrol count; a storage failure is only logged, and the
	 * method returns true in every case.
	 */
	@Override
	protected boolean preCompleteCapture(CaptureCompleteListener listener) {
		
		if (isRegistration()) {
			try {
				StorageUtils.getDefaultStorage(getContext()).updateEnrollCount(getAuthenticatorId());
			} catch (Exception e) {
				Log.e("DAON", "Failed to update enrol count. Authenticator ID: " + getAuthenticatorId(), e);
			}
		}
		return true;
	}

	@Override
	protected void onCaptureComplete() throws Exception {
		clearCaptureData();
		attemptCount = 0;
		StorageUtils.getDefaultStorage(getContext()).resetLock(getAuthenticatorId());
	}

	@Override
	protected boolean isNotifyListenerOfClientCaptureComplete() {
		return true;
	}

	/**
	 * resultBundle is a field so that onPostExecute can hand the bundle built in doInBackground to
	 * notifyVerificationAttemptFailed.
	 */
	protected class OnAttemptFailedTask extends AsyncTask<Void, Void, OnAttemptFailedListener.OnAttemptFailedResult> {
		private final OnAttemptFailedListener listener;
		private final Bundle requestBundle;
		private Bundle resultBundle;

		public OnAttemptFailedTask(final Bundle requestBundle, final OnAttemptFailedListener listener) {
			this.listener = listener;
			this.requestBundle = requestBundle;
		}

		@Override
		protected OnAttemptFailedListener.OnAttemptFailedResult doInBackground(Void... params) {
			OnAttemptFailedListener.OnAttemptFailedResult result = null;
			// Starts as PERMANENT and is replaced on both branches below; on an exception it is
			// discarded.
			LockInfo lockInfo = new LockInfo(Lock.PERMANENT);

			try {
				// The global counter is bumped first, so it still counts this failure if a later
				// storage step throws.
				GlobalAuthAttempts.getInstance().increment();
				attemptCount = incrementAndGetAttempts();
				getResponseExtensions().putInt("info.attempts", attemptCount);
				resultBundle = new Bundle();

				if (requestBundle != null) {
					resultBundle.putAll(requestBundle);
				}

				// Added after the request entries, so these keys win over same-named ones from the
				// request.
				addFailedAttemptParams(resultBundle);
				Log.d("RETRIES", "onAttemptFailed attempts :"+attemptCount+" maxAttempts:"+getMaxAttempts());
				// With a maximum of 5, the fifth and every later failure call updateLock, and
				// storage decides between a temporary and a permanent lock.
				if (attemptCount >= getMaxAttempts() ) {
					Lock newLockStatus = StorageUtils.getDefaultStorage(getContext()).updateLock(getAuthenticatorId());
					// Stays -1 unless the new lock is temporary.
					int seconds = -1;
						lockInfo.setState(newLockStatus);
					if (newLockStatus == Lock.TEMPORARY) {
						seconds = StorageUtils.getDefaultStorage(getContext()).getTempLockTime(getAuthenticatorId());
						lockInfo.setSeconds(seconds);
						lockInfo.setIsLockedUntil(StorageUtils.getDefaultStorage(getContext()).isLockUntil(getAuthenticatorId()));
					}

					addFailedAttemptLockedParams(resultBundle, newLockStatus, seconds);
					boolean isLocked = false;
					// An UNLOCKED status from storage leaves info.locked false.
					if (newLockStatus == Lock.TEMPORARY || newLockStatus == Lock.PERMANENT) {
						isLocked = true;
					}

					getResponseExtensions().putBoolean("info.locked", isLocked);
				} else {

					// Below the limit the lock store is not touched.
					lockInfo.setState(Lock.UNLOCKED);
				}
					result = new OnAttemptFailedListener.OnAttemptFailedResult(lockInfo, null);
			} catch (Exception e) {
					// Any failure yields a result with null lock info and the cause wrapped.
					result = new OnAttemptFailedListener.OnAttemptFailedResult(null, new RuntimeException("Failed to update lock status", e));
			}

			return result;
		}

		@Override
		protected void onPostExecute(OnAttemptFailedListener.OnAttemptFailedResult result) {

			// The verification-failed notice is sent only when counting succeeded.
			if (result.getException() == null) {
				notifyVerificationAttemptFailed(resultBundle);
			}

			if (this.listener != null) {
				this.listener.onAttemptFailedComplete(result);
			}

			// Started after the listener returns; if storage now reports a lock, it zeroes both
			// counters so counting starts over.
			if (result.getException() == null) {

				new Thread(new Runnable() {
					public void run() {
					if (resetAttempts()) {
						attemptCount = 0;
					}
					}
				}).start();
			}

		}
		
	}

	@Override
	protected void resetAttemptsOnSuccess() {
		SharedPreference.putInt(getContext(), getCounterStorageId(), 0);
	}

	/**
	 * An unreadable lock status is treated as PERMANENT, so the counter is reset in that case too;
	 * returns true whenever it reset.
	 */
	protected boolean resetAttempts(){
		boolean isResetAttempts = false;
		Lock newLockStatus = Lock.PERMANENT;

		try {
			newLockStatus = StorageUtils.getDefaultStorage(getContext()).getLockStatus(getAuthenticatorId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if ( newLockStatus == Lock.TEMPORARY || newLockStatus == Lock.PERMANENT) {

			SharedPreference.putInt(getContext(), getCounterStorageId(), 0);
			isResetAttempts = true;

		}
		return isResetAttempts;
	}

}
