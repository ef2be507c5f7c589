/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these four fields.
 */
package com.cynoria.main.entity;

import lombok.Data;

@Data
public class CityModel {
    private String id;
    private String parentId;
    private String name;
    private boolean isHot;
}
