// Stand-in for the Facebook SDK (a sign-in service, not rebuilt): the signed-in account's token.
package com.facebook;

import java.util.Set;

public class AccessToken {
    private static AccessToken current;

    private final Set<String> permissions;

    public AccessToken(Set<String> permissions) {
        this.permissions = permissions;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
