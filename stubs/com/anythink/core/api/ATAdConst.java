package com.anythink.core.api;

/** Stand-in for TopOn's constants: the local-extra keys the app sets. */
public final class ATAdConst {
    private ATAdConst() {
    }

    public static final class KEY {
        public static final String AD_WIDTH = "key_width";
        public static final String AD_HEIGHT = "key_height";

        private KEY() {
        }
    }
}
