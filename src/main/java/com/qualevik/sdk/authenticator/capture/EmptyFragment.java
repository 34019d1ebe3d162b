package com.qualevik.sdk.authenticator.capture;

import androidx.fragment.app.Fragment;

/**
 * Stands for a capture step the authenticator does not offer (for example a biometric the device
 * lacks); it shows nothing.
 */
public class EmptyFragment extends Fragment {
}
