package app.messaging;

public enum EventType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    /**
     * getNumber() returns this explicit value, so codes do not depend on constant order.
     */
    public final int value;

    EventType(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }
}
