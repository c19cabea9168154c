/*
 * IOException that carries a numeric response code, so code that catches I/O failures can also
 * read the code.
 */
package com.velrevel.demo.entity.network;

import java.io.IOException;

public final class ApiException extends IOException {
    private final int responseCode;

    public ApiException(int responseCode) {
        // No message is given, so getMessage returns null for exceptions built this way.
        super();
        this.responseCode = responseCode;
    }

    public ApiException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public final int getResponseCode() {
        return responseCode;
    }
}
