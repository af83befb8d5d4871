/*
 * Eagerly created singleton that reads and writes booleans in the SharedPreferences file named by
 * R.string.app_pref_name. The file is opened by whichever method runs first, using that method's
 * context, and is reused afterwards.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldenex.smart.tv.remote.control.app.R;

public class BoolPreferences {


    private static BoolPreferences instance = new BoolPreferences();
      SharedPreferences prefs;

    SharedPreferences.Editor editor;
    private BoolPreferences() {

    }

    public static BoolPreferences getInstance() {
        return instance;
    }

    public Boolean getBoolean(String key, boolean defaultValue, Context context) {

        if (prefs == null) {
            prefs = context.getSharedPreferences(
                    context.getString(R.string.app_pref_name),
                    Context.MODE_PRIVATE);
        }
        // An unset key returns defaultValue, autoboxed to Boolean.
        return prefs.getBoolean(key, defaultValue);
    }



    public void putBoolean2(String key, Boolean value, Context context) {

        if (prefs == null) {
            prefs = context.getSharedPreferences(
                    context.getString(R.string.app_pref_name),
                    Context.MODE_PRIVATE);
        }

          editor = prefs.edit();
          editor.putBoolean(key, value);
          // commit() writes synchronously on the calling thread, unlike apply() in AppPreferences.
          editor.commit();
    }



}
