/*
 * Holds a single message string behind a getter and a setter.
 */
package com.syvazo.models;

public class CommonModel {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
