/*
 * View model for the scan screen, with no state of its own.
 */
package com.qualevik.glide.person.presentation.screens.registration.scan

import com.lantaren.lib.core.presentation.CoreViewModel
import javax.inject.Inject

class ScanQrCodeViewModel @Inject constructor() : CoreViewModel()
