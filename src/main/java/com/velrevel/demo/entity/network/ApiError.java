/*
 * Mutable holder for an error message and a numeric status code, read and written through final
 * accessors.
 */
package com.velrevel.demo.entity.network;

public final class ApiError {

    private String message;

    private int statusCode;

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
