// Stand-in for the app's shrunk copy of Room's RxJava 2 bridge: a Flowable that reads when
// subscribed and reads again after each write transaction on the database.
package y0;

import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

public final class d0_2 {
    /**
     * A marker that the DAOs read.
     */
    public static final Object a = new Object();

    /**
     * Every write is taken to touch the tables, so tableNames is not consulted.
     */
    public static eb.c_2 a(v_2 database, String[] tableNames, Callable callable) {
        return new eb.c_2<Object>(Flowable.create(created -> {
            // The first read runs on the subscribing thread, the later ones on the writing thread.
            FlowableEmitter<Object> emitter = created.serialize();
            Runnable observer = () -> {
                try {
                    emitter.onNext(callable.call());
                }
                catch(Exception e) {
                    emitter.onError(e);
                }
            };
            database.observers.add(observer);
            emitter.setCancellable(() -> database.observers.remove(observer));
            observer.run();
        }, BackpressureStrategy.LATEST));
    }
}
