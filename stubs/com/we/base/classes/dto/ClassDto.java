// Stand-in for the platform's ClassDto: only the fields this library uses.
package com.we.base.classes.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ClassDto {
    private long id;
    private String name;
    private long organizationId;
    private long termId;
    private String image;
}
