/*
 * Singleton over one private SharedPreferences file named by R.string.app_name, with typed getters
 * and setters for purchase, ad, password-connection and counter values. When a key is unset,
 * getters return false, or 1 for counters. Setters write asynchronously with apply(). Each getter
 * and its setter share one literal key string, which must stay identical in both.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldenex.smart.tv.remote.control.app.R;

public class AppPreferences {
    public static AppPreferences instance;
    private static SharedPreferences prefs;

    private AppPreferences(Context context) {
        // The file is opened only once, so contexts passed to later constructions are not used.
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_name),
                    Context.MODE_PRIVATE);
        }
    }

    public static AppPreferences getInstance(Context context) {
        // A new wrapper is built when either static is unset, reusing prefs if it already exists.
        if (instance == null || prefs == null) {
            instance = new AppPreferences(context);
        }

        return instance;
    }

    public boolean isAppPurchased() {
        return prefs.getBoolean("getAppPurchased", false);}

    public int getFirebaseUserActionCounter() {
        // Counters start at 1, not 0, when the key has never been written.
        return prefs.getInt("setFirbaseUserActionCounter", 1);}

    public int getFirebaseAdCounter() {
        return prefs.getInt("setFirebaseAdCounter", 1);}

    public boolean isPasswordConnected() {
        return prefs.getBoolean("setIsPasswordConnected", false);}

   public boolean isShowAd() {
        return prefs.getBoolean("getIsShowAd",false);
   }

    public int getUserActionCounter() {
        return prefs.getInt("setUserActionCounter", 1);
    }

    public int getBluetoothPermissionDeniedCounter() {
      return  prefs.getInt("bluetoothPermissionDeniedCounter",1);
    }

    public void setFirebaseUserActionCounter(int value) {
        prefs.edit().putInt("setFirbaseUserActionCounter", value).apply();}

    public void setFirebaseAdCounter(int value) {
        prefs.edit().putInt("setFirebaseAdCounter", value).apply();}

    public void setPasswordConnected(boolean value) {
        prefs.edit().putBoolean("setIsPasswordConnected", value).apply();}

    public void setShowAd(boolean showAd) {
        prefs.edit().putBoolean("getIsShowAd",showAd).apply();

    }

    public void setUserActionCounter(int value) {
        prefs.edit().putInt("setUserActionCounter", value).apply();
    }

    public void setBluetoothPermissionDeniedCounter(int value) {
        prefs.edit().putInt("bluetoothPermissionDeniedCounter", value).apply();
    }
}
