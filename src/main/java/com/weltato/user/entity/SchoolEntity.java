/*
 * School id and name; Lombok generates accessors, equals and toString.
 */
package com.weltato.user.entity;

import lombok.Data;

@Data
public class SchoolEntity {
    private Long id;
    private String name;
}
