package it.welletor.dima.polisocial.announcements.model;

import com.google.api.client.util.Key;

/** Model definition for AnnouncementResponse. */
public final class AnnouncementResponse extends com.google.api.client.json.GenericJson {

    @Key
    private TokenPair userTokens;

    /** Exception text, or {@code null} for none. */
    @Key
    private String exception;

    /**
     * The field named object is read through getPayload. No getObject exists.
     */
    @Key("object")
    private Object object;

    public String getException(){
        return exception;
    }

    /**
     * @return value or {@code null} for none
     */
    public Object getPayload() {
        return object;
    }

    @Override
    public AnnouncementResponse set(String name, Object value) {
        return (AnnouncementResponse) super.set(name, value);
    }

    @Override
    public AnnouncementResponse clone() {
        return (AnnouncementResponse) super.clone();
    }

}
