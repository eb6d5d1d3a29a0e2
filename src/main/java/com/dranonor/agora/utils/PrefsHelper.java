/*
 * A lazily created singleton that wraps one SharedPreferences file opened in private mode from the
 * application context. put picks the typed editor call from the runtime type of the value and
 * applies it asynchronously, while get picks the typed getter from the type of the default, so the
 * default's type must match what was stored.
 */
package com.dranonor.agora.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvirix.StringHelper;

public class PrefsHelper {
    private static PrefsHelper instance;
    private SharedPreferences preferences;
    private Context appContext;

    static {
        // result unused
        StringHelper.decode("");
    }

    private PrefsHelper(Context context) {
        // Keeping the application context means no Activity is retained, and the Context passed on
        // later getInstance calls is ignored.
        this.appContext = context.getApplicationContext();
        this.preferences = this.appContext.getSharedPreferences(StringHelper.decode(""), 0);
    }

    public static PrefsHelper getInstance(Context context) {
        // The first call creates the instance under the class lock, and later calls return it
        // without locking.
        if (PrefsHelper.instance == null) {
            synchronized (PrefsHelper.class) {
                if (PrefsHelper.instance == null) {
                    PrefsHelper.instance = new PrefsHelper(context);
                }
            }
        }
        return PrefsHelper.instance;
    }

    public void put(String key, Object object) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (object instanceof String) {
            editor.putString(key, (String)object);
        } else if (object instanceof Integer) {
            editor.putInt(key, ((Integer)object).intValue());
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, ((Boolean)object).booleanValue());
        } else if (object instanceof Float) {
            editor.putFloat(key, ((Float)object).floatValue());
        } else if (object instanceof Long) {
            editor.putLong(key, ((Long)object).longValue());
        } else {
            // Any other type is stored as its toString() text, so it reads back only with a String
            // default, and a null object throws here.
            editor.putString(key, object.toString());
        }
        // apply writes to disk asynchronously, but get sees the new value at once.
        editor.apply();
    }

    /**
     * Returns null for a default of any other type, including null, and SharedPreferences throws
     * ClassCastException if the stored type differs from the default's.
     */
    public Object get(String key, Object object) {
        if (object instanceof String) {
            return this.preferences.getString(key, (String)object);
        }
        if (object instanceof Integer) {
            return this.preferences.getInt(key, (Integer)object);
        }
        if (object instanceof Boolean) {
            return this.preferences.getBoolean(key, (Boolean)object);
        }
        if (object instanceof Float) {
            return Float.valueOf(this.preferences.getFloat(key, ((Float)object).floatValue()));
        }
        if (object instanceof Long) {
            return this.preferences.getLong(key, (Long)object);
        }
        return null;
    }
}
