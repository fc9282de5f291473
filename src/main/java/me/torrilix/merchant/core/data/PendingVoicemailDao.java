package me.torrilix.merchant.core.data;

import kotlin.coroutines.Continuation;


/**
 * Data Access Object for the [PendingVoicemailEntity] table.
 */
public interface PendingVoicemailDao
{
    /** Counts one more failed upload for the row with [id]; the row stays for the next retry. */
    Object incrementAttempts(String id, Continuation<? super kotlin.Unit> $completion);

    Object getAll(Continuation<? super java.util.List<PendingVoicemailEntity>> $completion);

    Object deleteById(String id, Continuation<? super kotlin.Unit> $completion);

    Object findById(String id, Continuation<? super PendingVoicemailEntity> $completion);

    Object insert(PendingVoicemailEntity entry, Continuation<? super kotlin.Unit> $completion);
}
