/*
 * Stand-in for Tencent's TUICallKit SDK (a native library working against Tencent's cloud, which
 * can't be had here): the list of call observers.
 */
package com.tencent.qcloud.tuikit.tuicallengine;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TUICallEngine {
    private static final String TAG = "TUICallEngine";
    private static final TUICallEngine INSTANCE = new TUICallEngine();
    private final List<TUICallObserver> observers = new ArrayList<>();

    public static TUICallEngine createInstance(Context context) {
        Log.i(TAG, "createInstance");
        return INSTANCE;
    }

    public void addObserver(TUICallObserver observer) {
        Log.i(TAG, "addObserver " + observer);
        observers.add(observer);
    }

    public void removeObserver(TUICallObserver observer) {
        Log.i(TAG, "removeObserver " + observer);
        observers.remove(observer);
    }

    /** A copy of the registered observers. */
    public List<TUICallObserver> getObservers() {
        return new ArrayList<>(observers);
    }
}
