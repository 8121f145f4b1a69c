// Stand-in for Kotlin's collection factories as the app calls them; hands on to kotlin-stdlib.
package Kc;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class u_2 {
    private u_2() {
    }

    @SafeVarargs
    public static <T> List<T> q(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> n() {
        return CollectionsKt.emptyList();
    }
}
