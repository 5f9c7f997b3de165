/*
 * Zips two observables, combining each pair of their items into a Pair through PairZipper.
 */
package app.rx

import reactive.Observable
import functions.BiFunction
import tuples.Pair
import tuples.Tuples

object ZipSources {
    fun zipPair(source1: Observable<*>, source2: Observable<*>): Observable<*> {
        return Observable.zip(source1, source2, PairZipper)!!
    }

        /**
         * Holds no state, so one instance serves every zip call.
         */
        private object PairZipper : BiFunction<Any, Any, Pair<out Any, out Any>> {
            override fun apply(a: Any, b: Any): Pair<out Any, out Any> = Tuples.pairOf(a, b)
        }
}
