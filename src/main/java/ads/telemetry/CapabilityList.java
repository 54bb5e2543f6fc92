package ads.telemetry;

import app.convert.CapabilityConverter;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CapabilityList extends GeneratedMessageLite<CapabilityList, CapabilityListBuilder> implements MessageLiteOrBuilder {
    public static final int CAPABILITIES_FIELD_NUMBER = 1;
    private static final Internal.ListAdapter.Converter<Object, Object> capabilities_converter_ = new CapabilityConverter();
    private static final CapabilityList DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int capabilitiesMemoizedSerializedSize;
    private Internal.IntList capabilities_;

    public CapabilityList() {
        Internal.IntList noInit = GeneratedMessageLite.emptyIntList();
        this.capabilities_ = noInit;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"capabilities_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001,", objArr);
            case 3:
                return new CapabilityList();
            case 4:
                return new CapabilityListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CapabilityList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        CapabilityList defaultInstance = new CapabilityList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CapabilityList.class, defaultInstance);
    }

    public static CapabilityListBuilder newBuilder() {
        return (CapabilityListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addAllCapabilities(CapabilityList instance, Iterable<? extends Capability> capabilities) {
        Internal.IntList values = instance.capabilities_;
        // Copy the list before the first write if it is still immutable.
        if (!values.isModifiable()) {
            instance.capabilities_ = GeneratedMessageLite.mutableCopy(values);
        }
        for (Capability capability : capabilities) {
            instance.capabilities_.addInt(capability.getNumber());
        }
    }

    public final r0_2 getCapabilitiesList() {
        return new r0_2(this.capabilities_, capabilities_converter_, 1);
    }
}
