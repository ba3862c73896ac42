/*
 * Reads the boolean under Constant.STATE from the private preferences file, giving false if the
 * key was never written.
 */
package com.lorronix.dialerwear.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorronix.dialerwear.common.Constant;

public class Util {
    public static boolean getPayState(Context context){
        SharedPreferences sharedPreferences =context.getSharedPreferences(Constant.FILE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(Constant.STATE,false);
    }
}
