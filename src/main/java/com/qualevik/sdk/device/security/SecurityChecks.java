/*
 * Reports three device and app conditions through separate static checks: whether the device looks
 * rooted, whether USB debugging is switched on, and whether the running app is signed with the
 * standard Android debug certificate. The only shared state is a fixed certificate subject name
 * that each signing certificate is compared against.
 */
package com.qualevik.sdk.device.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

public class SecurityChecks {

	private static final X500Principal androidDebugPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");

	/**
	 * Runs the cheaper tests first and returns true on the first hit: a Superuser.apk file, then a
	 * build tagged "test-keys", and only then an attempt to launch su.
	 */
	public static boolean isRooted() {
		if (new File("/system/app/Superuser.apk").exists()) {
			return true;
		} else {
			String tags = Build.TAGS;
			if ((tags != null) && tags.contains("test-keys")) {
				return true;
			} else {
				return canRunSu();
			}
		}
	}

	//Succeeds only if an su binary can be launched
	private static boolean canRunSu() {
		try {
			// Gives true as soon as the process starts; its result is never read.
			Runtime.getRuntime().exec("su");
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isAdbEnabled(Context context) {
		// From API 17 the setting lives in Settings.Global. Older releases use the Secure
		// constant. A missing setting reads as 0, which gives false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
		} else {
			return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) == 1;
		}
	}

	public static boolean isDebugSigned(Context context) {
		try {
			Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			CertificateFactory cf = CertificateFactory.getInstance("X.509");

			for (Signature signature : signatures) {
				X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
				// Only the subject name is compared, so any certificate with that exact subject
				// counts as debug-signed.
				if (cert.getSubjectX500Principal().equals(androidDebugPrincipal)) {
					return true;
				}
			}

			return false;

		} catch (PackageManager.NameNotFoundException | CertificateException e) {
			// An unknown package or a certificate that cannot be parsed is reported as not
			// debug-signed.
			return false;
		}
	}

}
