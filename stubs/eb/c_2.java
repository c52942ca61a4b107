// Stand-in for the app's shrunk copy of RxJava 2's Flowable. It hands on to io.reactivex.
package eb;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;

public final class c_2<T> extends Flowable<T> {
    public final Publisher<T> source;

    public c_2(Publisher<T> source) {
        super();
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(subscriber);
    }
}
