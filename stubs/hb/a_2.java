// Stand-in for the app's shrunk copy of RxJava 2's created Single. It hands on to io.reactivex.
package hb;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

public final class a_2<T> extends Single<T> {
    public final SingleOnSubscribe<T> source;

    public a_2(SingleOnSubscribe<T> source) {
        super();
        this.source = source;
    }

    /**
     * Each subscription runs the source again.
     */
    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.create(this.source).subscribe(observer);
    }
}
