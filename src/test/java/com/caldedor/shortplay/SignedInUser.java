package com.caldedor.shortplay;

import com.caldedor.backend.BackendServer;
import com.caldedor.basemodel.util.PrivacyHelper;

import org.junit.rules.ExternalResource;

/** A fresh device whose user agreed to the privacy terms and signed in, on a new backend that stops after the test. */
public final class SignedInUser extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws Exception {
        server = AppRun.freshDevice();
        // Consent is stored before signing in, so no screen the test opens asks for it.
        PrivacyHelper.putPrivacy(true);
        AppRun.signIn();
    }

    @Override
    protected void after() {
        // ExternalResource runs after() whether the test passed or failed, so the backend is
        // stopped either way.
        AppRun.stop();
    }

    public BackendServer server() {
        return server;
    }
}
