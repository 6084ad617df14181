/*
 * Completion callback that ends both stored channels with the given Throwable, and does nothing
 * when that Throwable is null. Mode 0 hands each channel and the error to a0_2.a, and any other
 * mode calls cancel on each. The read channel is always handled before the write channel.
 */
package pipes;

import io.ktor.utils.io.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseOnError implements Function1 {
    public final int mode;
    public final io.ktor.utils.io.k_2 readChannel;
    public final io.ktor.utils.io.k_2 writeChannel;

    public CloseOnError(io.ktor.utils.io.k_2 input, io.ktor.utils.io.k_2 output, int mode) {
        this.mode = mode;
        // The constructor's input and output become readChannel and writeChannel, in that order.
        this.readChannel = input;
        this.writeChannel = output;
    }

    @Override
    public final Object invoke(Object throwable) {
        switch (this.mode) {
            case 0:
                Throwable th = (Throwable) throwable;
                if (th != null) {
                    a0_2.a(this.readChannel, th);
                    a0_2.a(this.writeChannel, th);
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) throwable;
                if (th2 != null) {
                    this.readChannel.cancel(th2);
                    this.writeChannel.cancel(th2);
                }
                return Unit.INSTANCE;
        }
    }
}
