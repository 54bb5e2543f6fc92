package ads.telemetry;

import com.google.protobuf.Z0_2;
import com.google.protobuf.i0_2;

/**
 * Holds shared protobuf field constants; it only exposes static fields.
 */
abstract public class FieldConstants {
    /**
     * Defines a string-to-string entry whose default value is empty.
     */
    public static final i0_2 emptyStringField =
            new i0_2(Z0_2.STRING, Z0_2.STRING, "");
}
