/*
 * Lombok data bean that pairs a question with its answer under an int id.
 */
package com.cynoria.user.entity;

import lombok.Data;

@Data
public class NormalQuestion {
    private int id;
    private String question;
    private String answer;
}
