package app.imagecache;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Under the Kotlin coroutine convention, L$0 and L$1 hold values saved across a suspension,
     * and label records where acquire resumes.
     */
    public Object L$0;
    public i5.i L$1;
    public Object result;
    public int label;

    public final ConnectionAcquirer parent;

    public SuspendContinuation(ConnectionAcquirer parent, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.parent = parent;
    }

    // Stores the resumed value, flags the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return parent.acquire(this);
    }
}
