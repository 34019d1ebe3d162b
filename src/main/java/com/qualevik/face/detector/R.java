package com.qualevik.face.detector;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131951716;

        private string() {}
    }
}
