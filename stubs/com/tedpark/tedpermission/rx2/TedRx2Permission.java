/*
 * Stand-in for TedPermission's Rx2 API (com.tedpark.tedpermission.rx2), whose served releases
 * moved to another package: request() emits whether the platform grants every permission asked.
 */
package com.tedpark.tedpermission.rx2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Single;

public class TedRx2Permission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private String[] permissions = new String[0];

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Single<TedPermissionResult> request() {
            // This stub only checks what is already granted and never asks, whereas TedPermission
            // shows the system's permission dialog for any permission not yet granted.
            return Single.fromCallable(() -> {
                boolean granted = true;
                for (String permission : permissions)
                    granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
                return new TedPermissionResult(granted);
            });
        }
    }

    public static class TedPermissionResult {

        private final boolean granted;

        TedPermissionResult(boolean granted) {
            this.granted = granted;
        }

        public boolean isGranted() {
            return granted;
        }
    }
}
