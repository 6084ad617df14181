/*
 * Callable action that, when invoked, tells a MainViewModel to select one server and then runs a
 * success callback.
 */
package app.ui.screen;

import app.billing3.ServerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectServerAction implements Function0 {
    public final MainViewModel router;
    public final ServerInfo server;
    public final Function0 onSuccess;

    public SelectServerAction(MainViewModel router, ServerInfo server, Function0 onSuccess) {
        this.router = router;
        this.server = server;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        // The event is sent before onSuccess runs, so the callback runs after the selection is
        // dispatched; if sendEvent throws, onSuccess is skipped.
        SelectServerEvent selectEvent = new SelectServerEvent(this.server.getId());
        this.router.sendEvent(selectEvent);
        this.onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
