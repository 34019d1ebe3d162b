/*
 * Fragment whose entire content is one centred message saying the factor is not supported.
 */
package com.qualevik.sdk.authenticator.capture;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qualevik.sdk.authenticator.R;

/**
 * Capture page shown for a factor that has no capture fragment.
 */
public class NotSupportedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code, so no layout is inflated and container is not used.
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.authenticator_not_supported);
        return view;
    }
}
