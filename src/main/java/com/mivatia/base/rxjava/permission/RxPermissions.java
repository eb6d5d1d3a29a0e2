/*
 * request drops permissions that are already granted and answers true at once when none remain.
 * The rest go to a PermissionsFragment, which is found by tag or added to the activity without a
 * UI. The fragment keeps one PublishSubject per pending permission, hands back their answers and
 * calls requestPermissions. onRequestPermissionsResult pushes one Permission into each subject,
 * and request reduces those answers to a single boolean.
 */
package com.mivatia.base.rxjava.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 运行时权限请求：request 发出系统的权限请求，全部授予时发出 true，否则 false。
 * Runtime permissions as an Observable: the request goes through a headless fragment of the
 * activity, whose onRequestPermissionsResult answers it.
 */
public class RxPermissions {

    /**
     * Lets getFragment find the same fragment again, so repeated requests on one activity share
     * it.
     */
    private static final String FRAGMENT_TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        // Below API 23 permissions are granted at install time, so every permission counts as
        // granted there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否每个未授予的权限都应先向用户说明理由
     */
    public boolean shouldShowRequestPermissionRationaleImplementation(Activity activity, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String permission : permissions) {
            // A granted permission is skipped, and a single missing permission without a rationale
            // makes the answer false. Example: with CAMERA granted and RECORD_AUDIO denied but
            // rationale due, the loop returns true. An empty list also gives true.
            if (!isGranted(permission) && !activity.shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限，全部授予时发出 true，否则 false
     */
    public Observable<Boolean> request(final String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        // Example: request(CAMERA) with CAMERA already granted emits true without creating the
        // fragment; an empty argument list does the same.
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        // toList waits for every per-permission answer before map runs, so the single emission
        // comes after the system dialog returns.
        return getFragment().request(missing.toArray(new String[0]))
                .toList()
                .map(results -> {
                    for (Permission permission : results) {
                        if (!permission.granted) {
                            return false;
                        }
                    }
                    return true;
                })
                .toObservable();
    }

    private PermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitAllowingStateLoss lets the add run even after the activity's state is saved.
            // executePendingTransactions attaches the fragment now, so request can call
            // requestPermissions on it right away.
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * 无界面的 Fragment，接收系统的权限请求结果
     */
    public static class PermissionsFragment extends Fragment {

        private final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        public PermissionsFragment() {
        }

        Observable<Permission> request(String[] permissions) {
            List<Observable<Permission>> answers = new ArrayList<>();
            for (String permission : permissions) {
                // A permission that is still pending reuses its subject, so a second caller also
                // receives the one answer delivered for it.
                PublishSubject<Permission> subject = subjects.get(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    subjects.put(permission, subject);
                }
                // take(1) ends each stream after its one answer, so concat can move on to the next
                // permission.
                answers.add(subject.take(1));
            }
            Observable<Permission> result = Observable.concat(answers);
            // The streams exist before the system request is sent. The caller must subscribe
            // before the result arrives, because a PublishSubject does not replay what it already
            // emitted.
            requestPermissions(permissions, REQUEST_CODE);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                // Removing the entry means a later request for the same permission gets a fresh
                // subject.
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject != null) {
                    // A missing grantResults entry counts as denied. An empty array, which the
                    // system returns when the request is interrupted, denies every permission.
                    boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    subject.onNext(new Permission(permissions[i], granted));
                    subject.onComplete();
                }
            }
        }
    }
}
