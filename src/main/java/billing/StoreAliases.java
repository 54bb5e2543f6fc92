/*
 * Holds store-name helpers: a fixed table mapping alias spellings onto canonical store names, and
 * a generic merge of two lists whose items are matched by a key that the caller's function
 * extracts.
 */
package billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public abstract class StoreAliases {
    /**
     * Ten lowercase aliases map onto three canonical names; the canonical names themselves are not
     * among the keys.
     */
    public static final Object storeAliases = MapsKt.mapOf(new Pair("google", "play"), new Pair("gplay", "play"), new Pair("googleplay", "play"), new Pair("google-play", "play"), new Pair("gms", "play"), new Pair("meta", "horizon"), new Pair("quest", "horizon"), new Pair("fire", "amazon"), new Pair("fireos", "amazon"), new Pair("fire-os", "amazon"));

    // Replaces items of list by same-keyed items of list2, and puts list2's items with keys absent from list in front.
    public static final ArrayList mergeByKey(List list, List list2, Function1 function1) {
        // The map is sized from list2's size, with 16 as the floor.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list2, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            // If list2 holds two items with one key, the later item wins, but the key keeps its
            // first position in the map's order.
            linkedHashMap.put(function1.invoke(item), item);
        }
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            Object obj = linkedHashMap.get(function1.invoke(next));
            if (obj == null) {
                obj = next;
            }
            arrayList.add(obj);
        }
        Iterator it3 = iterable.iterator();
        HashSet hashSet = new HashSet();
        while (it3.hasNext()) {
            hashSet.add(function1.invoke(it3.next()));
        }
        Iterator it4 = linkedHashMap.values().iterator();
        ArrayList arrayList2 = new ArrayList();
        while (it4.hasNext()) {
            Object next2 = it4.next();
            // Only list2 items whose key is absent from list are kept, in the map's key order.
            if (!hashSet.contains(function1.invoke(next2))) {
                arrayList2.add(next2);
            }
        }
        // Example keyed by letter: list [a1, b1] and list2 [b2, c2] give [a1, b2] plus the new
        // [c2], returned as [c2, a1, b2].
        return (ArrayList) CollectionsKt.plus((java.util.Collection) arrayList2, (Iterable) arrayList);
    }
}
