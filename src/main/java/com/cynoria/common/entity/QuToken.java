/*
 * Pairs a token string with a domain; Lombok generates accessors.
 */
package com.cynoria.common.entity;

import lombok.Data;

@Data
public class QuToken {
    private String token;
    private String domain;
}
