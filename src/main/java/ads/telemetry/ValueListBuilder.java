/*
 * Builds an OptionList: additions copy the message first via copyOnWrite, and reads return the
 * options read-only.
 */
package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

public final class ValueListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void addAllItems(Iterable iterable) {
        copyOnWrite();
        OptionList.addAllOptions((OptionList) this.instance, iterable);
    }

    public final List getItemList() {
        // Wrapping keeps callers from editing the message's options through this list.
        return Collections.unmodifiableList(((OptionList) this.instance).getOptionsList());
    }

    public ValueListBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
