/*
 * Static holder for the current environment mode, set through setEnvModel and read back through
 * getEnvModel.
 */
package com.caldedor.basemodel.net;

/**
 * Holds one of the ENV_* constants, 0 to 3. Nothing reads it.
 */
public class GlobalEnv {
    public static final int ENV_DEVELOPMENT = 0;
    public static final int ENV_TEST = 1;
    public static final int ENV_PREPARE = 2;
    public static final int ENV_RELEASE = 3;

    private static int mEnvModel;

    public static int getEnvModel() {
        return mEnvModel;
    }

    /**
     * Stores any int as given, without checking it against the ENV_* constants.
     */
    public static void setEnvModel(int envModel) {

        GlobalEnv.mEnvModel = envModel;
    }

    public static void init() {


    }
}
