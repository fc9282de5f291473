/*
 * Suspending page_cache operations, each taking a Kotlin continuation and returning either its
 * result or a suspension marker; PageCacheDao_Impl supplies the Room-backed bodies.
 */
package me.torrilix.merchant.core.data;

import kotlin.coroutines.Continuation;



import java.util.ArrayList;

/**
 * Data Access Object for the [PageCacheEntity] table.
 */
public interface PageCacheDao
{
    Object insertAll(java.util.List<PageCacheEntity> pages, Continuation<? super kotlin.Unit> $completion);

    Object getAll(Continuation<? super java.util.List<PageCacheEntity>> $completion);

    Object deleteById(String id, Continuation<? super kotlin.Unit> $completion);

    /**
     * Resolves to null when no row has this id.
     */
    Object getById(String id, Continuation<? super PageCacheEntity> $completion);

    Object insert(PageCacheEntity page, Continuation<? super kotlin.Unit> $completion);
}
