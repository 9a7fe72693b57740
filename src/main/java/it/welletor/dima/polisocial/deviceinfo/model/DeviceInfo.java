package it.welletor.dima.polisocial.deviceinfo.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class DeviceInfo extends com.google.api.client.json.GenericJson {

    @Key
    private String deviceInformation;

    @Key
    private String deviceRegistrationID;

    @JsonString
    @Key
    private Long id;

    @JsonString
    @Key
    private Long timestamp;

    @JsonString
    @Key
    private Long userId;

    /**
     * @param deviceInformation deviceInformation or {@code null} for none
     */
    public DeviceInfo setDeviceInformation(String deviceInformation) {
        this.deviceInformation = deviceInformation;
        return this;
    }

    /**
     * @param deviceRegistrationID deviceRegistrationID or {@code null} for none
     */
    public DeviceInfo setDeviceRegistrationID(String deviceRegistrationID) {
        this.deviceRegistrationID = deviceRegistrationID;
        return this;
    }

    /**
     * @param timestamp timestamp or {@code null} for none
     */
    public DeviceInfo setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * @param userId userId or {@code null} for none
     */
    public DeviceInfo setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public DeviceInfo set(String fieldName, Object value) {
        return (DeviceInfo) super.set(fieldName, value);
    }

    @Override
    public DeviceInfo clone() {
        return (DeviceInfo) super.clone();
    }

}
