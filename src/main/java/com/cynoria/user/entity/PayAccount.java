/*
 * Payment account bean; because @AllArgsConstructor is present, @Data adds no no-args constructor.
 */
package com.cynoria.user.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PayAccount {
    private String id;
    private String name;
    private String accountNo;
    private String receiveName;
    private int logoResource;
}
