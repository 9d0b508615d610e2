// Stand-in for XXPermissions (com.hjq.permissions, not served here): asks Android for what is not
// granted yet (runtime permissions through requestPermissions, REQUEST_INSTALL_PACKAGES through its
// settings screen) from a headless fragment, then reports what Android granted and denied.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = split(context, permissions, false);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        Activity activity = c instanceof Activity ? (Activity) c : ActivityUtils.getTopActivity();
        if (!(activity instanceof FragmentActivity)) {
            callback.onDenied(denied, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    private static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static List<String> split(Context context, List<String> permissions, boolean granted) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) if (isGranted(context, p) == granted) out.add(p);
        return out;
    }

    public static class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;
        private boolean settingsAsked, runtimeAsked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) finish();
            else next();
        }

        private void next() {
            List<String> denied = split(requireContext(), permissions, false);
            // Only REQUEST_INSTALL_PACKAGES goes through a settings screen here, and isGranted
            // checks only it specially. Any other special permission, such as SYSTEM_ALERT_WINDOW,
            // is passed to requestPermissions like a runtime one. XXPermissions instead opens the
            // matching settings page for each special permission it supports.
            if (denied.remove(Manifest.permission.REQUEST_INSTALL_PACKAGES) && !settingsAsked) {
                settingsAsked = true;
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + requireContext().getPackageName())), 1);
            } else if (!denied.isEmpty() && !runtimeAsked) {
                runtimeAsked = true;
                requestPermissions(denied.toArray(new String[0]), 2);
            } else {
                report();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            next();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            next();
        }

        private void report() {
            List<String> granted = split(requireContext(), permissions, true);
            List<String> denied = split(requireContext(), permissions, false);
            boolean never = !denied.isEmpty();
            for (String p : denied) {
                never &= !Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(p) && !shouldShowRequestPermissionRationale(p);
            }
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, never);
            finish();
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
