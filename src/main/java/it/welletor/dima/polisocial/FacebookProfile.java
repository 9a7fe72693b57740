package it.welletor.dima.polisocial;

import com.google.api.client.util.DateTime;

/**
 * What the Facebook sign-in read of the user (filled by FacebookMeRequestCallback), handed on to
 * the university choice screen when the account is new.
 */
class FacebookProfile {
    String name;
    String link;
    String bio;
    DateTime birthday;
    boolean showName;
    boolean showEmail;
    boolean showBirthday;
    boolean showBio;

    void setName(String name) {
        this.name = name;
    }

    void setLink(String link) {
        this.link = link;
    }

    void setBio(String bio) {
        this.bio = bio;
    }

    void setBirthday(DateTime birthday) {
        this.birthday = birthday;
    }

    void setShowName(boolean showName) {
        this.showName = showName;
    }

    void setShowEmail(boolean showEmail) {
        this.showEmail = showEmail;
    }

    void setShowBirthday(boolean showBirthday) {
        this.showBirthday = showBirthday;
    }

    void setShowBio(boolean showBio) {
        this.showBio = showBio;
    }
}
