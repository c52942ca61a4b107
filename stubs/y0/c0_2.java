// Stand-in for the app's shrunk copy of Room's Single source: emits what the callable returns, or
// what it throws as the error.
package y0;

import java.util.concurrent.Callable;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class c0_2 implements SingleOnSubscribe<Object> {
    public final Callable<?> callable;

    public c0_2(Callable<?> callable) {
        super();
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) throws Exception {
        // A throw here reaches the subscriber as onError.
        emitter.onSuccess(this.callable.call());
    }
}
