/*
 * Abstract contract that turns a list of items into one DataModel.
 */
package app.store;

import java.util.List;

import app.model.DataModel;

public abstract class ItemMapper {
    public abstract DataModel convert(List items);
}
