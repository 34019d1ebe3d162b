package com.qualevik.glide.person.presentation.screens.qr

import com.lantaren.lib.core.presentation.CoreViewModel
import javax.inject.Inject

/**
 * VM for QR CODE style scanner.
 */
class ScanQrCodeViewModel @Inject constructor() : CoreViewModel()
