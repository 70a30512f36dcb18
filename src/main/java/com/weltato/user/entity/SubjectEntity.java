/*
 * Subject id, name, code and image URL as a Lombok data class.
 */
package com.weltato.user.entity;

import lombok.Data;

@Data
public class SubjectEntity {
    private Long id;
    private String name;
    private String code;
    private String imageUrl;
}
