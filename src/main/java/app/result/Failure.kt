/*
 * Failure result holding a Throwable; two instances are equal when identical or when their
 * throwables are equal, and the hash follows the throwable.
 */
package app.result

class Failure(val throwable: Throwable) : Result(){

    override fun equals(other: Any?): Boolean {
        return when {
            this !== other -> {
                if (other !is Failure)
                    false
                else
                    throwable == other.throwable
            }
            else ->
                true
        }
    }

    override fun hashCode(): Int {
        return this.throwable.hashCode()
    }

    override fun toString(): String {
        return "Thrown(throwable=${this.throwable})"
    }

}
