/*
 * Success result holding any value, null included; equality compares the values with ==, and a
 * null value hashes to 0 through Kotlin's nullable hashCode.
 */
package app.result

class Success(val value: Any?) : Result() {

    override fun equals(other: Any?): Boolean {
        return when {
            this !== other -> {
                if (other !is Success)
                    false
                else
                    value == other.value
            }
            else ->
                true
        }
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return "Ok(result=$value)"
    }

}
