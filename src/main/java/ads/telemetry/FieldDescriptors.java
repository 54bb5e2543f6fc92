package ads.telemetry;

import com.google.protobuf.Z0_2;
import com.google.protobuf.i0_2;

public abstract class FieldDescriptors {
    public static final i0_2 descriptor;

    static {
        // Built once during class initialization and shared by every user.
        descriptor = new i0_2(Z0_2.STRING, Z0_2.MESSAGE, FieldOptions.create());
    }
}
