/*
 * Keeps the current Operator in an AtomicReference, lazily filled from Gson JSON stored under one
 * SharedPreferences key. setOperator only updates memory; this class never writes the stored
 * entry.
 */
package com.zenvavik.apmanager.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenvavik.apmanager.bean.Operator;
import com.zenvavik.apmanager.util.AppLog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Operator追踪器，从本地缓存读取，置于内存，再者从内存读取
 */
public class OperatorHolder {

    private static final String TAG = OperatorHolder.class.getSimpleName();

    private static AtomicReference<Operator> operatorRef = new AtomicReference<Operator>();

    public static Operator getOperator(Context context){
        // While nothing is stored, every call re-reads the preferences and returns null.
        if(operatorRef.get() == null){
            loadOperator(context);
        }
        return operatorRef.get();
    }

    public static void setOperator(Operator operator){
        operatorRef.set(operator);
    }

    public static void loadOperator(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences("operator_pref", Context.MODE_PRIVATE);
            String json = sp.getString("operator_pref_key", "");
            // Gson returns null for the empty default, so a missing entry takes the clear branch.
            // Malformed JSON throws and is only logged, leaving the reference unchanged.
            Operator operator = new Gson().fromJson(json, Operator.class);
            if (operator == null) {
                clearOperator(context);
            }else {
                setOperator(operator);
            }
        } catch (Exception e) {
            AppLog.warn(TAG, "read operator info failed", e);
        }
    }

    /**
     * Removes only the stored entry; the in-memory Operator stays set.
     */
    public static void clearOperator(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences("operator_pref", Context.MODE_PRIVATE);
            sp.edit().remove("operator_pref_key").commit();
        } catch (Exception e) {
            AppLog.warn(TAG, "delete operator info failed", e);
        }
    }

}
