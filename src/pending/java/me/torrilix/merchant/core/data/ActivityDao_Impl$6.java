package me.torrilix.merchant.core.data;

import B4.q_2;

import P1.g_2;

import java.util.concurrent.Callable;

class ActivityDao_Impl$6 implements Callable<Object> {
    ActivityDao_Impl dao;
    
    @Override
    public final Object call() {
        // Same acquire and release pattern as the delete-older Callable, with no binding because
        // the statement has no placeholder.
        g_2 statement = ActivityDao_Impl.getClearStatement(dao).a();
        try {
            ActivityDao_Impl.getDb(dao).beginTransaction();
            try {
                statement.g();
                ActivityDao_Impl.getDb(dao).setTransactionSuccessful();
            } finally {
                ActivityDao_Impl.getDb(dao).endTransaction();
            }
        } finally {
            ActivityDao_Impl.getClearStatement(dao).d(statement);
        }
        return q_2.a;
    }
}
