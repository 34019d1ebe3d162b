/*
 * Shows one centred TextView built from two optional arguments, the message and the unlock time in
 * seconds.
 */
package com.qualevik.fido.client.sdk.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The page shown when an authenticator's capture page could not be created: the error message, and
 * how long the authenticator stays locked when it is.
 */
public class ErrorFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to defaults, so a fragment created without arguments still
        // builds its view.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String message = args.getString("extra.error.message", "");
        int unlockSeconds = args.getInt("extra.unlock.time", 0);
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        // Only a positive time is shown: message "Locked" with 30 gives "Locked (30 s)", while 0
        // or a negative value shows the message alone.
        textView.setText(unlockSeconds > 0 ? message + " (" + unlockSeconds + " s)" : message);
        return textView;
    }
}
