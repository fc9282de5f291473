package m2

/**
 * Source that can be read until [close] is called.
 */
class o_2(
    private val j: okio.BufferedSource?,
    private val h: R4.a_2
) : m_2() {
    private var i = false

    override fun j(): R4.a_2 = h

    /**
     * m and close share this lock, so m can never hand out j while close is running.
     */
    @Synchronized
    override fun m(): okio.BufferedSource {
        // After close, every read fails with IllegalStateException("closed").
        check(!i) { "closed" }
        return j!!
    }

    @Synchronized
    override fun close() {
        i = true
        j?.let { x2.e_2.a(it) }
    }
}
