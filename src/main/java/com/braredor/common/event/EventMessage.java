package com.braredor.common.event;

/**
 * An event posted through EvenBusUtil: an action name and an optional payload.
 */
public class EventMessage {
    private final String action;
    private final Object data;

    public EventMessage(String action, Object data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
