/*
 * Keyed store of DataModel records, where loading, querying and observing deliver results through
 * Function1 callbacks.
 */
package app.store;

import kotlin.jvm.functions.Function1;

import app.keys.DataKey;
import app.model.DataModel;

public interface RecordStore {
    void load(DataKey key, Function1 callback);

    void query(DataKey key, Function1 updater);

    void insert(DataKey key, DataModel model);

    void replace(DataKey key, DataKey value, DataModel model);
    void observe(DataKey key, Function1 callback);
}
