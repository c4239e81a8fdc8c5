/*
 * Holds the answer to a token refresh: a status, an optional update status, an id of unfixed type,
 * and a new token with its refresh token, all exposed through getters only.
 */
package com.elnono.shopping;

/**
 * The server's answer to a token refresh: a new session token for this app.
 */
public class ApiResponse {
    private int status;
    private Integer updateStatus;
    private Object id;
    private String token;
    private String refreshToken;

    public int getStatus() {
        return status;
    }

    public Integer getUpdateStatus() {
        return updateStatus;
    }

    public Object getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
