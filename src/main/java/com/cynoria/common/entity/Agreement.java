/*
 * Holds agreement text; Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.cynoria.common.entity;

import lombok.Data;

@Data
public class Agreement {
    private String content;
}
