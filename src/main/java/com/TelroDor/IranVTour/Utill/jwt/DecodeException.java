/*
 * Unchecked error for undecodable token data; its constructors are package-private, so only this
 * package creates it.
 */
package com.TelroDor.IranVTour.Utill.jwt;

@SuppressWarnings("unused")
public class DecodeException extends RuntimeException {

    DecodeException(String message) {
        super(message);
    }

    DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
