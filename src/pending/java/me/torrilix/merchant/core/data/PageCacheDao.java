package me.torrilix.merchant.core.data;

import kotlin.coroutines.Continuation;



import java.util.ArrayList;

/**
 * Data Access Object for the [PageCacheEntity] table.
 */
public interface PageCacheDao
{
    /**
     * Each method takes a Kotlin continuation last and returns Object, which is how suspend
     * functions look from Java.
     */
    Object insertAll(ArrayList pages, Continuation $completion);

    Object getAll(Continuation $completion);

    Object deleteById(String id, Continuation $completion);

    Object getById(String id, Continuation $completion);

    Object insert(PageCacheEntity page, Continuation $completion);
}
