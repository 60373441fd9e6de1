/*
 * Stores ints, strings and string lists in one named shared-preferences file, which each method
 * opens in mode 0 (Context.MODE_PRIVATE). A list is flattened into an int under name + "_size" and
 * one string per element under name + "_" + index, so getStringArray must be given the name that
 * was passed to putStringArray. Every write goes through Editor.apply, which commits in the
 * background.
 */
package app.glide;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceHelper {
    public final ArrayList<String> getStringArray(String arrayName, Context mContext) {
        Intrinsics.checkNotNullParameter(arrayName, "arrayName");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("com.example.miband5", 0);
        // A name that was never written has no size key, so the default 0 yields an empty list.
        int size = sharedPreferences.getInt(arrayName + "_size", 0);
        ArrayList<String> arrayList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // For name "faces" and size 2 this reads faces_0 and faces_1; a missing element key
            // adds null.
            arrayList.add(sharedPreferences.getString(arrayName + "_" + i, null));
        }
        return arrayList;
    }

    public final int getInt(String key, Context context) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("com.example.miband5", 0).getInt(key, 0);
    }

    public final String getString(String key, Context context) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.example.miband5", 0);
        // A missing key gives the "" default, and String.valueOf turns any null into the text
        // "null", so the result is never null.
        return String.valueOf(sharedPreferences.getString(key, ""));
    }

    public final void putString(String key, String value, Context context) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences("com.example.miband5", 0).edit();
        // Per the Editor contract, a null value removes the key.
        edit.putString(key, value);
        edit.apply();
    }

    public final void putStringArray(String arrayName, ArrayList<String> array, Context mContext) {
        Intrinsics.checkNotNullParameter(arrayName, "arrayName");
        Intrinsics.checkNotNullParameter(array, "array");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        SharedPreferences.Editor edit = mContext.getSharedPreferences("com.example.miband5", 0).edit();
        // A shorter list overwrites only the size and its own indexes; older keys past the new
        // size stay in the file but are never read.
        edit.putInt(arrayName + "_size", array.size());
        int size = array.size();
        for (int i = 0; i < size; i++) {
            edit.putString(arrayName + "_" + i, array.get(i));
        }
        edit.apply();
    }

    public final void putInt(String key, int value, Context context) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences("com.example.miband5", 0).edit();
        edit.putInt(key, value);
        edit.apply();
    }
}
