package app.messaging;

public enum MessageType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    /**
     * getNumber() returns this explicit value, so codes do not depend on constant order.
     */
    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }
}
