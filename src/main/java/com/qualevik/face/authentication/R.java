package com.qualevik.face.authentication;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * The string ID for {@code R.string.app_name}.
         */
        public static final int app_name = 0x7f130064;

        private string() {
        }
    }
}
