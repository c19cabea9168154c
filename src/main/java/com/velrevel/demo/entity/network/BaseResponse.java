package com.velrevel.demo.entity.network;

/**
 * Generic APIs response classes
 *
 * @param <T> A generic response item type
 */
public class BaseResponse<T> {
    /**
     * Fields are public and mutable so a JSON mapper can fill them directly; response may be null
     * when the call failed.
     */
    public String message;

    public int returnCode;

    public T response;
}
