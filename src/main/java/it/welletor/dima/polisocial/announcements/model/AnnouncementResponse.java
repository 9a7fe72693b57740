package it.welletor.dima.polisocial.announcements.model;

import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/** Model definition for AnnouncementResponse. */
public final class AnnouncementResponse extends com.google.a.a.d.b_2 {

    @Key
    private TokenPair userTokens;

    /** Exception text, or {@code null} for none. */
    @Key
    private String exception;

    /**
     * The field named object is read through getPayload. No getObject exists.
     */
    @Key("object")
    private com.google.a.a.f.a_2 object;

    public String getException(){
        return exception;
    }

    /**
     * @return value or {@code null} for none
     */
    public Object getPayload() {
        return object;
    }

    /**
     * Must call super.b. The b(String, Object) override comes back into this method, so calling
     * this.b would recurse without end.
     */
    public AnnouncementResponse withField(String name, Object value) {
        return (AnnouncementResponse) super.b(name, value);
    }

    public AnnouncementResponse copy() {
        return (AnnouncementResponse) super.b();
    }

    @Override
    public com.google.a.a.d.b_2 b() {
        return copy();
    }

    @Override
    public com.google.a.a.d.b_2 b(String name, Object value) {
        return withField(name, value);
    }

    @Override
    public l c() {
        return copy();
    }

    @Override
    public l c(String name, Object value) {
        return withField(name, value);
    }

    @Override
    public com.google.api.client.json.GenericJson clone() {
        return copy();
    }
}
