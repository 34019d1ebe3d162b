/*
 * Runs camera start and stop work on a HandlerThread that is created on each resume. onResume
 * starts the thread and posts startCamera. onPause posts stopCamera, which drops pending messages
 * and quits the looper, and then joins the thread.
 */
package com.veldenia.video;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.fragment.app.Fragment;

public abstract class CameraBaseFragment extends Fragment 
{
	protected Handler _workerHandler;
	protected HandlerThread _workerThread;

	protected void asyncStartCamera()
	{
		try
		{
			_workerThread = new HandlerThread(getClass().getSimpleName() + "Worker");
			_workerThread.start();
			_workerHandler = new Handler(_workerThread.getLooper());
			_workerHandler.post(new Runnable(){
				@Override
				public void run() {
					startCamera();
				}
			});
		}
		catch(Exception e)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
			.setTitle(e.getClass().getSimpleName())
			.setMessage(e.getMessage())
			.setPositiveButton(android.R.string.ok, null);
			builder.create().show();
		}
	}

	protected void asyncStopCamera()
	{
		_workerHandler.post(new Runnable(){
			@Override
			public void run() {
				stopCamera();
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();

		asyncStopCamera();
		try { _workerThread.join(); } catch(InterruptedException e) {}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		asyncStartCamera();
	}

	protected void stopCamera()
	{
		// Clears queued work and ends the looper, which lets onPause's join return; an override
		// that skips this call leaves onPause blocked.
		_workerHandler.removeCallbacksAndMessages(null);
		_workerHandler.getLooper().quit();
	}
	
	protected void startCamera() {}
}
