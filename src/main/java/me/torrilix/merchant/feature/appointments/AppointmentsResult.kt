/*
 * Wraps the outcome of an appointments call as data, an error with an optional HTTP code, or
 * unauthorized, so callers can match every case exhaustively.
 */
package me.torrilix.merchant.feature.appointments

/**
 * Result envelope. An unauthorized response is its own variant.
 */
sealed interface AppointmentsResult<out T> {
    data class Ok<T>(val data: T) : AppointmentsResult<T>

    class Error(val status: Int?, val message: String) : AppointmentsResult<Nothing> {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            return message == other.message && status == other.status
        }

        /**
         * A null status hashes as 0, which stays consistent with equals treating two null codes
         * as equal.
         */
        override fun hashCode(): Int = message.hashCode() * 31 + (status?.hashCode() ?: 0)

        override fun toString(): String = "Error(message=$message, status=$status)"
    }

    data object Unauthorized : AppointmentsResult<Nothing>
}
