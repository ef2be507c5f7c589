package com.cynoria.user.entity;

import lombok.Data;

/**
 * One entry of the PROFESSION dictionary; the profile editor lists the labels in its picker.
 */
@Data
public class Profession {
    /**
     * 职业名称
     */
    private String label;
}
