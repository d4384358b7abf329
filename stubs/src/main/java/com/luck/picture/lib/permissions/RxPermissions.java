// Stand-in for the RxPermissions bundled in LuckSiege PictureSelector 2.x
// (com.luck.picture.lib.permissions), on RxJava 2: requestEach emits one Permission per
// permission, at once for those already granted, the others after asking the user (through a
// headless fragment that receives the answer).
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

@SuppressWarnings("deprecation")
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    // Granted permissions are emitted before the ones still asked for, so the
                    // order can differ from permissions; the real requestEach emits them in the
                    // order they were passed.
                    emitter.onNext(new Permission(true));
                } else {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.emitter = emitter;
            activity.getFragmentManager().beginTransaction().add(fragment, "RxPermissions").commit();
            activity.getFragmentManager().executePendingTransactions();
            fragment.requestPermissions(missing.toArray(new String[0]), 42);
        });
    }

    /** Receives the user's answer. */
    public static class RequestFragment extends Fragment {
        ObservableEmitter<Permission> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (emitter == null) {
                return;
            }
            for (int result : grantResults) {
                emitter.onNext(new Permission(result == PackageManager.PERMISSION_GRANTED));
            }
            emitter.onComplete();
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
