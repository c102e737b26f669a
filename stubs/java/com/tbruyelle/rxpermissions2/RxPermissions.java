/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks the system for runtime
 * permissions through the activity's ActivityResultRegistry (RequestMultiplePermissions, i.e.
 * ActivityCompat.requestPermissions) and emits one Permission per requested name, in the order
 * asked. Permissions already granted are answered at once without asking. Use on the main thread.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String KEY_PREFIX = "RxPermissions#";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * 请求权限, 每个权限单独发射一个 Permission
     */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.requestEach requires at least one input permission");
        }
        return Observable.create(emitter -> {
            List<String> unrequested = new ArrayList<>();
            for (String permission : permissions) {
                // Unlike the library, which answers a permission revoked by device policy as
                // denied without asking, this stub checks only whether each permission is already
                // granted, so a policy-revoked permission is still asked for.
                if (!isGranted(permission)) {
                    unrequested.add(permission);
                }
            }
            if (unrequested.isEmpty()) {
                emitAll(emitter, permissions, null);
                return;
            }
            final String key = KEY_PREFIX + NEXT_KEY.getAndIncrement();
            final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
            launcher.add(mActivity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher.get(0).unregister();
                        emitAll(emitter, permissions, result);
                    }));
            emitter.setCancellable(() -> launcher.get(0).unregister());
            launcher.get(0).launch(unrequested.toArray(new String[0]));
        });
    }

    private void emitAll(ObservableEmitter<Permission> emitter, String[] permissions, Map<String, Boolean> result) {
        for (String permission : permissions) {
            boolean granted = isGranted(permission)
                    || (result != null && Boolean.TRUE.equals(result.get(permission)));
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
            emitter.onNext(new Permission(permission, granted, rationale));
        }
        emitter.onComplete();
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
