/*
 * Wraps a no-argument callback as a function; invoke runs it whichever callbackId was given.
 */
package actions

class ClickCallbackWrapper(
    private val callbackId: Int,
       private val callback: () -> Unit,
   ) : () -> Unit {
       override fun invoke() {
           when (callbackId) {
               0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> callback()
               else -> callback()
           }
       }
   }
