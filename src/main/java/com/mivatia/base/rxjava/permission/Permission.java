package com.mivatia.base.rxjava.permission;

import com.pelvirix.StringHelper;

public class Permission {

    /**
     * Name of the permission.
     * <p>
     * Example: {@code android.permission.READ_PHONE_STATE}.
     */
    public final String name;
    /**
     * Value indicating if the permission is granted.
     * <p>
     * {@code true} if the permission has been granted, {@code false} otherwise.
     */
    public final boolean granted;
    /**
     * Value indicating if the user should see a rationale for the permission.
     * <p>
     * {@code true} if the user should see a rationale as to why the permission has been requested,
     * {@code false} otherwise.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Permission.class != o.getClass()) return false;

        Permission that = (Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale)
            return false;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringHelper.decode("") + name + "" + StringHelper.decode("") +
                granted +
                StringHelper.decode("") + shouldShowRequestPermissionRationale +
                "";
    }
}
