package com.qualevik.sdk.face.liveness;

public final class R {

    private R() {

    }

    public static final class string {

        public static final int opencv_license = 2131952314;
        public static final int opencv_license_title = 2131952315;

        private string() {

        }
    }
}
