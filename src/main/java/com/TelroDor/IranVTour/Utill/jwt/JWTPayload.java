/*
 * Holds the registered claims of a token's payload as JWTDeserializer builds them, for JWT's
 * getters to read. Each field is final and set once in the constructor, and its package-private
 * access limits readers to this package.
 */
package com.TelroDor.IranVTour.Utill.jwt;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The claims of a token's payload as JWTDeserializer reads them; tree holds every member.
 */
class JWTPayload {

    final String issuer;
    final String subject;
    final Date expiresAt;
    final Date notBefore;
    final Date issuedAt;
    final String id;
    final List<String> audience;
    final Map<String, Claim> tree;

    JWTPayload(String issuer, String subject, Date expiresAt, Date notBefore, Date issuedAt, String id, List<String> audience, Map<String, Claim> tree) {
        this.issuer = issuer;
        this.subject = subject;
        this.expiresAt = expiresAt;
        this.notBefore = notBefore;
        this.issuedAt = issuedAt;
        this.id = id;
        this.audience = audience;
        this.tree = tree;
    }
}
