package app.messaging;

public enum PlatformType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    /**
     * getNumber() returns this explicit value, so codes do not depend on constant order.
     */
    public final int value;

    PlatformType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }
}
