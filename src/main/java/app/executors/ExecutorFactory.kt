/*
 * Turns executors held in a component container into coroutine dispatchers, with one enum constant
 * per executor kind. Each constant's g looks up an Executor under a key that fc.s_2 builds from a
 * class (a_2, c_2, b_2 or d_2) and the Executor class. It then casts the result and wraps it with
 * asCoroutineDispatcher. The constants differ only in that first class.
 */
package app.executors

import androidx.appcompat.widget.s_2
import bc.a_2
import bc.b_2
import bc.c_2
import bc.d_2
import fc.f_2
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

public enum class ExecutorFactory : f_2 {

    blockingExecutor {
        override fun g(componentContainer: s_2): Any {

            // The cast throws if the container returns something that is not an Executor.
            val component = componentContainer
                .b(
                    fc.s_2(
                        a_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
            // The returned dispatcher runs coroutines by submitting their blocks to this executor.
            return component.asCoroutineDispatcher()
        }
    },
    lightweightExecutor {
        override fun g(componentContainer: s_2): Any {

            val component = componentContainer
                .b(
                    fc.s_2(
                        c_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
            return component.asCoroutineDispatcher()
        }
    },
    uiExecutor {
        override fun g(componentContainer: s_2): Any {

            val component = componentContainer
                .b(
                    fc.s_2(
                        b_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
            return component.asCoroutineDispatcher()
        }
    },
    backgroundExecutor {
        override fun g(componentContainer: s_2): Any {

            val component = componentContainer
                .b(
                    fc.s_2(
                        d_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
            return component.asCoroutineDispatcher()
        }
    };
}
